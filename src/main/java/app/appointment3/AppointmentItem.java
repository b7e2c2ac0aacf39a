/*
 * Holds one appointment record decoded by Gson from a returnData array, as the element type of the
 * item list in AppointmentResponse. Gson fills each private field reflectively from the JSON key
 * named in its @SerializedName, not through a setter. Other code can read the fields back only
 * through the getters, since the class has no setters.
 */
package app.appointment3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, including dates, start and end times and the flag fields, so callers
 * must do any parsing or comparison of them. A key missing from the JSON leaves its field null,
 * and its getter then returns null.
 */
public class AppointmentItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("doctor_name")
    @Expose
    private String doctorName;
    @SerializedName("doctor_image_url")
    @Expose
    private String doctorImageUrl;
    @SerializedName("doctor_phone_no")
    @Expose
    private String doctorPhoneNo;
    @SerializedName("appt_date")
    @Expose
    private String apptDate;
    @SerializedName("appt_start_time")
    @Expose
    private String apptStartTime;
    @SerializedName("appt_end_time")
    @Expose
    private String apptEndTime;
    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("appt_status")
    @Expose
    private String apptStatus;
    @SerializedName("appt_confirm_flag")
    @Expose
    private String apptConfirmFlag;
    @SerializedName("appt_cancel_new_flag")
    @Expose
    private String apptCancelNewFlag;
    @SerializedName("appt_call_flag")
    @Expose
    private String apptCallFlag;
    @SerializedName("appt_reschedule_flag")
    @Expose
    private String apptRescheduleFlag;
    @SerializedName("appt_type")
    @Expose
    private String apptType;
    /**
     * The JSON key here is appt_doc_id, while the field and getter use apptDoctorId, so searching
     * for the key by the field name will not find it.
     */
    @SerializedName("appt_doc_id")
    @Expose
    private String apptDoctorId;

    public String getApptDate() {
        return apptDate;
    }

    public String getApptEndTime() {
        return apptEndTime;
    }

    public String getApptStartTime() {
        return apptStartTime;
    }

    public String getApptStatus() {
        return apptStatus;
    }

    public String getApptCallFlag() {
        return apptCallFlag;
    }

    public String getApptCancelNewFlag() {
        return apptCancelNewFlag;
    }

    public String getApptConfirmFlag() {
        return apptConfirmFlag;
    }

    public String getApptDoctorId() {
        return apptDoctorId;
    }

    public String getApptRescheduleFlag() {
        return apptRescheduleFlag;
    }

    public String getApptType() {
        return apptType;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDoctorImageUrl() {
        return doctorImageUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPhoneNo() {
        return doctorPhoneNo;
    }

    public String getId() {
        return id;
    }

    public String getPatientId() {
        return patientId;
    }

}
