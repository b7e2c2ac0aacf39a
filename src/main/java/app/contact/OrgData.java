/*
 * Carries the org_id that ContactRequest sends under its dataJSON key.
 */
package app.contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgData {
    @SerializedName("org_id")
    @Expose
    private String orgId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

}
