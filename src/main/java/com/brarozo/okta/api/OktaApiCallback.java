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

import o.L;
import o.d_2;
import o.f_2;

/**
 * Handles the authentication reply. On full success it replaces the stored patient records,
 * updates the session prefs and then tells the presenter. Every other path reports an error
 * instead.
 */
class OktaApiCallback implements f_2<PatientResponse>{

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
    public void a(d_2<PatientResponse> call, L<PatientResponse> response){

        // The three nested checks each have their own error message. The two flags are compared
        // with "true" ignoring case, so "TRUE" also passes.
        if (response.c()) {
            if (response.a().getSessionIdentifier().equalsIgnoreCase("true")) {
                if (response.a().getReturnCode().equalsIgnoreCase("true")) {


                    List<PatientDetails> patientDetails = response.a().getReturnData();
                    // The stored user id comes from the first returned record only.
                    String userID = patientDetails.get(0).getPatientUserId();

                    String message = response.a().getMessage();

                    // Replace the stored patient records with the returned ones
                    callback.executeSql("delete from org_patient_master");

                    if (patientDetails.size() > 0) {
                        callback.savePatientRecord(patientDetails);
                    }

                    // All prefs are written before onOktaSuccess, so they are in place when the
                    // presenter is told.
                    SessionPrefs.setSessionFlag(activity, false);
                    SessionPrefs.setWelcomeMessage(activity, message);

                    SessionPrefs.setLoginStatus(activity, 1);
                    SessionPrefs.setPatientId(activity, userID);

                    presenter.onOktaSuccess();
                }
                else{

                    String message = response.a().getMessage();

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

    /**
     * This overload reports only the WentWrong string; the throwable itself is never shown.
     */
    @Override
    public void a(d_2<PatientResponse> call, Throwable t){

        presenter.showError(activity.getString(R.string.WentWrong));
    }
}
