/*
 * Builds the outgoing envelope for a contact lookup: process_id, environment and, under dataJSON,
 * an OrgData holding the organisation id. Each part is set separately before Gson serializes the
 * object.
 */
package app.contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;

    @SerializedName("dataJSON")
    @Expose
    private OrgData dataJson;

    @SerializedName("environment")
    @Expose
    private String environment;


    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(OrgData dataJson) {
        this.dataJson = dataJson;
    }


}
