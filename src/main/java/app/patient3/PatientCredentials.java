/*
 * The dataJSON payload of a PatientSubmission, carrying org_id, user_id and password. Only setters
 * exist, so these values leave the object only when Gson serializes it.
 */
package app.patient3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientCredentials {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("password")
    @Expose
    private String password;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
