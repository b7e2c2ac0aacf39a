/*
 * Outgoing request that Gson writes as process_id, environment and a nested dataJSON object built
 * from PatientCredentials. Callers fill each part through its setter. Fields left null are omitted
 * under Gson's default.
 */
package app.patient3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientSubmission {
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private PatientCredentials dataJson;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(PatientCredentials dataJson) {
        this.dataJson = dataJson;
    }
}
