/*
 * Carries the org_id filter that DoctorRequest sends under dataJSON; it stays null until setOrgId
 * is called.
 */
package app.doctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorRequestData {

    @SerializedName("org_id")
    @Expose
    private String orgId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

}
