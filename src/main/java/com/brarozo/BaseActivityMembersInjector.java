package com.brarozo;

import app.database.ClinicDatabase;

/**
 * Writes the given database into the activity's database field, replacing any value already there.
 */
public final class BaseActivityMembersInjector implements j.b_2<Base_Activity> {

    public static void injectMembers(Base_Activity base_Activity, ClinicDatabase clinicDatabase) {
        base_Activity.database = clinicDatabase;
    }
}
