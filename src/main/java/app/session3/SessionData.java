/*
 * Carries the org_id, patient_user_id and token that SessionRequest sends under dataJSON. Each
 * value is set in code and written by Gson under those key names.
 */
package app.session3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionData {

    @SerializedName("org_id")
    @Expose
    private String orgId;

    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;

    @SerializedName("token")
    @Expose
    private String token;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
