/*
 * Envelope pairing an OrgPatientRequest under dataJSON with the environment and process_id
 * strings. With default Gson settings, fields that were never set are left out of the JSON.
 */
package app.org;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgPatientEnvelope {

    @SerializedName("dataJSON")
    @Expose
    private OrgPatientRequest data;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("process_id")
    @Expose
    private String processId;

    public void setData(OrgPatientRequest data) {
        this.data = data;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

}
