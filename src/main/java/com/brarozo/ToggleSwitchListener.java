/*
 * Toggle switch listener that stores the checked state on Doctor_Appointment_Screen as the string
 * "Yes" or "No" in bookedFlag; the switch position is ignored.
 */
package com.brarozo;

import belka.us.androidtoggleswitch.widgets.BaseToggleSwitch;

class ToggleSwitchListener implements BaseToggleSwitch.OnToggleSwitchChangeListener {
    final Doctor_Appointment_Screen screen;

    ToggleSwitchListener(Doctor_Appointment_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
        if (isChecked) {
            screen.bookedFlag = "Yes";
        } else {
            screen.bookedFlag = "No";
        }
    }
}
