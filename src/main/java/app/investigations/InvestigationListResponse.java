/*
 * Gson reads the investigation list into this class: returnCode, the session identifier and the
 * returnData array as Investigation rows.
 */
package app.investigations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getPatientInvestigations: the patient's investigations.
 */
public class InvestigationListResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;

    /**
     * Null, not empty, when the reply has no returnData key; an empty JSON array gives an empty
     * list.
     */
    @SerializedName("returnData")
    @Expose
    private List<Investigation> investigations;

    public String getReturnCode() {
        return returnCode;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public List<Investigation> getInvestigations() {
        return investigations;
    }
}
