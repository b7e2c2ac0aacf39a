/*
 * Wraps a TokenData with a process id and an environment into the same
 * dataJSON/process_id/environment envelope as the other requests. It is built through setters and
 * then serialized by Gson.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Encapsulates Auth Data Object
public class AuthRequest implements Serializable {

    /**
     * Holds the token payload, which is written as a nested JSON object under "dataJSON".
     */
    @SerializedName("dataJSON")
    @Expose
    private TokenData data;
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;

    public void setData(TokenData data) {
        this.data = data;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
