package com.brarozo.login.model;

import app.ApiClient;
import app.patient3.PatientResponse;
import app.patient3.PatientSubmission;

import retrofit2.Callback;

/**
 * Sends checkUser; the caller's callback receives the reply.
 */
public class LoginModelImpl implements LoginModel {

    @Override
    public void checkUser(PatientSubmission request, String sessionToken, Callback<PatientResponse> callback) {
        ApiClient.getApiService().checkUser(request, sessionToken).enqueue(callback);
    }
}
