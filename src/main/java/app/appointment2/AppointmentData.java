/*
 * Carries the single appointment_id value that AppointmentRequest nests under its dataJSON key,
 * written by Gson under that key name.
 */
package app.appointment2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentData {
    @SerializedName("appointment_id")
    @Expose
    private String appointmentId;

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

}
