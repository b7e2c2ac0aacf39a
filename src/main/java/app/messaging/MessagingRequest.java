/*
 * Envelope for a messaging call: the process_id and environment strings, plus a PatientUserRequest
 * nested under dataJSON. Values not set stay null and are normally omitted.
 */
package app.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessagingRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private PatientUserRequest data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(PatientUserRequest data) {
        this.data = data;
    }

}
