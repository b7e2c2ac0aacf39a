/*
 * Panel request body made of process_id, environment and a dataJSON object built from a
 * PanelFilter. Callers fill all three through the setters before Gson serializes it. Under Gson's
 * default null handling, a filter that is never set produces no dataJSON key.
 */
package app.panel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PanelRequest {
    @SerializedName("dataJSON")
    @Expose
    private PanelFilter dataJson;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("process_id")
    @Expose
    private String processId;

    public void setDataJson(final PanelFilter dataJson) {
        this.dataJson = dataJson;
    }

    public void setProcessId(final String processId) {
        this.processId = processId;
    }

    public void setEnvironment(final String environment) {
        this.environment = environment;
    }
}
