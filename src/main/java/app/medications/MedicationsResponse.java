package app.medications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.schedule.MedicationScheduleItem;

/**
 * Reply to getMedications: the organisation's medicine list, one org_medication row per item.
 */
public class MedicationsResponse {

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    /**
     * Null when the reply has no returnData.
     */
    @SerializedName("returnData")
    @Expose
    private List<MedicationScheduleItem> returnData;

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public List<MedicationScheduleItem> getReturnData() {
        return returnData;
    }
}
