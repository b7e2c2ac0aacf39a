package callback;

/**
 * What an appointment row asks of the appointments screen.
 */
public interface ActivityCallback {
    void requestCancelAppointment(String appointmentId, String date, String time, int alarmId);

    void requestConfirmAppointment(String appointmentId);

    void openReschedule(String appointmentId, String doctorId);

    void requestCall(String phone);
}
