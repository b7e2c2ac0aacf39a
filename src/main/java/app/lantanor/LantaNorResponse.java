/*
 * Reply to the panel request. Gson fills the return code, the session identifier and the
 * returnData list, where each LantaNor is one panel.
 */
package app.lantanor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*******************************************************************************************************************
 Response class. Getting org panels lists
 ********************************************************************************************************************/
public class LantaNorResponse {

    @SerializedName("returnCode")
    @Expose
    private String code;

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionId;

    /**
     * Starts null and stays null when the JSON has no returnData key, so getPanels can return null
     * as well as an empty list.
     */
    @SerializedName("returnData")
    @Expose
    private List<LantaNor> returnData = null;

    public List<LantaNor> getPanels() {
        return returnData;
    }

    public String getCode() {
        return code;
    }

    public String getSessionId() {
        return sessionId;
    }

}
