/*
 * Outgoing request that Gson writes as a nested dataJSON object built from PatientReference, plus
 * process_id and environment. Callers fill each part through its setter. Fields left null are
 * omitted under Gson's default.
 */
package app.patient.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientRequest {

    @SerializedName("dataJSON")
    @Expose
    private PatientReference dataJson;
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;

    public void setDataJson(PatientReference dataJson) {
        this.dataJson = dataJson;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
