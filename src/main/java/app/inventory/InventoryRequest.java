/*
 * Top-level inventory request body: Gson writes the InventoryData payload as the nested dataJSON
 * object beside environment and process_id.
 */
package app.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InventoryRequest {
    @SerializedName("dataJSON")
    @Expose
    private InventoryData dataJson;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("process_id")
    @Expose
    private String processId;

    /**
     * Stores the reference, so the payload is read only when the request is serialized.
     */
    public void setDataJson(InventoryData dataJson) {
        this.dataJson = dataJson;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
