/*
 * Handles the reply to the doctors request that My_Activities_View.loadDoctors() enqueues. When
 * the HTTP call succeeds and both the code and session fields equal "true" (ignoring case), it
 * shows the pager and stores the received doctors in slot 0 of the shared array. If that list is
 * non-empty, it also replaces the stored doctor table with it. Every outcome, including a network
 * failure, dismisses the activity's loading dialog.
 */
package com.brarozo.My_Activities.My_Activities_View;

import android.view.View;

import app.doctor.DoctorResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

class DoctorsCallback implements Callback<DoctorResponse>{

    final My_Activities_View activity;
    /**
     * Single-slot array shared with loadDoctors; slot 0 receives the parsed doctor list.
     */
    final List[] lists;

    DoctorsCallback(My_Activities_View activity, List[] lists) {
        this.activity = activity;
        this.lists = lists;
    }

    @Override
    public void onResponse(Call<DoctorResponse> call, Response<DoctorResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getCode().equalsIgnoreCase("true")) {
                if (response.body().getSessionIdentifier().equalsIgnoreCase("true")) {

                    // The pager becomes visible as soon as both flags pass, even when the list
                    // then turns out to be empty.
                    activity. viewPager.setVisibility(View.VISIBLE);
                    lists[0] = response.body().getDoctors();
                    // An empty list leaves the stored doctors as they were, because the table is
                    // deleted only when there is a replacement.
                    if (lists[0].size() > 0) {

                        // Replace the stored doctors with the received list
                        activity.   database.executeSql("delete from org_doctor_master");
                        activity. database.saveDoctors(lists[0]);

                    }

                    activity.   loadingDialog.dismiss();
                } else {
                    activity.   loadingDialog.dismiss();
                }

            } else {
                activity.   loadingDialog.dismiss();
            }
        } else {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<DoctorResponse> call, Throwable t) {
        activity.  loadingDialog.dismiss();
    }
}
