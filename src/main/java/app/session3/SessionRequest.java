/*
 * Builds the outgoing envelope for a session call: process_id, environment and a SessionData under
 * dataJSON. Callers set each part before Gson serializes the object.
 */
package app.session3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;

    @SerializedName("dataJSON")
    @Expose
    private SessionData dataJson;

    @SerializedName("environment")
    @Expose
    private String environment;


    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(SessionData dataJson) {
        this.dataJson = dataJson;
    }

}
