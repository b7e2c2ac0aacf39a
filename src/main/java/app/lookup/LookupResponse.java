/*
 * Gson target for a lookup reply, giving access to the returnCode and return_SessionIdentifier
 * strings.
 */
package app.lookup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LookupResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * This starts null and stays null when the reply has no returnData key. Gson fills an Object
     * list with maps, lists, strings, doubles or booleans.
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
