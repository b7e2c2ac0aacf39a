/*
 * Builds the outgoing body of a doctor lookup for Gson to serialize: process_id, environment and a
 * dataJSON object from DoctorRequestData.
 */
package app.doctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There are no getters. Only Gson serialization reads these fields, and any field left unset stays
 * null, which default Gson leaves out of the output.
 */
public class DoctorRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private DoctorRequestData data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(DoctorRequestData data) {
        this.data = data;
    }

}
