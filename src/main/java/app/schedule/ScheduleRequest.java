/*
 * Envelope for a schedule call: the process_id and environment strings, plus a DoctorOrgRequest
 * nested under dataJSON. Unset fields stay null and are normally left out.
 */
package app.schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private DoctorOrgRequest data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(DoctorOrgRequest data) {
        this.data = data;
    }

}
