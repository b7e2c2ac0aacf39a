/*
 * Holds the patient account fields that Gson writes inside a patient request's dataJSON:
 * organization and user ids, names, phone, email, photo, password, token id and device type. Every
 * field is a string filled by a setter. The class has no getters, so its values are read only
 * through serialization.
 */
package app.patient4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientDetails {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    /**
     * Identifies the patient by patient_user_id, whereas PatientProfile uses patient_id for the
     * same purpose.
     */
    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;
    @SerializedName("patient_firstname")
    @Expose
    private String firstName;
    @SerializedName("patient_lastname")
    @Expose
    private String lastName;
    @SerializedName("patient_phone")
    @Expose
    private String phone;
    @SerializedName("patient_password")
    @Expose
    private String password;
    /**
     * token_id and device_type are set independently, and nothing in this class checks that both
     * are present.
     */
    @SerializedName("token_id")
    @Expose
    private String tokenId;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("patient_email")
    @Expose
    private String email;
    @SerializedName("patient_photo")
    @Expose
    private String photo;

    /**
     * No other constructor is declared, so this matches the default one and gives Gson a
     * no-argument constructor.
     */
    public PatientDetails() {

    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
