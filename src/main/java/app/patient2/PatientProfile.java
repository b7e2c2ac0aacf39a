/*
 * Holds one patient profile that Gson reads from the returnData list of PatientResponse. Every
 * field is a string set only by deserialization, since the class has no setters and no constructor
 * beyond the implicit one. Each getter returns one field exactly as received. Unlike Medicine and
 * Prescription, it does not implement Serializable.
 */
package app.patient2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 POJO class. Patient profile details.
 ********************************************************************************************************************/
public class PatientProfile {
    /**
     * patient_id and org_id use the same key names as the PatientOrg request payload.
     */
    @SerializedName("patient_id")
    @Expose
    private String patientId;

    @SerializedName("org_id")
    @Expose
    private String orgId;

    /**
     * patient_user_id is an identifier separate from patient_id and is returned by getUserId.
     */
    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;

    @SerializedName("patient_firstname")
    @Expose
    private String patientFirstname;

    @SerializedName("patient_lastname")
    @Expose
    private String patientLastname;

    @SerializedName("patient_email")
    @Expose
    private String patientEmail;

    @SerializedName("patient_phone")
    @Expose
    private String patientPhone;

    /**
     * Stored exactly as the server sends it; nothing here checks what kind of string it holds.
     */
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

    /**
     * Three free-text fields with no fixed meaning in this class; getCustomText1 to getCustomText3
     * return them in matching order.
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

    public String getOrgId() {
        return orgId;
    }

    /**
     * Getter names drop the patient prefix of the fields; for example, getAddress returns
     * patientAddress.
     */
    public String getAddress() {
        return patientAddress;
    }

    public String getCity() {
        return patientCity;
    }

    public String getCountry() {
        return patientCountry;
    }

    public String getEmail() {
        return patientEmail;
    }

    public String getFirstName() {
        return patientFirstname;
    }

    public String getPatientId() {return patientId;}

    public String getLastName() {
        return patientLastname;
    }

    public String getPhone() {
        return patientPhone;
    }

    public String getPhoto() {
        return patientPhoto;
    }

    public String getState() {
        return patientState;
    }

    public String getCustomText1() {
        return patientText1;
    }

    public String getCustomText2() {
        return patientText2;
    }

    public String getCustomText3() {
        return patientText3;
    }

    public String getUserId() {
        return patientUserId;
    }

    /**
     * Kept as a string, so leading zeros survive, and a code with letters is not rejected; "02115"
     * comes back as "02115", not 2115.
     */
    public String getZipcode() {
        return patientZipcode;
    }

}
