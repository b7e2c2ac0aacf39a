/*
 * Holds the appointment fields that Gson writes inside the dataJSON object of an
 * AppointmentRequest. It is filled only through setters and has no getters, so its values leave
 * the class only by serialization.
 */
package app.appointment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Data part of the Appointment request
public class AppointmentData implements Serializable {

    /**
     * Written as "appointment_id". A field that is never set stays null, and Gson's default
     * settings leave it out of the JSON.
     */
    @SerializedName("appointment_id")
    @Expose
    private String appointmentId;
    @SerializedName("reschedule_date")
    @Expose
    private String rescheduleDate;
    @SerializedName("patient_id")
    @Expose
    private String patientId;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setRescheduleDate(String rescheduleDate) {
        this.rescheduleDate = rescheduleDate;
    }
}
