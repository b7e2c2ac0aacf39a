/*
 * Top-level patient request: Gson writes the PatientData payload as the nested dataJSON object
 * alongside environment and process_id. The setters store references, so the payload is read only
 * when the request is serialized.
 */
package app.patient6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientRequest {

    @SerializedName("dataJSON")
    @Expose
    private PatientData dataJson;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("process_id")
    @Expose
    private String processId;

    public void setDataJson(PatientData dataJson) {
        this.dataJson = dataJson;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
