/*
 * Reply to a patient request, filled by Gson from JSON, with getters for the return code, session
 * identifier and failure text.
 */
package app.patient6;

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
    @SerializedName("failureMessage")
    @Expose
    private String failureMessage;
    /**
     * Expects an array of arrays; a flat array of objects makes Gson fail to parse the reply.
     */
    @SerializedName("returnData")
    @Expose
    private List<List<Object>> returnData = null;

    public String getFailureMessage() {
        return failureMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
