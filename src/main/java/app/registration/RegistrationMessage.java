/*
 * Maps one returnData element of RegistrationResponse and reads only its message key. Gson ignores
 * any other keys in that element.
 */
package app.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationMessage {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
