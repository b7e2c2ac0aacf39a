/*
 * Holds the fields for creating a patient account: names, phone, email, user id, password, photo
 * and parent_patient_id. It is sent as the dataJSON payload of RegistrationRequest. It has only
 * setters, and Gson reads the private fields directly when serializing.
 */
package app.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientRegistration {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;
    @SerializedName("patient_firstname")
    @Expose
    private String patientFirstname;
    @SerializedName("patient_lastname")
    @Expose
    private String patientLastname;
    @SerializedName("patient_phone")
    @Expose
    private String patientPhone;
    @SerializedName("patient_password")
    @Expose
    private String patientPassword;
    /**
     * This is a plain string. Left null, Gson's defaults drop the key from the JSON, while an
     * empty string is sent as an empty value.
     */
    @SerializedName("parent_patient_id")
    @Expose
    private String parentPatientId;
    @SerializedName("patient_email")
    @Expose
    private String patientEmail;
    /**
     * The photo goes out as whatever string the caller sets, with no encoding or size check here.
     */
    @SerializedName("patient_photo")
    @Expose
    private String patientPhoto;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setParentPatientId(String parentPatientId) {
        this.parentPatientId = parentPatientId;
    }

    public void setPatientEmail(String patientEmail) {
        this.patientEmail = patientEmail;
    }

    public void setPatientFirstname(String patientFirstname) {
        this.patientFirstname = patientFirstname;
    }

    public void setPatientLastname(String patientLastname) {
        this.patientLastname = patientLastname;
    }

    public void setPatientPassword(String patientPassword) {
        this.patientPassword = patientPassword;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientPhoto(String patientPhoto) {
        this.patientPhoto = patientPhoto;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }
}
