package com.brarozo.login.model;

import app.patient3.PatientResponse;
import app.patient3.PatientSubmission;

import retrofit2.Callback;

/**
 * Sends the sign-in request.
 */
public interface LoginModel {

    void checkUser(PatientSubmission request, String sessionToken, Callback<PatientResponse> callback);
}
