/*
 * Receives the reply to an invoice call. Gson fills the fields from returnCode,
 * return_SessionIdentifier and returnData, and callers read the code and session identifier
 * through the two getters.
 */
package app.invoice2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Typed as List<Object>, so Gson turns each element into a generic map, list, string, number
     * or boolean rather than a model object.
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
