/*
 * Holds the verification payload: organization id, patient user id, verification code, device
 * token and patient id. Both VerificationRequest and SessionRequest nest it as dataJSON, so
 * changing a field here changes both request bodies.
 */
package app.patient5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationData {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;
    @SerializedName("verification_code")
    @Expose
    private String verificationCode;

    /**
     * device_token and patient_id are set independently of the first three fields. A caller that
     * sets only some of the fields sends a body without the rest, under Gson's default null
     * handling.
     */
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("patient_id")
    @Expose
    private String patientId;

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
