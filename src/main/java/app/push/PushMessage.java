/*
 * The message text and push_url of a push notification, read by Gson. It is Serializable so the
 * whole object can be passed on through Java serialization.
 */
package app.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushMessage implements Serializable {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("push_url")
    @Expose
    private String pushUrl;

    public String getMessage() {
        return message;
    }

    public String getPushUrl() {
        return pushUrl;
    }
}
