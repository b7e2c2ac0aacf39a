/*
 * Request body made of process_id, environment and a dataJSON object built from a
 * ParentPatientData. Callers fill all three through the setters before Gson serializes it. Under
 * default settings, a field left null is left out.
 */
package app.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private ParentPatientData dataJson;

    public void setEnvironment(final String environment) {
        this.environment = environment;
    }

    public void setProcessId(final String processId) {
        this.processId = processId;
    }

    public void setDataJson(final ParentPatientData dataJson) {
        this.dataJson = dataJson;
    }
}
