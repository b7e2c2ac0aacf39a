/*
 * Reply to a profile request, filled by Gson from JSON; callers read only the return code and
 * session identifier.
 */
package app.net.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProfileResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;

    /**
     * Starts empty, so an absent key leaves an empty list, not null.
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
