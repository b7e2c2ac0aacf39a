/*
 * The dataJSON payload of a MedicationRequest, carrying only the patient id under
 * created_by_patient_id.
 */
package app.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicationData {

    @SerializedName("created_by_patient_id")
    @Expose
    private String createdByPatientId;

    public void setCreatedByPatientId(String createdByPatientId) {
        this.createdByPatientId = createdByPatientId;
    }
}
