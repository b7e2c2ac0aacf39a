/*
 * Builds the outgoing JSON envelope for an appointment call: process_id, environment and an
 * AppointmentData nested under dataJSON, each filled through its setter before Gson serializes the
 * object. Parts left unset stay null, and Gson by default leaves null fields out of the JSON.
 */
package app.appointment2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;

    @SerializedName("dataJSON")
    @Expose
    private AppointmentData dataJson;

    @SerializedName("environment")
    @Expose
    private String environment;


    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(AppointmentData dataJson) {
        this.dataJson = dataJson;
    }
}
