/*
 * Envelope for a member call: the process_id and environment strings, plus a MemberInfo nested
 * under dataJSON. Each part is set separately, and any part not set stays null.
 */
package app.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private MemberInfo data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(MemberInfo data) {
        this.data = data;
    }
}
