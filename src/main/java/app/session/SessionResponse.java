/*
 * Reply envelope that Gson fills with a return code, a returnData list and an error string. Only
 * returnCode and error have getters.
 */
package app.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SessionResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    @SerializedName("returnData")
    @Expose
    private List<Object> returnData = new ArrayList<>();

    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
