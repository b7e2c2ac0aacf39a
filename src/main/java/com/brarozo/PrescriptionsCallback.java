/*
 * Handles the prescription list response for My_Prescription_Screen by writing straight into that
 * screen's fields. A successful HTTP response is checked on two string flags, first the session id
 * and then the code, each compared case-insensitively with "true". Only when both flags pass are
 * the prescriptions stored and shown; an empty list makes the error message visible instead. A
 * failed session flag hands control to LicenseManager.checkLicense with a
 * CompletionCallbackAdapter that wraps this callback. Every branch dismisses the progress dialog.
 */
package com.brarozo;

import Common.LicenseManager;

import android.view.View;

import app.prescription.PrescriptionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PrescriptionsCallback implements Callback<PrescriptionResponse> {
    final My_Prescription_Screen screen;

    PrescriptionsCallback(My_Prescription_Screen my_prescription_screen) {
        screen = my_prescription_screen;
    }

    @Override
    public void onResponse(Call<PrescriptionResponse> call, Response<PrescriptionResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getSessionId().equalsIgnoreCase("true")) {
                if (response.body().getCode().equalsIgnoreCase("true")) {
                    screen.prescriptions = response.body().getPrescriptions();
                    if (screen.prescriptions.size() > 0) {
                        screen.errorMessage
                                .setVisibility(View.GONE);
                        screen.showPrescriptions(screen.prescriptions);
                    } else {
                        screen.errorMessage
                                .setVisibility(View.VISIBLE);
                    }
                    screen.progressDialog.dismiss();
                } else {
                    screen.errorMessage
                            .setVisibility(View.VISIBLE);
                    screen.progressDialog.dismiss();
                }
            } else {
                screen.progressDialog.dismiss();
                LicenseManager.checkLicense(
                        screen,
                        new CompletionCallbackAdapter(
                                this));
            }
        } else {
            screen.errorMessage
                    .setVisibility(View.VISIBLE);
            screen.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<PrescriptionResponse> call, Throwable t) {
        screen.progressDialog.dismiss();
    }
}
