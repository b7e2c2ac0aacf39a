/*
 * The dataJSON payload of a PatientRequest, carrying only patient_id, which is set through its
 * setter.
 */
package app.patient.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientReference {

    @SerializedName("patient_id")
    @Expose
    private String patientId;

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
