/*
 * Receives a decoded slot reply: a return code, a session identifier and the Slot list.
 */
package app.slot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SlotResponse {

    @SerializedName("returnCode")
    @Expose
    private String code;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Starts as an empty list, so getSlots returns an empty list rather than null when returnData
     * is missing from the JSON.
     */
    @SerializedName("returnData")
    @Expose
    private List<Slot> slots = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
