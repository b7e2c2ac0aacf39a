/*
 * Reply to the speciality request. It holds the return code, the session identifier and the
 * Speciality list that Gson reads from returnData, with getters that return them unchanged.
 */
package app.speciality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************************************************
 Response class. Responses of specialities lists
 ********************************************************************************************************************/
public class SpecialityResponse {
    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String returnSessionIdentifier;

    /**
     * Starts as an empty ArrayList, so getSpecialities returns an empty list instead of null when
     * the JSON has no returnData key. Gson replaces the list when the key carries an array.
     */
    @SerializedName("returnData")
    @Expose
    private List<Speciality> returnData = new ArrayList<>();


    public String getCode() {
        return returnCode;
    }

    public String getSessionId() {
        return returnSessionIdentifier;
    }

    public List<Speciality> getSpecialities() {
        return returnData;
    }
}
