/*
 * Envelope for a notification call: the process_id and environment strings, plus a
 * NotificationPatient nested under dataJSON. Any part not set stays null.
 */
package app.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private NotificationPatient data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(NotificationPatient data) {
        this.data = data;
    }
}
