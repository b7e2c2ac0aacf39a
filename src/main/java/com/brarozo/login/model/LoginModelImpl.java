/*
 * An empty implementation of the login model with no state or behavior.
 */
package com.brarozo.login.model;

public class LoginModelImpl implements LoginModel {

}
