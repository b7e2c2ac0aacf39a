/*
 * Holds the reply Gson reads for a banner request: a return code, a session identifier and a list
 * of Banner records.
 */
package app.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BannerResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Starts empty, so a reply with no returnData key yields an empty list rather than null. An
     * explicit JSON null still replaces it with null.
     */
    @SerializedName("returnData")
    @Expose
    private List<Banner> returnData = new ArrayList<>();

    public String getReturnCode() {
        return returnCode;
    }

    public List<Banner> getReturnData() {
        return returnData;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
