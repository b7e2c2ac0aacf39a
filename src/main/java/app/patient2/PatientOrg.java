/*
 * Payload nested under dataJSON in PatientRequest. It names the patient and the organization whose
 * profile is wanted, and both strings are set only through setters.
 */
package app.patient2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 Request class. Attached with PatientRequest class in dataJSON parameter of PatientRequest
 ********************************************************************************************************************/
public class PatientOrg {
    @SerializedName("patient_id")
    @Expose
    private String patientId;

    @SerializedName("org_id")
    @Expose
    private String orgId;

    /**
     * The two setters are independent, so an id left unset stays null and is not written.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
