/*
 * Payload under the dataJSON key of MessagingRequest. Gson writes it as org_id and
 * patient_user_id, and both values are sent as JSON strings.
 */
package app.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientUserRequest {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("patient_user_id")
    @Expose
    private String patientUserId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

}
