/*
 * An empty interface implemented by the Okta API class, declaring no methods.
 */
package com.brarozo.okta.api;

public interface OktaApi {

}
