/*
 * Carries the doctor id and appointment date that SlotRequest sends under dataJSON as doctor_id
 * and appt_date. Both stay null until set, and the date String is sent unchanged.
 */
package app.slot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlotRequestData {

    @SerializedName("doctor_id")
    @Expose
    private String doctorId;
    @SerializedName("appt_date")
    @Expose
    private String apptDate;

    public void setApptDate(String apptDate) {
        this.apptDate = apptDate;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

}
