package com.brarozo;

import android.app.Application;

import app.database.ClinicDatabase;
import app.database.SessionPrefs;

import org.robolectric.RuntimeEnvironment;

/**
 * What sign-in leaves behind for the home and profile jobs: the stub's patient1 (patient 1001) of
 * organisation 1 signed in, its org_master row and its org_patient_master row.
 */
final class Patient1 {
    private Patient1() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The login status that sign-in and sign-out store; the app itself does not read it back. */
    static int loginStatus() {
        return app().getSharedPreferences("hospital_app", 0).getInt("login_status", 0);
    }

    static ClinicDatabase signIn() {
        String base = Backend.server().baseUrl();
        SessionPrefs.setOrgId(app(), "1");
        SessionPrefs.setSessionToken(app(), "test-session");
        SessionPrefs.setPatientId(app(), "patient1");
        SessionPrefs.setLoginStatus(app(), 1);
        ClinicDatabase database = MyApplication.get(app()).getComponent().clinicDatabase();
        database.executeSql("insert or replace into org_master(org_id,org_name,org_phone,org_address,org_city,org_latitude,"
                + "org_longitude,org_aboutus_url,text_1,text_2) values('1','Riverside Medical Centre','555-0100','12 River Road',"
                + "'Riverside','51.5072','-0.1276','" + base + "docs/about-1.pdf','https://review.example/g','')");
        database.executeSql("insert or replace into org_patient_master(patient_id,org_id,patient_user_id,patient_firstname,"
                + "patient_lastname,patient_email,patient_phone,patient_photo,patient_address,patient_city,patient_state,"
                + "patient_country,patient_zipcode) values('1001','1','patient1','John','Carter','john.carter@example.com',"
                + "'5550101','','4 Elm Avenue','Riverside','North','United Kingdom','RV1 2AB')");
        return database;
    }
}
