/*
 * Gson target for an organisation-patient reply. It carries a message, returnCode and
 * return_SessionIdentifier, each readable through its getter.
 */
package app.org;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgPatientResponse {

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
     * This starts null and stays null when the reply has no returnData key. Its items are untyped
     * Gson values.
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
