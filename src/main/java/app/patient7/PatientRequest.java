/*
 * Envelope for a patient call: the process_id and environment strings, plus a PatientRecordLookup
 * nested under dataJSON. Any part not set stays null and is normally omitted.
 */
package app.patient7;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private PatientRecordLookup data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(PatientRecordLookup data) {
        this.data = data;
    }

}
