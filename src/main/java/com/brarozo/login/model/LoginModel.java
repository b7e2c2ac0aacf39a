/*
 * An empty interface for the login model that declares no methods.
 */
package com.brarozo.login.model;

public interface LoginModel {


}
