/*
 * Top-level booking request body, serialized as process_id, environment and a nested dataJSON
 * object taken from BookingData. Fields left null are omitted unless Gson is set to serialize
 * nulls.
 */
package app.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private BookingData dataJson;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(BookingData dataJson) {
        this.dataJson = dataJson;
    }
}
