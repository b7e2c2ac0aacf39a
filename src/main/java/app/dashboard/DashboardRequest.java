/*
 * Wraps a DashboardItemId with a process id and an environment in the dataJSON envelope that Gson
 * serializes. The result is JSON such as
 * {"dataJSON":{"inv_id":...},"process_id":...,"environment":...}.
 */
package app.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Encapsulates MainDashboard Data Object
public class DashboardRequest {

    /**
     * If this is left unset it is null, and Gson's default settings omit the dataJSON key
     * entirely.
     */
    @SerializedName("dataJSON")
    @Expose
    private DashboardItemId data;
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(DashboardItemId data) {
        this.data = data;
    }
}
