/*
 * Request body for fetching a patient's medicine reminders: environment, process_id and a dataJSON
 * object taken from PatientRef. The setters are the only access, so callers fill all three before
 * Gson serializes it.
 */
package app.medicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 Request class. Sending patientId in data member to get list of medicines.
 ********************************************************************************************************************/
public class MedicineRequest {
    @SerializedName("environment")
    @Expose
    private String environment;

    @SerializedName("process_id")
    @Expose
    private String processId;

    /**
     * The Java field is named data but is written under the key dataJSON, as a nested object.
     */
    @SerializedName("dataJSON")
    @Expose
    private PatientRef data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(PatientRef data) {
        this.data = data;
    }

}
