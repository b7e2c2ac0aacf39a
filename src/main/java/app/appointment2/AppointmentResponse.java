/*
 * Decodes the JSON reply to an appointment call; Gson sets each field by its serialized key, and
 * callers read only the return code and session identifier.
 */
package app.appointment2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppointmentResponse {
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    /**
     * Gson runs the implicit no-arg constructor, so this list stays empty rather than null when
     * the reply has no returnData key.
     */
    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = new ArrayList<>();


    public String getReturnCode() {
        return returnCode;
    }


    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
