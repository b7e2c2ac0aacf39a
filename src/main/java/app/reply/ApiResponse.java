/*
 * Reads a reply's returnCode and message through two getters. Unlike the other response classes,
 * it maps no return_SessionIdentifier key.
 */
package app.reply;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = null;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
