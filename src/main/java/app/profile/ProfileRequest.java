/*
 * Wraps a PatientProfile with a process id and an environment into the dataJSON envelope that Gson
 * serializes.
 */
package app.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileRequest {

    /**
     * Omitted from the JSON when left null, since Gson skips null fields by default.
     */
    @SerializedName("dataJSON")
    @Expose
    private PatientProfile data;
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(PatientProfile data) {
        this.data = data;
    }
}
