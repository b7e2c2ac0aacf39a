/*
 * An empty session-validation presenter interface that declares no methods at all.
 */
package com.brarozo.validatesession.presenter;

public interface ValidateSessionPresenter {


}
