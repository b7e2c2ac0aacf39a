/*
 * The dataJSON payload of an OrganizationRequest, holding only org_id, which is written through
 * its setter.
 */
package app.organization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Organization {

    @SerializedName("org_id")
    @Expose
    private String orgId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
