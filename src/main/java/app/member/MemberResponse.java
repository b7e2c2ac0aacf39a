/*
 * Gson target for a member reply. It gives access to the returnCode and return_SessionIdentifier
 * strings.
 */
package app.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MemberResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * This starts as an empty list, because Gson uses the no-arg constructor. A reply without
     * returnData therefore leaves it empty, not null, unlike LookupResponse.
     */
    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = new ArrayList<Object>();

    public String getReturnCode() {
        return returnCode;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
