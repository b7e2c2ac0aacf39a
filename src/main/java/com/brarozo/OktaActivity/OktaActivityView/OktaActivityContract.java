/*
 * Marker interface implemented by OktaActivity; it declares no methods.
 */
package com.brarozo.OktaActivity.OktaActivityView;

public interface OktaActivityContract {
}
