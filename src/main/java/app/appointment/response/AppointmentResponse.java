/*
 * Receives the reply to an appointment request, which Gson fills from JSON by serialized name.
 * Callers read the return code and the failure message.
 */
package app.appointment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppointmentResponse implements Serializable {

    @SerializedName("failureMessage")
    @Expose
    private String failureMessage;
    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    /**
     * Gson turns each inner array into a list of plain Objects, so numbers come back as Double and
     * nested objects as maps.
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
}
