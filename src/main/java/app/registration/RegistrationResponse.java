/*
 * Maps the registration reply and gives access to returnCode, return_SessionIdentifier and a list
 * of RegistrationMessage entries.
 */
package app.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RegistrationResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Gson builds this class through its no-argument constructor, so the field starts as an empty
     * ArrayList. A reply without returnData leaves the getter returning an empty list, but an
     * explicit JSON null replaces it with null.
     */
    @SerializedName("returnData")
    @Expose
    private List<RegistrationMessage> returnData = new ArrayList<>();

    public String getReturnCode() {
        return returnCode;
    }

    public List<RegistrationMessage> getReturnData() {
        return returnData;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }
}
