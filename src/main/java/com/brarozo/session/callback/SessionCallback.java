/*
 * An empty session callback interface that declares no methods at all.
 */
package com.brarozo.session.callback;

public interface SessionCallback {

}
