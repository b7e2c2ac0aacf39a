/*
 * Top-level drug request body: Gson writes process_id, environment and the DrugData payload as a
 * nested dataJSON object. The setters store references, so the payload is read when the request is
 * serialized.
 */
package app.drug;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrugRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private DrugData dataJson;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(DrugData dataJson) {
        this.dataJson = dataJson;
    }
}
