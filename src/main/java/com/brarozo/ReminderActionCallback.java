package com.brarozo;

/**
 * After the session is renewed, retries enabling the medication of MedicationEnableCallback on
 * Reminders_Screen. A licence error does nothing.
 */
class ReminderActionCallback implements Common.LicenseManager.LicenseCallback {
    final MedicationEnableCallback parent;

    ReminderActionCallback(MedicationEnableCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLicenseValid() {
        parent.screen.enableMedication(parent.medicationId);
    }

    @Override
    public void error() {

    }
}
