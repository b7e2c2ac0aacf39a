/*
 * Reply to an appointment request, filled by Gson from JSON keys; callers read the return code,
 * session identifier and failure text.
 */
package app.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppointmentResponse {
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
     * Starts empty, so a reply without a returnData key leaves an empty list rather than null.
     */
    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = new ArrayList<>();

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
