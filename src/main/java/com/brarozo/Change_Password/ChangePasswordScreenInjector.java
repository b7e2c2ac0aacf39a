package com.brarozo.Change_Password;

import app.database.ClinicDatabase;

/**
 * Supplies the ClinicDatabase the screen queries for the patient user id.
 */
public final class ChangePasswordScreenInjector implements j.b_2<Change_Password_Screen> {
    public static void injectPreferences(Change_Password_Screen instance, ClinicDatabase preferences) {
        instance.appPreferences = preferences;
    }
}
