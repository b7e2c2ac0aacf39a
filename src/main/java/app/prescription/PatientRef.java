/*
 * Payload nested under dataJSON in PrescriptionRequest, holding only the patient_id string.
 */
package app.prescription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 Request class. Attached with PrescriptionRequest class in dataJSON parameter of PrescriptionRequest
 ********************************************************************************************************************/
public class PatientRef {
    /**
     * Uses the same JSON key as app.medicine.PatientRef, but the two are separate classes; each
     * request's setData accepts only the class from its own package.
     */
    @SerializedName("patient_id")
    @Expose
    private String patientId;

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
