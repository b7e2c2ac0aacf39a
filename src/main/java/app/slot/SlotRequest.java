/*
 * Builds the outgoing slot query body for Gson to serialize: process_id, environment and a
 * dataJSON object from SlotRequestData.
 */
package app.slot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There are no getters. Only Gson serialization reads these fields, and any field left unset stays
 * null, which default Gson omits.
 */
public class SlotRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private SlotRequestData data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(SlotRequestData data) {
        this.data = data;
    }

}
