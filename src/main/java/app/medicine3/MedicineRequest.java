/*
 * Builds the outgoing envelope for a medicine reminder call: process_id, environment and a
 * MedicineReminder under dataJSON. Each part is set through its setter before Gson serializes the
 * object.
 */
package app.medicine3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicineRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;

    @SerializedName("dataJSON")
    @Expose
    private MedicineReminder dataJson;

    @SerializedName("environment")
    @Expose
    private String environment;


    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(MedicineReminder dataJson) {
        this.dataJson = dataJson;
    }

}
