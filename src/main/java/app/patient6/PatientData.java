/*
 * Payload for a patient request's dataJSON object: name, mobile, preference, email and date of
 * birth under patient_ keys, plus an app_id. All values are Strings passed through unchanged, so
 * the date of birth is sent in whatever format the caller supplies. With only setters, the object
 * is built and serialized, never read.
 */
package app.patient6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientData {

    @SerializedName("patient_name")
    @Expose
    private String patientName;
    @SerializedName("patient_mobile")
    @Expose
    private String patientMobile;
    @SerializedName("patient_preference")
    @Expose
    private String patientPreference;
    @SerializedName("patient_email")
    @Expose
    private String patientEmail;
    @SerializedName("patient_dob")
    @Expose
    private String patientDob;
    @SerializedName("app_id")
    @Expose
    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPatientDob(String patientDob) {
        this.patientDob = patientDob;
    }

    public void setPatientEmail(String patientEmail) {
        this.patientEmail = patientEmail;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPreference(String patientPreference) {
        this.patientPreference = patientPreference;
    }
}
