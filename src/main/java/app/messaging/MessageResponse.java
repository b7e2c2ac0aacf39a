/*
 * Gson target for a messaging reply. Beside the returnCode and return_SessionIdentifier strings it
 * carries a free-text message, and each of the three has a getter.
 */
package app.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * This starts null and stays null when the reply has no returnData key. Any items it gets are
     * untyped Gson values.
     */
    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = null;

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }


}
