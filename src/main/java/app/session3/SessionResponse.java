/*
 * Decodes the reply to a session call, exposing the return code, the session identifier and a
 * message.
 */
package app.session3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SessionResponse {

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    /**
     * Only this reply type also decodes a message key, read through getMessage and null when the
     * reply omits it.
     */
    @SerializedName("message")
    @Expose
    private String message;


    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = null;

    public String getMessage()
    {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
