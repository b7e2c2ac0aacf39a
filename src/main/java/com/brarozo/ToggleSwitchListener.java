package com.brarozo;

class ToggleSwitchListener implements belka.us.androidtoggleswitch.widgets.a_2.b_2 {
    final Doctor_Appointment_Screen screen;

    ToggleSwitchListener(Doctor_Appointment_Screen screen) {
        this.screen = screen;
    }

    /**
     * The position is ignored, and only the checked state decides the stored "Yes" or "No".
     */
    @Override
    public void a(int position, boolean isChecked) {
        if (isChecked) {
            screen.bookedFlag = "Yes";
        } else {
            screen.bookedFlag = "No";
        }
    }
}
