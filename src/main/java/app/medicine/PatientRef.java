/*
 * Payload nested under dataJSON in MedicineRequest. It holds only the patient_id string, set
 * through setPatientId.
 */
package app.medicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 Request class. Attached with MedicineRequest class in dataJSON parameter of MedicineRequest
 ********************************************************************************************************************/
public class PatientRef {

    /**
     * The explicit null matches Java's default. Gson's default settings skip null fields, so an id
     * that was never set produces an empty object.
     */
    @SerializedName("patient_id")
    @Expose
    private String patientId = null;

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
