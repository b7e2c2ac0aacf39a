/*
 * An empty Okta presenter interface that declares no methods at all.
 */
package com.brarozo.okta.presenter;

public interface OktaPresenter {


}
