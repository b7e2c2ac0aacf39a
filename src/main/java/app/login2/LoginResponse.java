/*
 * Decodes the login reply, from which callers read only returnCode and the session identifier.
 */
package app.login2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    /**
     * Starts null and has no getter, so it stays null unless the reply carries returnData.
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
