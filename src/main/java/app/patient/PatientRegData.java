package app.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of a PatientRegRequest: the organisation, the patient and a fresh unique id.
 */
public class PatientRegData {

    @SerializedName("org_id")
    @Expose
    private String orgId;

    @SerializedName("patient_id")
    @Expose
    private String patientId;

    @SerializedName("unique_id")
    @Expose
    private String uniqueId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
