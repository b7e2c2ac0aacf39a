/*
 * Maps a reply whose returnData holds PatientInfo records, alongside the returnCode, message and
 * return_SessionIdentifier strings. It is Serializable, and Gson builds the List as an ArrayList,
 * so a whole response with its records can be written with Java serialization.
 */
package app.patient5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PatientResponse implements Serializable {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * This is null when the JSON has no returnData key or sets it to null. Otherwise it holds one
     * PatientInfo per array element, in array order.
     */
    @SerializedName("returnData")
    @Expose
    private List<PatientInfo> returnData = null;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public List<PatientInfo> getReturnData() {
        return returnData;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
