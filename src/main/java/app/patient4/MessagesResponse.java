/*
 * Holds a reply that Gson reads: a return code, a session identifier and a list of MessageResponse
 * entries, each carrying one message string.
 */
package app.patient4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessagesResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Empty by default, so a reply missing returnData gives an empty list. A JSON null there still
     * sets it to null.
     */
    @SerializedName("returnData")
    @Expose
    private List<MessageResponse> returnData = new ArrayList<>();

    public MessagesResponse() {
    }

    public String getReturnCode() {
        return returnCode;
    }

    public List<MessageResponse> getReturnData() {
        return returnData;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
