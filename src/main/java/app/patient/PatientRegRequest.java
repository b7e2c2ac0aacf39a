/*
 * Gson envelope for getPatientRegDetails that wraps a PatientRegData under dataJSON.
 */
package app.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request envelope for getPatientRegDetails.
 */
public class PatientRegRequest {

    /**
     * setApiKey fills the environment key and setAction fills process_id, so the Java names differ
     * from the JSON keys.
     */
    @SerializedName("environment")
    @Expose
    private String apiKey;

    @SerializedName("process_id")
    @Expose
    private String action;

    @SerializedName("dataJSON")
    @Expose
    private PatientRegData data;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(PatientRegData data) {
        this.data = data;
    }
}
