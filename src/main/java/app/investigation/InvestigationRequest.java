/*
 * Gson envelope for listing a patient's investigations: process_id and environment strings plus a
 * dataJSON object holding the InvestigationParams, each set through its own setter.
 */
package app.investigation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request envelope for the patient's investigation list.
 */
public class InvestigationRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;

    @SerializedName("environment")
    @Expose
    private String environment;

    /**
     * By default Gson leaves null fields out of the JSON, so dataJSON is absent until setData
     * runs.
     */
    @SerializedName("dataJSON")
    @Expose
    private InvestigationParams data;

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setData(InvestigationParams data) {
        this.data = data;
    }
}
