/*
 * Outgoing request that Gson writes as a nested dataJSON object built from Organization, plus
 * process_id and environment. Each field is set through its own setter. Fields left null are
 * omitted under Gson's default settings.
 */
package app.organization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrganizationRequest {

    @SerializedName("dataJSON")
    @Expose
    private Organization dataJson;
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;

    public void setDataJson(Organization dataJson) {
        this.dataJson = dataJson;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
