/*
 * Push request body made of process_id, environment and a dataJSON object built from a
 * PushPatientFilter. Callers fill all three through the setters before Gson serializes it. Under
 * default settings, a field left null is left out of the JSON.
 */
package app.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushRequest {
    @SerializedName("dataJSON")
    @Expose
    private PushPatientFilter dataJson;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("process_id")
    @Expose
    private String processId;

    public void setDataJson(final PushPatientFilter dataJson) {
        this.dataJson = dataJson;
    }

    public void setProcessId(final String processId) {
        this.processId = processId;
    }

    public void setEnvironment(final String environment) {
        this.environment = environment;
    }
}
