/*
 * Holds the dashboard reply that Gson reads: a return code, a session identifier and a list of
 * DashboardTile entries.
 */
package app.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Starts as null, so a reply without returnData makes getReturnData return null, and callers
     * must check for that before iterating.
     */
    @SerializedName("returnData")
    @Expose
    private List<DashboardTile> returnData = null;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DashboardTile> getReturnData() {
        return returnData;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
