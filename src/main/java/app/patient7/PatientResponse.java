/*
 * Gson target for a patient reply. It gives access to the returnCode and return_SessionIdentifier
 * strings.
 */
package app.patient7;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * This stays null when the reply has no returnData key; otherwise it holds untyped maps or
     * values.
     */
    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = null;

    public String getReturnCode() {
        return returnCode;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
