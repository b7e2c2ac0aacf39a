package app.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notification of the patient's history: its id, its date ("yyyy-MM-dd HH:mm:ss") and its
 * payload, a JSON text read into a PushMessage.
 */
public class PushItem implements Serializable {

    @SerializedName("push_message_id")
    @Expose
    private String pushMessageId;

    @SerializedName("push_date")
    @Expose
    private String date;

    @SerializedName("push_payload")
    @Expose
    private String payload;

    public String getPushMessageId() {
        return pushMessageId;
    }

    public String getDate() {
        return date;
    }

    public String getPayload() {
        return payload;
    }
}
