/*
 * Reply envelope that Gson fills with a return code, a list of Medication rows and a session
 * identifier read from return_SessionIdentifier.
 */
package app.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicationResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("returnData")
    @Expose
    private List<Medication> returnData = null;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;

    public String getReturnCode() {
        return returnCode;
    }

    public List<Medication> getReturnData() {
        return returnData;
    }
    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
