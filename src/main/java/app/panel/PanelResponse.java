/*
 * Gson target for the panel reply, holding returnCode, the session identifier and the returnData
 * list of PanelDetail rows.
 */
package app.panel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PanelResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionId;
    /**
     * Starts as null, so getPanelDetails returns null when returnData is absent; callers must
     * check for null before iterating.
     */
    @SerializedName("returnData")
    @Expose
    private List<PanelDetail> panelDetails = null;

    public String getReturnCode() {
        return returnCode;
    }

    public List<PanelDetail> getPanelDetails() {
        return panelDetails;
    }

    public String getSessionId() {
        return sessionId;
    }
}
