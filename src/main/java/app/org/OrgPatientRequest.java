/*
 * Payload under the dataJSON key of OrgPatientEnvelope. Gson writes it as org_id and patient_id,
 * both as strings.
 */
package app.org;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgPatientRequest {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("patient_id")
    @Expose
    private String patientId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

}
