/*
 * Gson target for a notification reply. It gives access to the returnCode and
 * return_SessionIdentifier strings.
 */
package app.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * This is created empty by the field initializer, so a reply that omits returnData still
     * yields a non-null list.
     */
    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = new ArrayList<Object>();

    public String getReturnCode() {
        return returnCode;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
