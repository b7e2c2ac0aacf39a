/*
 * Maps a reply carrying returnCode, message and return_SessionIdentifier, each readable through a
 * getter. It implements Serializable, so the object can be kept with Java serialization.
 */
package app.session2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SessionResponse implements Serializable {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Typed as List<Object>, so each element becomes a generic map, list, string, number or
     * boolean instead of a model object.
     */
    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = null;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
