/*
 * The dataJSON payload of a PrescriptionRequest. It holds a patient id and an investigation status
 * value, sent as patient_id and presc_investigation_status, each set through its own setter.
 */
package app.prescription.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrescriptionData {

    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("presc_investigation_status")
    @Expose
    private String investigationStatus;

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setInvestigationStatus(String investigationStatus) {
        this.investigationStatus = investigationStatus;
    }
}
