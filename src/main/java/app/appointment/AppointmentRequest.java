/*
 * Top-level body of an appointment request. Gson writes it as process_id, environment and a nested
 * dataJSON object built from AppointmentData.
 */
package app.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private AppointmentData dataJson;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * Stores the reference, not a copy, so changes made to the data object before serialization
     * still appear in the output.
     */
    public void setDataJson(AppointmentData dataJson) {
        this.dataJson = dataJson;
    }
}
