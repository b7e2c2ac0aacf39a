/*
 * Holds one patient record as Gson reads it from a reply list. Identity, login, contact, address,
 * three free-text slots and create and modify timestamps each map to a patient_ or snake_case key.
 * The record can also be built in full through the positional constructor. Getters expose the
 * profile fields. The password, the timestamps and token are stored but have no getter.
 */
package app.patient3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientDetails {

    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;
    /**
     * Read from or written to patient_password like any other exposed field, but no getter returns
     * it.
     */
    @SerializedName("patient_password")
    @Expose
    private String patientPassword;
    @SerializedName("patient_firstname")
    @Expose
    private String patientFirstName;
    @SerializedName("patient_lastname")
    @Expose
    private String patientLastName;
    @SerializedName("patient_email")
    @Expose
    private String patientEmail;
    @SerializedName("patient_phone")
    @Expose
    private String patientPhone;
    @SerializedName("patient_photo")
    @Expose
    private String patientPhoto;
    @SerializedName("patient_address")
    @Expose
    private String patientAddress;
    @SerializedName("patient_city")
    @Expose
    private String patientCity;
    @SerializedName("patient_state")
    @Expose
    private String patientState;
    @SerializedName("patient_country")
    @Expose
    private String patientCountry;
    @SerializedName("patient_zipcode")
    @Expose
    private String patientZipcode;
    @SerializedName("patient_text_1")
    @Expose
    private String patientText1;
    @SerializedName("patient_text_2")
    @Expose
    private String patientText2;
    @SerializedName("patient_text_3")
    @Expose
    private String patientText3;
    /**
     * Both timestamps stay raw strings and, like the password, have no getter.
     */
    @SerializedName("create_timestamp")
    @Expose
    private String createTimestamp;
    @SerializedName("modify_timestamp")
    @Expose
    private String modifyTimestamp;

    String token;

    /**
     * Assigns all twenty fields by position. Every parameter is a String, so swapping two
     * arguments still compiles, and call sites must keep this order. Gson does not call this
     * constructor while parsing. Because the class has no no-argument constructor, Gson allocates
     * instances without running one and writes the fields directly.
     */
    public PatientDetails(String token, String patientId, String orgId, String patientUserId, String patientPassword, String patientFirstName, String patientLastName, String patientEmail, String patientPhone, String patientPhoto, String patientAddress, String patientCity, String patientState, String patientCountry, String patientZipcode, String patientText1, String patientText2, String patientText3, String createTimestamp, String modifyTimestamp) {
        this.token = token;
        this.patientId = patientId;
        this.orgId = orgId;
        this.patientUserId = patientUserId;
        this.patientPassword = patientPassword;
        this.patientFirstName = patientFirstName;
        this.patientLastName = patientLastName;
        this.patientEmail = patientEmail;
        this.patientPhone = patientPhone;
        this.patientPhoto = patientPhoto;
        this.patientAddress = patientAddress;
        this.patientCity = patientCity;
        this.patientState = patientState;
        this.patientCountry = patientCountry;
        this.patientZipcode = patientZipcode;
        this.patientText1 = patientText1;
        this.patientText2 = patientText2;
        this.patientText3 = patientText3;
        this.createTimestamp = createTimestamp;
        this.modifyTimestamp = modifyTimestamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPatientAddress() {
        return patientAddress;
    }
    public String getPatientCity() {
        return patientCity;
    }
    public String getPatientCountry() {
        return patientCountry;
    }
    public String getPatientEmail() {
        return patientEmail;
    }
    public String getPatientFirstName() {
        return patientFirstName;
    }
    public String getPatientId() {
        return patientId;
    }
    public String getPatientLastName() {
        return patientLastName;
    }
    public String getPatientPhone() {
        return patientPhone;
    }
    public String getPatientPhoto() {
        return patientPhoto;
    }
    public String getPatientState() {
        return patientState;
    }
    public String getPatientText1() {
        return patientText1;
    }
    public String getPatientText2() {
        return patientText2;
    }
    public String getPatientText3() {
        return patientText3;
    }
    public String getPatientUserId() {
        return patientUserId;
    }
    public String getPatientZipcode() {
        return patientZipcode;
    }
}
