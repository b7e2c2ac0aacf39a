/*
 * Serializes to the shared envelope with a VerificationData object under dataJSON. Its JSON shape
 * matches SessionRequest exactly, so bodies built from the two differ only by the strings the
 * caller sets.
 */
package app.patient5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private VerificationData dataJson;


    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(VerificationData dataJson) {
        this.dataJson = dataJson;
    }
}
