/*
 * Outgoing request that Gson writes as process_id, environment and a nested dataJSON object built
 * from SessionData. Each part is filled through its setter. Unset fields are omitted under Gson's
 * default.
 */
package app.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private SessionData dataJson;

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
