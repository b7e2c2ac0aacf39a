/*
 * Reply to the patient profile request. It holds the return code, the session identifier and a
 * list of PatientProfile entries that Gson reads from returnData.
 */
package app.patient2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*******************************************************************************************************************
 Response class. Getting patient profile details.
 ********************************************************************************************************************/
public class PatientResponse {
    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String returnSessionIdentifier;

    /**
     * The field is named patients but is bound to returnData. It starts null, so getPatients
     * returns null when the key is absent, and the JSON must send an array even for a single
     * profile.
     */
    @SerializedName("returnData")
    @Expose
    private List<PatientProfile> patients = null;

    public String getCode() {
        return returnCode;
    }

    public List<PatientProfile> getPatients() {
        return patients;
    }

    public String getSessionId() {
        return returnSessionIdentifier;
    }

}
