/*
 * Handles the doctor list reply for Find_Doc_Screen. When the HTTP call succeeds and both the
 * session flag and the code read "true", a non-empty list replaces the org_doctor_master table and
 * the screen redraws from its current query. A rejected session goes to LicenseManager with a
 * SyncDialogCallback built on this callback.
 */
package com.brarozo;

import app.doctor.DoctorResponse;
import Common.LicenseManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FindDoctorCallback implements Callback<DoctorResponse> {

    final Find_Doc_Screen screen;

    FindDoctorCallback(Find_Doc_Screen find_Doc_Screen) {
        screen = find_Doc_Screen;
    }

    @Override
    public void onResponse(final Call<DoctorResponse> call,
                           final Response<DoctorResponse> response) {

        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier()
                    .equalsIgnoreCase("true")) {
                if (response.body().getCode().equalsIgnoreCase("true")) {
                    screen.doctors = response.body().getDoctors();

                    // The table is cleared only when new doctors arrived, so an empty reply keeps
                    // the list saved before; deleting before saving leaves no old rows beside the
                    // new ones.
                    if (screen.doctors.size() > 0) {
                        screen.database
                                .executeSql("delete from org_doctor_master");
                        screen.database.saveDoctors(screen.doctors);

                        screen.showDoctors(screen.getDoctorQuery());
                    }
                    screen.loadingDialog.dismiss();

                } else {
                    screen.loadingDialog.dismiss();

                }
            } else {

                LicenseManager.checkLicense(screen,
                        new SyncDialogCallback(this));

            }
        } else {
            screen.loadingDialog.dismiss();
        }

    }

    @Override
    public void onFailure(final Call<DoctorResponse> call, final Throwable t) {
        screen.loadingDialog.dismiss();
    }
}
