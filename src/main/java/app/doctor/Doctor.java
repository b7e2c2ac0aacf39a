/*
 * Holds one doctor record, either decoded by Gson from the returnData list of DoctorResponse or
 * built directly through the full constructor. Fields map to JSON keys by @SerializedName. The
 * class has getters but no setters. All values, including timestamps, speciality ids and the
 * booking and delete markers, are kept as raw Strings for callers to interpret.
 */
package app.doctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Doctor {

    /**
     * resource_type, soft_delete and allow_booking can only come from JSON, because the full
     * constructor takes no argument for them. A Doctor built through that constructor therefore
     * returns null from getResourceType, getSoftDelete and getAllowBooking.
     */
    @SerializedName("resource_type")
    @Expose
    private String resourceType;
    @SerializedName("soft_delete")
    @Expose
    private String softDelete;
    @SerializedName("allow_booking")
    @Expose
    private String allowBooking;
    @SerializedName("doctor_id")
    @Expose
    private String doctorId;
    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("doctor_empcode")
    @Expose
    private String doctorEmpcode;
    @SerializedName("doctor_name")
    @Expose
    private String doctorName;
    @SerializedName("doctor_education")
    @Expose
    private String doctorEducation;
    /**
     * Specialities are held in two fixed String slots, not a list. Each getter returns whatever
     * string the JSON supplied for that key, or null if the key was missing.
     */
    @SerializedName("doctor_speciality_id_1")
    @Expose
    private String doctorSpecialityId1;
    @SerializedName("doctor_speciality_id_2")
    @Expose
    private String doctorSpecialityId2;
    @SerializedName("doctor_phone_no")
    @Expose
    private String doctorPhoneNo;
    @SerializedName("doctor_email_id")
    @Expose
    private String doctorEmailId;
    @SerializedName("doctor_short_description")
    @Expose
    private String doctorShortDescription;
    @SerializedName("doctor_full_description")
    @Expose
    private String doctorFullDescription;
    @SerializedName("doctor_opd_schedule")
    @Expose
    private String doctorOpdSchedule;
    @SerializedName("doctor_image_url")
    @Expose
    private String doctorImageUrl;
    @SerializedName("doctor_languages")
    @Expose
    private String doctorLanguages;
    /**
     * text_1 to text_3 are stored and returned exactly as received; this class does not interpret
     * them.
     */
    @SerializedName("text_1")
    @Expose
    private String text1;
    @SerializedName("text_2")
    @Expose
    private String text2;
    @SerializedName("text_3")
    @Expose
    private String text3;
    @SerializedName("create_timestamp")
    @Expose
    private String createTimestamp;
    @SerializedName("modify_timestamp")
    @Expose
    private String modifyTimestamp;

    /**
     * Declared explicitly because adding the 19-argument constructor removes the implicit default
     * one. Gson creates instances through this constructor, so every field starts null until Gson
     * fills the keys present in the JSON.
     */
    public Doctor() {
    }

    public String getAllowBooking() {
        return allowBooking;
    }

    public String getCreateTimestamp() {
        return createTimestamp;
    }

    public String getDoctorEducation() {
        return doctorEducation;
    }

    public String getDoctorEmailId() {
        return doctorEmailId;
    }

    public String getDoctorEmpcode() {
        return doctorEmpcode;
    }

    public String getDoctorFullDescription() {
        return doctorFullDescription;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorImageUrl() {
        return doctorImageUrl;
    }

    public String getDoctorLanguages() {
        return doctorLanguages;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorOpdSchedule() {
        return doctorOpdSchedule;
    }

    public String getDoctorPhoneNo() {
        return doctorPhoneNo;
    }

    public String getDoctorShortDescription() {
        return doctorShortDescription;
    }

    public String getDoctorSpecialityId1() {
        return doctorSpecialityId1;
    }

    public String getDoctorSpecialityId2() {
        return doctorSpecialityId2;
    }

    public String getModifyTimestamp() {
        return modifyTimestamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getSoftDelete() {
        return softDelete;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    /**
     * Sets 19 of the 22 fields, in the same order as the fields are declared from doctor_id
     * onward. Every parameter is a String, so passing two arguments in swapped order still
     * compiles and silently stores them in the wrong fields. For example, giving doctorName before
     * doctorEmpcode makes getDoctorEmpcode return the name.
     */
    public Doctor(String doctorId, String orgId, String doctorEmpcode, String doctorName, String doctorEducation, String doctorSpecialityId1, String doctorSpecialityId2, String doctorPhoneNo, String doctorEmailId, String doctorShortDescription, String doctorFullDescription, String doctorOpdSchedule, String doctorImageUrl, String doctorLanguages, String text1, String text2, String text3, String createTimestamp, String modifyTimestamp) {
        this.doctorId = doctorId;
        this.orgId = orgId;
        this.doctorEmpcode = doctorEmpcode;
        this.doctorName = doctorName;
        this.doctorEducation = doctorEducation;
        this.doctorSpecialityId1 = doctorSpecialityId1;
        this.doctorSpecialityId2 = doctorSpecialityId2;
        this.doctorPhoneNo = doctorPhoneNo;
        this.doctorEmailId = doctorEmailId;
        this.doctorShortDescription = doctorShortDescription;
        this.doctorFullDescription = doctorFullDescription;
        this.doctorOpdSchedule = doctorOpdSchedule;
        this.doctorImageUrl = doctorImageUrl;
        this.doctorLanguages = doctorLanguages;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.createTimestamp = createTimestamp;
        this.modifyTimestamp = modifyTimestamp;
    }

}
