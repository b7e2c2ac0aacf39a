/*
 * Receives a decoded panel reply: a return code, a session identifier and PanelDetail rows.
 */
package app.panel2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PanelResponse {

    @SerializedName("returnCode")
    @Expose
    private String code;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Starts null, so getDetails returns null when returnData is absent from the JSON, and callers
     * must check before iterating.
     */
    @SerializedName("returnData")
    @Expose
    private List<PanelDetail> details = null;

    public String getCode() {
        return code;
    }

    public List<PanelDetail> getDetails() {
        return details;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
