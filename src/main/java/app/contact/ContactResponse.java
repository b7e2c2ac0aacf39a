/*
 * Decodes the reply to a contact lookup, with Gson mapping each element of the returnData array to
 * a Contact.
 */
package app.contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContactResponse {
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    /**
     * Starts as an empty list through the implicit constructor, so getContacts yields an empty
     * list rather than null when returnData is absent.
     */
    @SerializedName("returnData")
    @Expose
    private List<Contact> contacts = new ArrayList<>();

    public String getReturnCode() {
        return returnCode;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

}
