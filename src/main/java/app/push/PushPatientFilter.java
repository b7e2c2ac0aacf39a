/*
 * Carries the organization id and patient id under p_org_id and p_patient_id, which PushRequest
 * nests as its dataJSON object. Either value left unset stays null.
 */
package app.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushPatientFilter {
    @SerializedName("p_org_id")
    @Expose
    private String orgId;
    @SerializedName("p_patient_id")
    @Expose
    private String patientId;

    public void setOrgId(final String orgId) {
        this.orgId = orgId;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }
}
