/*
 * Reply to a drug request whose returnData is parsed into typed DrugItem entries rather than
 * generic objects.
 */
package app.drug;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrugResponse {
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Stays null when the reply has no returnData key, so callers of getReturnData must check for
     * null.
     */
    @SerializedName("returnData")
    @Expose
    private List<DrugItem> returnData = null;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DrugItem> getReturnData() {
        return returnData;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
