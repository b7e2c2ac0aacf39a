/*
 * Maps the login reply. returnCode, message and return_SessionIdentifier are plain strings, and
 * Gson deserializes returnData into a list of PatientDetails objects. All four are read through
 * getters.
 */
package app.login;

import app.patient3.PatientDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Starts as null and stays null if the reply has no returnData key, so callers must check
     * before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("returnData")
    @Expose
    private List<PatientDetails> returnData = null;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public List<PatientDetails> getReturnData() {
        return returnData;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
