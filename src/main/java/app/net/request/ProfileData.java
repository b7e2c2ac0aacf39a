/*
 * Payload for a profile request's dataJSON object. It combines the organisation id, the person's
 * name, email and phone with a suggestion and its feedback type. Every field is a String written
 * under a snake_case key, and only setters exist, so the object is filled in and serialized, never
 * read back.
 */
package app.net.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileData {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    /**
     * The blank line below does not detach these annotations; they still apply to lastName, which
     * is sent as last_name.
     */
    @SerializedName("last_name")
    @Expose

    private String lastName;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("suggestion")
    @Expose
    private String suggestion;
    @SerializedName("feedback_type")
    @Expose
    private String feedbackType;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
