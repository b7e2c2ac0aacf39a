/*
 * Handles the result of an authentication call. If the response is successful and both the session
 * flag and the return code read "true" (ignoring case), it replaces the stored patient records,
 * updates the session preferences and tells the presenter to continue. Every other outcome ends in
 * presenter.showError with a message. The checks run in order, so an HTTP failure, an expired
 * session and a false return code each produce a different message, and onFailure covers calls
 * that never produced a response.
 */
package com.brarozo.okta.api;

import Common.AppUtils;

import android.app.Activity;

import app.database.ClinicDatabase;
import app.database.SessionPrefs;
import app.patient3.PatientDetails;
import app.patient3.PatientResponse;

import com.brarozo.R;
import com.brarozo.okta.presenter.OktaPresenterImpl;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class OktaApiCallback implements Callback<PatientResponse>{

    final Activity activity;
    final OktaPresenterImpl presenter;
    final OktaApiImpl api;
    final ClinicDatabase callback;

    OktaApiCallback(OktaApiImpl api,ClinicDatabase database, Activity activity, OktaPresenterImpl presenter){

        this.api = api;
        this.callback = database;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<PatientResponse> call, Response<PatientResponse> response){

        if (response.isSuccessful()) {
            // Flags are compared as text ignoring case, so "TRUE" passes but any other value, such
            // as "1" or "yes", goes to an error branch.
            if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.body().getReturnCode().equalsIgnoreCase("true")) {


                    List<PatientDetails> patientDetails = response.body().getReturnData();
                    // The stored user id comes from the first returned record only ("" if none).
                    String userID = patientDetails.size() > 0 ? patientDetails.get(0).getPatientUserId() : "";

                    String message = response.body().getMessage();

                    // Replace the stored patient records with the returned ones
                    callback.executeSql("delete from org_patient_master");

                    if (patientDetails.size() > 0) {
                        callback.savePatientRecord(patientDetails);
                    }

                    // The preferences are written only after the records are saved, and the
                    // presenter is notified last, so the next screen sees the new login state and
                    // patient id.
                    SessionPrefs.setSessionFlag(activity, false);
                    SessionPrefs.setWelcomeMessage(activity, message);

                    SessionPrefs.setLoginStatus(activity, 1);
                    SessionPrefs.setPatientId(activity, userID);

                    presenter.onOktaSuccess();
                }
                else{

                    String message = response.body().getMessage();

                    presenter.showError(message);
                }
            }
            else{

                presenter.showError("Your session has expired.");
            }
        }
        else{

            presenter.showError("Server is not responding. Please try again.");
        }
    }

    @Override
    public void onFailure(Call<PatientResponse> call, Throwable t){

        // Network or conversion failures arrive here and show a fixed string resource instead of
        // any text from the server.
        presenter.showError(activity.getString(R.string.WentWrong));
    }
}
