package app.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The licence service's reply to a session token request: its status, the licence status, the
 * session token and a message, each a String.
 */
public class SessionResponse implements Serializable {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    @SerializedName("licenseStatus")
    @Expose
    private String licenseStatus;

    @SerializedName("sessionToken")
    @Expose
    private String sessionId;

    @SerializedName("message")
    @Expose
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getLicenseStatus() {
        return licenseStatus;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }
}
