/*
 * Builds the outgoing appointment request body for Gson to serialize: process_id, environment and
 * a nested dataJSON object taken from PatientRequestData.
 */
package app.appointment3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There are no getters. Only Gson serialization reads these fields, and any field left unset stays
 * null, which Gson omits under its default settings.
 */
public class AppointmentRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private PatientRequestData data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(PatientRequestData data) {
        this.data = data;
    }

}
