/*
 * Carries a single org_id, which NewsRequest nests as its dataJSON object.
 */
package app.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsOrgFilter {
    @SerializedName("org_id")
    @Expose
    private String orgId;

    public void setOrgId(final String orgId) {
        this.orgId = orgId;
    }
}
