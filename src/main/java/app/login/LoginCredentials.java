/*
 * Holds the organization id, user id and password sent as the dataJSON payload of LoginRequest. It
 * has only setters, so the values leave this object only through Gson serialization.
 */
package app.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginCredentials {

    /**
     * Uses the same org_id key as PatientInfo and VerificationData, so a single organization id
     * string fits all three bodies.
     */
    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;
    @SerializedName("patient_password")
    @Expose
    private String patientPassword;


    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientPassword(String patientPassword) {
        this.patientPassword = patientPassword;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }
}
