/*
 * Outer request envelope: Gson writes the AuthTokenRequest as a nested object under dataJSON, next
 * to the environment and process_id strings. Any field left unset stays null and, with default
 * Gson settings, is left out of the JSON.
 */
package app.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionRequest {

    @SerializedName("dataJSON")
    @Expose
    private AuthTokenRequest data;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("process_id")
    @Expose
    private String processId;

    public void setData(AuthTokenRequest data) {
        this.data = data;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
