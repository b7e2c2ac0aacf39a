/*
 * Request body naming a process and an environment. Gson writes the two setter-filled fields as
 * process_id and environment, and under default settings a field left null is left out.
 */
package app.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrganizationRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;

    public void setEnvironment(final String environment) {
        this.environment = environment;
    }

    public void setProcessId(final String processId) {
        this.processId = processId;
    }
}
