/*
 * Holds the fields that Gson writes inside a message request's dataJSON: organization, sender
 * patient id, recipient doctor id, subject, text and creating user. All of them are strings set
 * through setters. Any field left unset is omitted from the JSON under Gson's default settings.
 */
package app.message.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Data part of the Message request
public class MessageData {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("message_from_patient_id")
    @Expose
    private String messageFromPatientId;
    @SerializedName("message_to_doctor_id")
    @Expose
    private String messageToDoctorId;
    @SerializedName("message_subject")
    @Expose
    private String messageSubject;
    @SerializedName("message_text")
    @Expose
    private String messageText;
    /**
     * Set separately from the sender id, so the two can hold different values.
     */
    @SerializedName("create_user")
    @Expose
    private String createUser;

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setMessageFromPatientId(String messageFromPatientId) {
        this.messageFromPatientId = messageFromPatientId;
    }

    public void setMessageSubject(String messageSubject) {
        this.messageSubject = messageSubject;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMessageToDoctorId(String messageToDoctorId) {
        this.messageToDoctorId = messageToDoctorId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
