/*
 * Builds the outgoing login envelope from a process_id, an environment and the LoginCredentials
 * placed under dataJSON. Callers fill each part through its setter before Gson serializes it.
 */
package app.login2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;

    @SerializedName("dataJSON")
    @Expose
    private LoginCredentials dataJson;

    @SerializedName("environment")
    @Expose
    private String environment;

    public void setDataJson(LoginCredentials dataJson) {
        this.dataJson = dataJson;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

}
