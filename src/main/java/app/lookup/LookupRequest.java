/*
 * Envelope for a lookup call: the process_id and environment strings, plus a PatientLookup object
 * nested under dataJSON. Unset fields stay null and, with default Gson settings, are dropped from
 * the output.
 */
package app.lookup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LookupRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private PatientLookup data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(PatientLookup data) {
        this.data = data;
    }
}
