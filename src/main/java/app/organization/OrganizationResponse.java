/*
 * Gson target that carries a return code, a list of rows and a session identifier, all read only
 * through getters. No setters exist, so an instance gets its values only from deserializing a
 * reply.
 */
package app.organization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.net.model.OrganizationInfo;

import java.util.List;

/**
 * Reply envelope; returnData holds OrganizationInfo rows, not the Organization request payload.
 */
public class OrganizationResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("returnData")
    @Expose
    private List<OrganizationInfo> returnData = null;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;

    public String getReturnCode() {
        return returnCode;
    }

    public List<OrganizationInfo> getReturnData() {
        return returnData;
    }
    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
