/*
 * Receives a decoded lookup reply: a return code, a session identifier and a list of LookupItem
 * entries.
 */
package app.lookup2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LookupResponse {

    @SerializedName("returnCode")
    @Expose
    private String code;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Unlike the appointment, doctor and slot responses, this list starts null. getItems therefore
     * returns null when returnData is absent, so callers must check it before iterating.
     */
    @SerializedName("returnData")
    @Expose
    private List<LookupItem> items = null;

    public String getCode() {
        return code;
    }

    public List<LookupItem> getItems() {
        return items;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
