/*
 * Holds a patient's profile, with identity, contact and postal address fields, which Gson writes
 * inside a profile request's dataJSON. Its ten string fields are filled through setters only and
 * are read back only through serialization.
 */
package app.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientProfile {
    /**
     * Shares the patient_firstname, patient_lastname, patient_email and patient_phone keys with
     * PatientDetails, but identifies the patient by patient_id rather than patient_user_id.
     */
    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("patient_firstname")
    @Expose
    private String firstName;
    @SerializedName("patient_lastname")
    @Expose
    private String lastName;
    @SerializedName("patient_email")
    @Expose
    private String email;
    @SerializedName("patient_phone")
    @Expose
    private String phone;

    @SerializedName("patient_address")
    @Expose
    private String address;
    @SerializedName("patient_city")
    @Expose
    private String city;
    @SerializedName("patient_state")
    @Expose
    private String state;

    @SerializedName("patient_country")
    @Expose
    private String country;

    /**
     * Kept as a string, so a leading zero, as in "02134", survives where a numeric type would drop
     * it.
     */
    @SerializedName("patient_zipcode")
    @Expose
    private String zipcode;

    /**
     * No other constructor is declared, so this gives Gson a no-argument constructor.
     */
    public PatientProfile() {

    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
