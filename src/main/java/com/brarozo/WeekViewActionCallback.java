/*
 * When the license check passes, this callback runs New_Doc_WeekView_Screen.runUpdateAppointment
 * with the screen and label held by the NewDocWeekViewCallback it wraps. A license error leads to
 * no call.
 */
package com.brarozo;

import Common.LicenseManager;

class WeekViewActionCallback implements LicenseManager.LicenseCallback {
    final NewDocWeekViewCallback task;

    WeekViewActionCallback(NewDocWeekViewCallback task) {
        this.task = task;
    }

    @Override
    public void onLicenseValid() {
        NewDocWeekViewCallback newDocWeekViewCallback = this.task;
        New_Doc_WeekView_Screen.runUpdateAppointment(newDocWeekViewCallback.screen, newDocWeekViewCallback.label);
    }

    @Override
    public void error() {
    }
}
