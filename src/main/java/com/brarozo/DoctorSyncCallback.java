/*
 * Handles the doctor-list reply for Book_Appointment_Screen. When the server marks the session and
 * the result code as "true", it stores the returned doctors on the screen, replaces the cached
 * org_doctor_master rows and has the screen reload its list from the local database. A session
 * value other than "true" starts a license check instead, and every other outcome closes the
 * screen's loading dialog.
 */
package com.brarozo;

import Common.LicenseManager;

import app.doctor.DoctorResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoctorSyncCallback implements Callback<DoctorResponse> {

    final Book_Appointment_Screen screen;

    DoctorSyncCallback(Book_Appointment_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<DoctorResponse> call,
                  Response<DoctorResponse> response) {

        if (response.isSuccessful()) {
            if (response.body().getSessionIdentifier()
                    .equalsIgnoreCase("true")) {

                if (response.body().getCode()
                        .equalsIgnoreCase("true")) {

                    screen.doctors = response.body().getDoctors();

                    // An empty list skips the delete, so doctors cached earlier stay in the table
                    // and the list is not reloaded.
                    if (screen.doctors.size() > 0) {
                        // The table is emptied before saveDoctors so rows from an earlier sync are
                        // not mixed with the new list.
                        screen.database.executeSql("delete from org_doctor_master");
                        screen.database.saveDoctors(screen.doctors);
                        // Each half of the UNION joins one of the two speciality columns to
                        // org_speciality, so a doctor with two specialities is listed under both
                        // names, sorted by speciality_name.
                        screen.loadDoctors("SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_1 UNION SELECT o.doctor_id,o.org_id,o.doctor_empcode,o.doctor_name,o.doctor_education,s.speciality_name,o.doctor_phone_no,o.doctor_email_id,o.doctor_short_description,o.doctor_full_description,o.doctor_opd_schedule,o.doctor_image_url,o.doctor_languages FROM org_doctor_master as o inner join org_speciality as s on s.id=o.doctor_speciality_id_2 order by s.speciality_name");
                    }

                    screen.loadingDialog.dismiss();
                } else {
                    screen.loadingDialog.dismiss();
                }
            } else {
                // This is the only path that leaves loadingDialog open; the license check gets a
                // ScreenCallback built around this callback.
                LicenseManager.checkLicense(screen, new ScreenCallback(this));
            }
        } else {
            screen.loadingDialog.dismiss();
        }

    }



    @Override
    public void onFailure(Call<DoctorResponse> call, Throwable t) {
        // A failed call only closes the dialog; nothing is retried or shown to the user.
        screen.loadingDialog.dismiss();
    }


}
