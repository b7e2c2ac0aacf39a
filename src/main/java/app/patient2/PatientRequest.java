/*
 * Request body for fetching a patient profile: environment and process_id plus a dataJSON object
 * built from PatientOrg, which carries the patient and organization ids.
 */
package app.patient2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 Request class. Getting patient Details by org_id and patient_id
 ********************************************************************************************************************/
public class PatientRequest {
    @SerializedName("environment")
    @Expose
    private String environment;

    @SerializedName("process_id")
    @Expose
    private String processId;

    /**
     * Gson writes this as a nested object under dataJSON. If setData is never called, the key is
     * left out under Gson's default null handling.
     */
    @SerializedName("dataJSON")
    @Expose
    private PatientOrg dataJSON;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
    public void setData(PatientOrg dataJSON) {
        this.dataJSON = dataJSON;
    }


}
