/*
 * Reply to the prescription request. It holds the return code, the session identifier and the
 * Prescription list that Gson reads from returnData, and the getters return each one unchanged.
 */
package app.prescription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************************************************
 Response class. Response of prescription lists.
 ********************************************************************************************************************/
public class PrescriptionResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String returnSessionIdentifier;

    /**
     * Starts as an empty ArrayList, so getPrescriptions returns an empty list rather than null
     * when the JSON omits returnData. Gson replaces the list when the key carries an array.
     */
    @SerializedName("returnData")
    @Expose
    private List<Prescription> returnData = new ArrayList<>();

    public String getCode() {
        return returnCode;
    }

    public String getSessionId() {
        return returnSessionIdentifier;
    }

    public List<Prescription> getPrescriptions() {
        return returnData;
    }

}
