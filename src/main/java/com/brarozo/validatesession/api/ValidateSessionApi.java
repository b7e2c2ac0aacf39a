/*
 * An empty session-validation API interface that declares no methods at all.
 */
package com.brarozo.validatesession.api;

public interface ValidateSessionApi {

}
