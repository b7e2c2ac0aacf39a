/*
 * Reply to the medicine request. Gson fills the return code, the session identifier and a list of
 * Medicine reminders from returnData, and the getters read them back unchanged.
 */
package app.medicine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*******************************************************************************************************************
 Response class. Response of medicine reminder lists.
 ********************************************************************************************************************/
public class MedicineResponse {
    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String returnSessionIdentifier;

    /**
     * Null when the JSON omits returnData, unlike PrescriptionResponse and SpecialityResponse,
     * which start from an empty list.
     */
    @SerializedName("returnData")
    @Expose
    private List<Medicine> returnData = null;

    public String getCode() {
        return returnCode;
    }

    public String getSessionId() {
        return returnSessionIdentifier;
    }

    public List<Medicine> getMedicines() {
        return returnData;
    }
}
