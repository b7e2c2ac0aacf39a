/*
 * Receives the decoded reply to an appointment request: a return code, a session identifier and
 * the AppointmentItem records under returnData.
 */
package app.appointment3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppointmentResponse {

    @SerializedName("returnCode")
    @Expose
    private String code;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Initialised to an empty list, so getItems returns an empty list rather than null when
     * returnData is absent. This works because Gson builds the class through its implicit no-arg
     * constructor, which runs this initializer.
     */
    @SerializedName("returnData")
    @Expose
    private List<AppointmentItem> items = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public List<AppointmentItem> getItems() {
        return items;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
