/*
 * Reply envelope for patient data. Gson fills a message, an error string, a return code, the list
 * of PatientDetails rows and a session identifier. Callers read these through getters only.
 */
package app.patient3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("returnData")
    @Expose
    private List<PatientDetails> returnData = null;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public List<PatientDetails> getReturnData() {
        return returnData;
    }
    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
