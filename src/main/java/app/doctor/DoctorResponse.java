/*
 * Receives a decoded doctor lookup reply: a return code, a session identifier and the Doctor
 * records from returnData.
 */
package app.doctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DoctorResponse {

    @SerializedName("returnCode")
    @Expose
    private String code;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Starts as an empty list, so getDoctors returns an empty list rather than null when
     * returnData is missing from the JSON.
     */
    @SerializedName("returnData")
    @Expose
    private List<Doctor> doctors = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public List<Doctor> getDoctors() {
        return doctors;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
