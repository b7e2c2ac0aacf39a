/*
 * Carries the appointment and patient identifiers sent inside an appointment request's dataJSON
 * object; with only setters, it is filled in and serialized, never read back.
 */
package app.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentData {
    @SerializedName("appointment_id")
    @Expose
    private String appointmentId;
    @SerializedName("patient_id")
    @Expose
    private String patientId;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
