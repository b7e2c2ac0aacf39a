/*
 * Request body for fetching a patient's prescriptions: environment, process_id and a dataJSON
 * object from this package's PatientRef. There are no getters, so callers set all three before
 * Gson serializes it.
 */
package app.prescription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 Request class. Sending patient id value to get patient specific  prescription lists.
 ********************************************************************************************************************/
public class PrescriptionRequest {
    @SerializedName("environment")
    @Expose
    private String environment;

    @SerializedName("process_id")
    @Expose
    private String processId;

    /**
     * The field is named data but is written under the key dataJSON, as a nested object; it is
     * omitted under Gson's default null handling if never set.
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
