/*
 * Gson reads one investigation's details into this class: returnCode, the session identifier and
 * the returnData rows as ResultItem objects from the investigationresult package.
 */
package app.investigation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getPatientInvestigationDetails: the result rows of one investigation.
 */
public class InvestigationResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;

    /**
     * Rows come in with null for any missing key. ResultItem.prepare turns those nulls into empty
     * strings, so call it before relying on its getters being non-null.
     */
    @SerializedName("returnData")
    @Expose
    private List<app.investigationresult.ResultItem> investigations;

    public String getReturnCode() {
        return returnCode;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public List<app.investigationresult.ResultItem> getInvestigations() {
        return investigations;
    }
}
