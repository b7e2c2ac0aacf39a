/*
 * Carries the login data sent under a LoginRequest's dataJSON key: organisation id, patient user
 * id and password, written by Gson as org_id, patient_user_id and patient_password.
 */
package app.login2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginCredentials {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;
    @SerializedName("patient_password")
    @Expose
    private String password;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
