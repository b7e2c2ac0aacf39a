/*
 * Top-level medicine reminder request: Gson writes process_id, environment and the
 * MedicineReminderData payload as the nested dataJSON object. The setters store references, so the
 * payload is read only when the request is serialized.
 */
package app.medicine2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicineRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private MedicineReminderData dataJson;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(MedicineReminderData dataJson) {
        this.dataJson = dataJson;
    }
}
