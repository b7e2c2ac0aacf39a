/*
 * Holds the appointment and patient identifiers sent as a booking request's dataJSON object, under
 * the same keys the appointment payload uses.
 */
package app.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingData {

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
