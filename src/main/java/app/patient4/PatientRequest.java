/*
 * Wraps a PatientDetails with a process id and an environment into the dataJSON envelope that Gson
 * serializes. It has the same shape as the other request wrappers.
 */
package app.patient4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientRequest {

    /**
     * Written as an object under "dataJSON". If left null, the key is dropped under Gson's
     * defaults.
     */
    @SerializedName("dataJSON")
    @Expose
    private PatientDetails data;
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;

    public PatientRequest() {

    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(PatientDetails data) {
        this.data = data;
    }
}
