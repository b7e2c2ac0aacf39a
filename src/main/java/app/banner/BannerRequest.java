/*
 * Wraps an OrgRequest with a process id and an environment in the dataJSON envelope that Gson
 * serializes. Unlike the appointment and auth requests, it does not implement Serializable.
 */
package app.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Encapsulates Org ID Object
public class BannerRequest {

    /**
     * The org id travels nested, as {"dataJSON":{"org_id":...}}.
     */
    @SerializedName("dataJSON")
    @Expose
    private OrgRequest data;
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

    public void setData(OrgRequest data) {
        this.data = data;
    }
}
