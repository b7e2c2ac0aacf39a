package app.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Data part of the Org ID request
public class OrgRequest {

    /**
     * This is the only payload field. With default Gson settings, an unset org_id is left out of
     * the JSON.
     */
    @SerializedName("org_id")
    @Expose
    private String orgId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
