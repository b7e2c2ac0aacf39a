/*
 * Reply to a medicine reminder request, exposing only the return code and session identifier.
 */
package app.medicine2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicineResponse {
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Stays null if the reply lacks returnData, unlike the empty-list default in the appointment
     * and booking replies.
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
