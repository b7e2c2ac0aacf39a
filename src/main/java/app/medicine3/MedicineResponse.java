/*
 * Decodes the reply to a medicine reminder call, from which callers read only returnCode and the
 * session identifier.
 */
package app.medicine3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicineResponse {
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    /**
     * Starts null with no getter, so returnData is decoded but not exposed.
     */
    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = null;


    public String getReturnCode() {
        return returnCode;
    }


    public String getSessionIdentifier() {
        return sessionIdentifier;
    }


}
