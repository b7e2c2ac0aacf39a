/*
 * Decodes the reply to a photo call, from which callers read only returnCode and the session
 * identifier.
 */
package app.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoResponse {
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    /**
     * Starts null and has no getter, so returnData is decoded but never exposed.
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
