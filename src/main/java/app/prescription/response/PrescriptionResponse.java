/*
 * Reply envelope whose returnData list holds Investigation rows, alongside a message and a return
 * code. Gson fills it, and callers read it through getters.
 */
package app.prescription.response;

import app.investigation.Investigation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PrescriptionResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("returnData")
    @Expose
    private ArrayList<Investigation> returnData = null;

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public ArrayList<Investigation> getReturnData() {
        return returnData;
    }
}
