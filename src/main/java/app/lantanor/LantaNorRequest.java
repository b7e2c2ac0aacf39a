/*
 * Request body for fetching an organization's panels. Gson writes environment, process_id and a
 * nested dataJSON object built from an OrgRef. There are no getters, so callers fill all three
 * through the setters before serializing.
 */
package app.lantanor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 Request class. Sending orgId and panel id to get the panels of an organization.
 ********************************************************************************************************************/
public class LantaNorRequest {
    @SerializedName("environment")
    @Expose
    private String environment;

    @SerializedName("process_id")
    @Expose
    private String processId;

    /**
     * Written as a nested JSON object, not a string, despite the key name; left out under Gson's
     * default null handling if setData is never called.
     */
    @SerializedName("dataJSON")
    @Expose
    private OrgRef dataJSON;

    public void setData(OrgRef dataJSON) {
        this.dataJSON = dataJSON;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
