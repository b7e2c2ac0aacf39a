/*
 * License check listener: once the license is valid, it reruns updateAppointment on the parent's
 * screen for the parent's scheduleId, and an error does nothing.
 */
package com.brarozo;

class ScheduleRefreshCallback implements Common.LicenseManager.LicenseCallback {
    final Doc_Week_View_Callback parent;

    ScheduleRefreshCallback(Doc_Week_View_Callback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.updateAppointment(parent.scheduleId);
    }

    @Override
    public void error() {}
}
