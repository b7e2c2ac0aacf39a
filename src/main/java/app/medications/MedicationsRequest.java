package app.medications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request envelope for getMedications: the process id and environment, with no data.
 */
public class MedicationsRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;

    @SerializedName("environment")
    @Expose
    private String environment;

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
