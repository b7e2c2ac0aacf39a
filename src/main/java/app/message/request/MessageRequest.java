/*
 * Wraps a MessageData with a process id and an environment into the dataJSON envelope that Gson
 * serializes. The setters are the only way to fill it.
 */
package app.message.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Encapsulates Message Object
public class MessageRequest {

    /**
     * Written as a nested JSON object under "dataJSON".
     */
    @SerializedName("dataJSON")
    @Expose
    private MessageData data;
    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;

    public void setData(MessageData data) {
        this.data = data;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }


}
