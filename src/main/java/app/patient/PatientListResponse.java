/*
 * Gson target for the patient list reply: returnCode, the session identifier and the returnData
 * array of PatientInfo records.
 */
package app.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PatientListResponse {
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionId;
    /**
     * Starts as an empty list, so a reply without returnData gives an empty list rather than null;
     * an explicit JSON null still sets it to null.
     */
    @SerializedName("returnData")
    @Expose
    private List<PatientInfo> patients = new ArrayList<>();

    public String getReturnCode() {
        return returnCode;
    }

    public List<PatientInfo> getPatients() {
        return patients;
    }

    public String getSessionId() {
        return sessionId;
    }
}
