/*
 * One patient record from the patient list reply, mapped from patient_-prefixed JSON keys plus id.
 * Implementing Serializable lets a whole record be passed on through Java serialization, which
 * works because every field is a String. Gson sets the fields when it parses the reply, and the
 * getters only read them.
 */
package app.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PatientInfo implements Serializable {
    /**
     * recordId comes from the key id and is separate from patientId (patient_id) and patientUserId
     * (patient_user_id). Each is filled from its own key, so the three can differ within one
     * record.
     */
    @SerializedName("id")
    @Expose
    private String recordId;
    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;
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
    /**
     * Holds whatever string the server sends for patient_photo; nothing here loads or checks it.
     */
    @SerializedName("patient_photo")
    @Expose
    private String photo;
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
     * The zip code stays a String so leading zeros survive; "02134" read as a number would become
     * 2134.
     */
    @SerializedName("patient_zipcode")
    @Expose
    private String zipCode;

    public String getRecordId() {
        return recordId;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getState() {
        return state;
    }

    public String getPatientUserId() {
        return patientUserId;
    }

    public String getZipCode() {
        return zipCode;
    }
}
