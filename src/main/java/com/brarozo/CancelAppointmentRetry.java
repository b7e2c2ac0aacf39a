package com.brarozo;

import Common.ConnectionHelper;

class CancelAppointmentRetry implements ConnectionHelper.RetryCallback {

    final CancelAppointmentCallback owner;

    CancelAppointmentRetry(CancelAppointmentCallback cancelAppointmentCallback) {
        owner = cancelAppointmentCallback;
    }

    @Override
    public void onConfirm() {
        // Repeats the same cancellation, using the id, date, time and position kept by the owning
        // callback.
        owner.screen.cancelAppointment(owner.appointmentId,
                owner.appointmentDate, owner.appointmentTime, owner.position);
    }

    @Override
    public void error() {
    }

}
