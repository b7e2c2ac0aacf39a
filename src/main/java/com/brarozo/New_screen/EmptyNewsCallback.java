/*
 * Retrofit callback for a LantaNorResponse call whose success and failure handlers both do
 * nothing, so any reply is discarded.
 */
package com.brarozo.New_screen;

import app.lantanor.LantaNorResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class EmptyNewsCallback implements Callback<LantaNorResponse> {

    @Override
    public void onResponse(Call<LantaNorResponse> call, Response<LantaNorResponse> response) {

    }

    @Override
    public void onFailure(Call<LantaNorResponse> call, Throwable t) {

    }
}
