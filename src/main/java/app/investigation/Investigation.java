/*
 * Describes one investigation entry as Gson decodes it, covering prescription approval details,
 * doctor, category, type, date and instructions. There are no setters, so fields are filled only
 * from JSON, and each getter returns the raw string from the reply, or null when that key was
 * missing. Dates and ids stay unparsed strings, leaving any conversion to callers.
 */
package app.investigation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Investigation {

    @SerializedName("inv_id")
    @Expose
    private String investigationId;
    @SerializedName("presc_investigation")
    @Expose
    private String prescInvestigation;
    @SerializedName("presc_approval_status")
    @Expose
    private String prescApprovalStatus;
    /**
     * The expiry is kept as a plain string; no date format is checked here.
     */
    @SerializedName("presc_approval_expiry")
    @Expose
    private String prescApprovalExpiry;
    @SerializedName("presc_investigation_status")
    @Expose
    private String prescInvestigationStatus;
    @SerializedName("doctor_name")
    @Expose
    private String doctorName;
    /**
     * Kept as one string exactly as received under booking_resource_ids.
     */
    @SerializedName("booking_resource_ids")
    @Expose
    private String bookingResourceIds;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("inv_type")
    @Expose
    private String investigationType;
    /**
     * Like the expiry, inv_date is not parsed or validated.
     */
    @SerializedName("inv_date")
    @Expose
    private String investigationDate;
    @SerializedName("inv_instructions")
    @Expose
    private String investigationInstructions;
    @SerializedName("doctor_id")
    @Expose
    private String doctorId;

    public String getBookingResourceIds() {
        return bookingResourceIds;
    }

    public String getCategoryId() {
    return categoryId;
}

    public String getCategoryName() {
        return categoryName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getInvestigationDate() {
        return investigationDate;
    }

    public String getInvestigationId() {
        return investigationId;
    }

    public String getInvestigationInstructions() {
        return investigationInstructions;
    }

    public String getInvestigationType() {
        return investigationType;
    }

    public String getPrescApprovalExpiry() {
        return prescApprovalExpiry;
    }

    public String getPrescApprovalStatus() {
        return prescApprovalStatus;
    }

    public String getPrescInvestigation() {
        return prescInvestigation;
    }

    public String getPrescInvestigationStatus() {
        return prescInvestigationStatus;
    }

}
