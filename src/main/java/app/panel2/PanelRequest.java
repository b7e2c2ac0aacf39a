/*
 * Builds the outgoing panel request body for Gson to serialize: dataJSON from PanelRequestData,
 * environment and process_id.
 */
package app.panel2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There are no getters. Only Gson serialization reads these fields, and any field left unset stays
 * null, which default Gson omits.
 */
public class PanelRequest {

    @SerializedName("dataJSON")
    @Expose
    private PanelRequestData data;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("process_id")
    @Expose
    private String processId;

    public void setData(PanelRequestData data) {
        this.data = data;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

}
