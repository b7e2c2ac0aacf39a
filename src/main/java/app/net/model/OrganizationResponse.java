/*
 * Gson target for the organization list reply: returnCode, the session identifier and the
 * returnData array of OrganizationInfo.
 */
package app.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrganizationResponse {
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionId;
    /**
     * Starts as an empty list, so a reply without returnData gives an empty list rather than null;
     * an explicit JSON null still sets it to null.
     */
    @SerializedName("returnData")
    @Expose
    private List<OrganizationInfo> organizations = new ArrayList<>();

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * Returns the held list itself, so changes made by a caller show in this response.
     */
    public List<OrganizationInfo> getOrganizations() {
        return organizations;
    }

    public String getSessionId() {
        return sessionId;
    }
}
