/*
 * Outgoing request that Gson writes as process_id, environment and a nested dataJSON object taken
 * from MedicationData. Callers fill it through the setters. Any field left unset stays null, and
 * Gson's default leaves null fields out of the output.
 */
package app.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicationRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private MedicationData dataJson;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(MedicationData dataJson) {
        this.dataJson = dataJson;
    }
}
