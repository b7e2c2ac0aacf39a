/*
 * The dataJSON payload of a SessionRequest. It carries the organization id, the patient's login id
 * and password, and a parent patient id. Each field is set by its own setter. Any field left null
 * is omitted from the JSON under Gson's default settings.
 */
package app.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionData {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;
    @SerializedName("patient_password")
    @Expose
    private String patientPassword;
    @SerializedName("parent_patient_id")
    @Expose
    private String parentPatientId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientPassword(String patientPassword) {
        this.patientPassword = patientPassword;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public void setParentPatientId(String parentPatientId) {
        this.parentPatientId = parentPatientId;
    }
}
