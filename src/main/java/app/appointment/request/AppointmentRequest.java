/*
 * Wraps an AppointmentData with a process id and an environment into the JSON envelope that Gson
 * writes, for example {"dataJSON":{...},"process_id":...,"environment":...}. There is no
 * constructor that takes these values, so each one is set through its setter before the object is
 * serialized.
 */
package app.appointment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Encapsulates Appointment Data Object
public class AppointmentRequest implements Serializable {

    /**
     * The nested object is written as a JSON object under "dataJSON", not as a string.
     */
    @SerializedName("dataJSON")
    @Expose
    private AppointmentData data;
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;

    public void setData(AppointmentData data) {
        this.data = data;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

}
