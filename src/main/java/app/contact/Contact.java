/*
 * Holds one contact record as Gson decodes it from the returnData array of a ContactResponse, with
 * every value kept as a raw string. Gson uses the no-arg constructor and then sets fields by their
 * JSON keys, while the full constructor lets code build a contact directly. Getters expose every
 * field except the two timestamps.
 */
package app.contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contact {

    @SerializedName("id")
    @Expose
    private String contactId;
    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("contact_title")
    @Expose
    private String contactTitle;
    @SerializedName("contact_no")
    @Expose
    private String contactNo;
    @SerializedName("contact_seq")
    @Expose
    private String contactSeq;
    @SerializedName("text_1")
    @Expose
    private String text1;
    @SerializedName("text_2")
    @Expose
    private String text2;
    /**
     * The two timestamps have no getter; they are filled only by Gson or by the full constructor.
     */
    @SerializedName("create_timestamp")
    @Expose
    private String createTimestamp;
    @SerializedName("modify_timestamp")
    @Expose
    private String modifyTimestamp;

    public Contact() {
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getContactSeq() {
        return contactSeq;
    }

    public String getContactTitle() {
        return contactTitle;
    }

    public String getContactId() {
        return contactId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }


    /**
     * Arguments are stored as given, in field declaration order, with no checks, so null or empty
     * strings pass straight through.
     */
    public Contact(String contactId, String orgId, String contactTitle, String contactNo, String contactSeq, String text1, String text2, String createTimestamp, String modifyTimestamp) {
        this.contactId = contactId;
        this.orgId = orgId;
        this.contactTitle = contactTitle;
        this.contactNo = contactNo;
        this.contactSeq = contactSeq;
        this.text1 = text1;
        this.text2 = text2;
        this.createTimestamp = createTimestamp;
        this.modifyTimestamp = modifyTimestamp;

    }

}
