/*
 * Gson target for the push reply: returnCode, the session identifier and the returnData list of
 * PushItem. It is Serializable, but Java serialization succeeds only if the list and every element
 * in it are serializable as well.
 */
package app.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PushResponse implements Serializable {
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionId;
    /**
     * Starts as null, so getPushItems returns null when returnData is absent; callers must check
     * for null before iterating.
     */
    @SerializedName("returnData")
    @Expose
    private List<PushItem> pushItems = null;

    public String getReturnCode() {
        return returnCode;
    }

    public List<PushItem> getPushItems() {
        return pushItems;
    }

    public String getSessionId() {
        return sessionId;
    }
}
