/*
 * Turns a tap on a schedule slot into a booking request on the static
 * `Doctor_Appointment_Screen.instance`. That static field must already be set when the tap
 * happens.
 */
package app.adapter;

import android.view.View;

import app.slot.Slot;

import com.brarozo.Doctor_Appointment_Screen;

class DoctorClickListener implements View.OnClickListener {
    final ScheduleAdapter adapter;
    final Slot schedule;

    DoctorClickListener(ScheduleAdapter adapterVal, Slot scheduleVal) {
        adapter = adapterVal;
        schedule = scheduleVal;
    }

    @Override
    public void onClick(View v) {
        final String scheduleId = schedule.getId();
        final String appointmentDate = schedule.getApptDate();
        final String appointmentStartTime = schedule.getApptStartTime();
        final String appointmentEndTime = schedule.getApptEndTime();
        final String appointmentStatus = schedule.getAvailableStatus();
        // Arguments go in the order status, id, start and end. Start and end each join date and
        // time with a space. For example, date `D` with start `S` gives `"D S"`. No formatting is
        // applied here.
        Doctor_Appointment_Screen.instance.onBookRequested(appointmentStatus, scheduleId, appointmentDate + " " + appointmentStartTime, appointmentDate + " " + appointmentEndTime);
    }
}
