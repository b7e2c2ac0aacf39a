/*
 * Reply envelope that Gson fills with a message, a return code and the returnData list of Invoice
 * rows, all read through getters.
 */
package app.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoiceResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("returnData")
    @Expose
    private ArrayList<Invoice> returnData = null;

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public ArrayList<Invoice> getReturnData() {
        return returnData;
    }
}
