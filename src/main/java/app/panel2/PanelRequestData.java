/*
 * Carries the org_id that PanelRequest nests under dataJSON; it stays null until setOrgId is
 * called.
 */
package app.panel2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PanelRequestData {

    @SerializedName("org_id")
    @Expose
    private String orgId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

}
