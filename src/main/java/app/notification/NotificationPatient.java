/*
 * Payload under the dataJSON key of NotificationRequest. Both ids are Strings, so Gson writes them
 * quoted even when they hold digits.
 */
package app.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationPatient {
    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("last_notification_id")
    @Expose
    private String lastNotificationId;

    public void setLastNotificationId(String lastNotificationId) {
        this.lastNotificationId = lastNotificationId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

}
