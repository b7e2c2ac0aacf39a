/*
 * Holds the reply to a profile request: a return code and a session identifier, read through
 * getters, plus a returnData list of untyped elements.
 */
package app.profile;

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
     * Gson turns each element into a generic value, with JSON objects as maps and numbers as
     * Double. An absent key leaves the empty list in place.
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
