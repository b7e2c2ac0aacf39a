/*
 * Payload nested under dataJSON in LantaNorRequest, carrying org_id and org_panel. Both values are
 * strings and are written only through the setters.
 */
package app.lantanor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 Request class. Attached with LantaNorRequest class in dataJSON parameter of LantaNorRequest
 ********************************************************************************************************************/
public class OrgRef {

    @SerializedName("org_id")
    @Expose
    private String orgId;

    /**
     * The setter is named setPanel, but the value goes out under the org_panel key.
     */
    @SerializedName("org_panel")
    @Expose
    private String lantaNor;

    public void setOrgId(String orgid) {
        orgId = orgid;
    }

    public void setPanel(String panel) {
        lantaNor = panel;
    }
}
