/*
 * Gson target for a schedule reply. It carries returnCode, return_SessionIdentifier and a typed
 * list of ScheduleSlot entries.
 */
package app.schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScheduleResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Because the element type is ScheduleSlot, Gson builds one slot per array element. The list
     * starts empty, so a missing key gives an empty list.
     */
    @SerializedName("returnData")
    @Expose
    private List<ScheduleSlot> returnData = new ArrayList<ScheduleSlot>();

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * This returns the held list itself, so changes made by callers show in this response.
     */
    public List<ScheduleSlot> getReturnData() {
        return returnData;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
