/*
 * Builds a request body with process_id, environment and a VerificationData object under dataJSON.
 * It reuses the payload class from app.patient5 rather than defining its own.
 */
package app.session2;

import app.patient5.VerificationData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    /**
     * Because the type is shared with VerificationRequest, a field added to VerificationData
     * appears in this body as well.
     */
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
