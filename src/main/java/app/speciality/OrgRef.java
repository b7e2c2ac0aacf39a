/*
 * Payload nested under dataJSON in SpecialityRequest, carrying only org_id.
 */
package app.speciality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 Request class. Attached with SpecialityRequest class in dataJSON parameter of SpecialityRequest
 ********************************************************************************************************************/
public class OrgRef {
    /**
     * Unlike app.lantanor.OrgRef, this class has no org_panel field, so only the organization id
     * is sent.
     */
    @SerializedName("org_id")
    @Expose
    private String orgId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
