/*
 * Holds a single "message" string read from JSON. It appears as an element of the returnData list
 * in MessagesResponse.
 */
package app.patient4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public MessageResponse() {
    }

    public String getMessage() {
        return message;
    }
}
