/*
 * Holds one appointment slot for a doctor on a date. It is either decoded by Gson from the
 * returnData of SlotResponse or built with the full constructor, and it is read through getters
 * only.
 */
package app.slot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("doctor_id")
    @Expose
    private String doctorId;
    @SerializedName("appt_date")
    @Expose
    private String apptDate;
    @SerializedName("appt_start_time")
    @Expose
    private String apptStartTime;
    @SerializedName("appt_end_time")
    @Expose
    private String apptEndTime;
    /**
     * patient_id and available_status are kept as raw Strings; this class does not work out
     * availability from whether patientId is set.
     */
    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("available_status")
    @Expose
    private String availableStatus;

    /**
     * Declared explicitly because the seven-argument constructor removes the implicit default one;
     * Gson creates instances through this constructor before filling the fields.
     */
    public Slot() {
    }

    public String getApptDate() {
        return apptDate;
    }

    public String getApptEndTime() {
        return apptEndTime;
    }

    public String getApptStartTime() {
        return apptStartTime;
    }

    public String getAvailableStatus() {
        return availableStatus;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getId() {
        return id;
    }

    public String getPatientId() {
        return patientId;
    }

    /**
     * Sets all seven fields in the order they are declared. Every parameter is a String, so
     * swapped arguments still compile and land in the wrong fields. For example, passing the end
     * time before the start time makes getApptStartTime return the end time.
     */
    public Slot(String id, String doctorId, String apptDate, String apptStartTime, String apptEndTime, String patientId, String availableStatus) {
        this.id = id;
        this.doctorId = doctorId;
        this.apptDate = apptDate;
        this.apptStartTime = apptStartTime;
        this.apptEndTime = apptEndTime;
        this.patientId = patientId;
        this.availableStatus = availableStatus;
    }

}
