/*
 * Represents one patient record as received in PatientResponse.returnData. Gson fills the
 * seventeen String fields from snake_case JSON keys, and the getters expose them read-only because
 * there are no setters. The class implements Serializable, and since every field is a String, an
 * instance can also be written with Java object serialization.
 */
package app.patient5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PatientInfo implements Serializable {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("patient_address")
    @Expose
    private String patientAddress;
    @SerializedName("patient_city")
    @Expose
    private String patientCity;
    @SerializedName("patient_country")
    @Expose
    private String patientCountry;
    /**
     * patient_dob arrives and is returned as the raw string from the JSON, so any date parsing is
     * up to the caller.
     */
    @SerializedName("patient_dob")
    @Expose
    private String patientDob;
    @SerializedName("patient_email")
    @Expose
    private String patientEmail;
    @SerializedName("patient_firstname")
    @Expose
    private String patientFirstname;
    /**
     * patient_id and patient_user_id are two distinct fields mapped from distinct keys.
     * VerificationData carries both under the same names.
     */
    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("patient_lastname")
    @Expose
    private String patientLastname;
    @SerializedName("patient_phone")
    @Expose
    private String patientPhone;
    /**
     * The photo is kept as a string exactly as sent, and this class does not load or decode any
     * image.
     */
    @SerializedName("patient_photo")
    @Expose
    private String patientPhoto;
    @SerializedName("patient_state")
    @Expose
    private String patientState;
    /**
     * The three numbered text fields map one-to-one from patient_text_1 to patient_text_3, and
     * this code attaches no meaning to them.
     */
    @SerializedName("patient_text_1")
    @Expose
    private String patientText1;
    @SerializedName("patient_text_2")
    @Expose
    private String patientText2;
    @SerializedName("patient_text_3")
    @Expose
    private String patientText3;
    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;
    @SerializedName("patient_zipcode")
    @Expose
    private String patientZipcode;

    /**
     * Each getter returns the stored reference directly. Any key absent from the JSON comes back
     * as null, so callers should check before use.
     */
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

    public String getPatientDob() {
        return patientDob;
    }

    public String getPatientEmail() {
        return patientEmail;
    }

    public String getPatientFirstname() {
        return patientFirstname;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientLastname() {
        return patientLastname;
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
