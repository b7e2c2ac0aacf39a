/*
 * Holds one prescription that Gson reads from the returnData list of PrescriptionResponse. Every
 * field is a string, and each getter returns one field unchanged. It implements Serializable, and
 * since all fields are strings the whole object can be serialized as is.
 */
package app.prescription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * POJO class. Prescription details.
 */

public class Prescription implements Serializable {


    /**
     * Returned by getPrescriptionId, not by a getter named after the field.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Date and time come as two separate strings; getDate and getTime return them without parsing.
     */
    @SerializedName("presc_date")
    @Expose
    private String prescDate;

    @SerializedName("presc_time")
    @Expose
    private String prescTime;

    @SerializedName("doctor")
    @Expose
    private String doctor;

    @SerializedName("presc_diagnosis")
    @Expose
    private String prescDiagnosis;

    /**
     * Plain string that is never checked here; it is null when the JSON has no consult_url key.
     */
    @SerializedName("consult_url")
    @Expose
    private String consultUrl;

    /**
     * The prescription's own fields, for one without a document (My_Prescription_Details):
     * medicines "name~frequency~dosage" and investigations, each comma-separated.
     */
    @SerializedName("medications")
    @Expose
    private String medications;

    @SerializedName("investigations")
    @Expose
    private String investigations;

    @SerializedName("presc_comments")
    @Expose
    private String comments;

    /**
     * Returned as text by getFollowUpDate, so whatever date format the server sends is passed on
     * as is.
     */
    @SerializedName("follow_up_date")
    @Expose
    private String followUpDate;

    public String getConsultUrl() {
        return consultUrl;
    }

    public String getDoctor() {
        return doctor;
    }

    public String getPrescriptionId() {
        return id;
    }

    public String getDate() {
        return prescDate;
    }

    public String getDiagnosis() {
        return prescDiagnosis;
    }

    public String getTime() {
        return prescTime;
    }

    public String getMedications() {
        return medications;
    }

    public String getInvestigations() {
        return investigations;
    }

    public String getComments() {
        return comments;
    }

    public String getFollowUpDate() {
        return followUpDate;
    }
}
