/*
 * Builds the outgoing lookup body with process_id, environment and dataJSON. Setting data to a
 * LookupData makes dataJSON an empty object; leaving data null makes default Gson omit dataJSON
 * entirely.
 */
package app.lookup2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LookupRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private LookupData data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(LookupData data) {
        this.data = data;
    }

}
