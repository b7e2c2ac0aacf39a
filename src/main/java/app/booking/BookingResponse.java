/*
 * Reply to a booking request, filled by Gson from JSON. Unlike the appointment reply it also maps
 * a message key, and any key the reply lacks leaves its getter returning null.
 */
package app.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookingResponse {
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Starts empty, so an absent returnData key yields an empty list.
     */
    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = new ArrayList<>();
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("failureMessage")
    @Expose
    private String failureMessage;

    public String getFailureMessage() {
        return failureMessage;
    }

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
