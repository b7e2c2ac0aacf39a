/*
 * An empty login presenter interface that declares no methods at all.
 */
package com.brarozo.login.presenter;

public interface LoginPresenter {


}
