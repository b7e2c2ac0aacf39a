/*
 * Holds one row of the patient's investigation list as Gson reads it: eleven String fields mapped
 * from the reply's snake_case keys, each returned unchanged by its getter.
 */
package app.investigations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One investigation of the patient's list.
 */
public class Investigation {

    /**
     * docId holds the inv_id key and testName holds inv_name, so the Java names differ from the
     * JSON ones.
     */
    @SerializedName("inv_id")
    @Expose
    private String docId;

    @SerializedName("inv_name")
    @Expose
    private String testName;

    @SerializedName("lab_name")
    @Expose
    private String labName;

    /**
     * Kept as the raw String the reply sends, and nothing here reads it as a boolean.
     */
    @SerializedName("display_flag")
    @Expose
    private String displayFlag;

    @SerializedName("doctor_name")
    @Expose
    private String doctorName;

    /**
     * Date and time come in as two separate Strings, and nothing here combines or parses them.
     */
    @SerializedName("inv_date")
    @Expose
    private String date;

    @SerializedName("inv_time")
    @Expose
    private String time;

    @SerializedName("inv_remarks")
    @Expose
    private String remarks;

    /**
     * Like every field here, this is null when the reply leaves out inv_spec_no.
     */
    @SerializedName("inv_spec_no")
    @Expose
    private String specimenNo;

    @SerializedName("inv_url")
    @Expose
    private String url;

    @SerializedName("section_key")
    @Expose
    private String sectionKey;

    public String getDocId() {
        return docId;
    }

    public String getTestName() {
        return testName;
    }

    public String getLabName() {
        return labName;
    }

    public String getDisplayFlag() {
        return displayFlag;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSpecimenNo() {
        return specimenNo;
    }

    public String getUrl() {
        return url;
    }

    public String getSectionKey() {
        return sectionKey;
    }
}
