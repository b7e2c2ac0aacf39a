/*
 * Builds the login call body: process_id and environment are plain strings placed beside a nested
 * LoginCredentials object under dataJSON. The caller sets them, and only Gson reads them.
 */
package app.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    /**
     * If this is left null, Gson's default settings drop the dataJSON key from the output instead
     * of writing null.
     */
    @SerializedName("dataJSON")
    @Expose
    private LoginCredentials dataJson;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(LoginCredentials dataJson) {
        this.dataJson = dataJson;
    }
}
