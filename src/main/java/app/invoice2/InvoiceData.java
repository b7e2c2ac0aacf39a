/*
 * Carries an invoice record as the dataJSON member of InvoiceRequest, and Gson serializes it into
 * an object whose keys all begin with p_. Every field is a String with a setter and no getter.
 * Values go out exactly as the caller set them, since nothing here parses, trims or validates
 * them. Unset fields stay null.
 */
package app.invoice2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceData {

    @SerializedName("p_org_id")
    @Expose
    private String orgId;
    @SerializedName("p_patient_id")
    @Expose
    private String patientId;
    @SerializedName("p_category_id")
    @Expose
    private String categoryId;
    @SerializedName("p_category")
    @Expose
    private String category;
    @SerializedName("p_inv_name")
    @Expose
    private String invName;
    @SerializedName("p_inv_type")
    @Expose
    private String invType;
    @SerializedName("p_inv_doctor")
    @Expose
    private String invDoctor;
    /**
     * Date and time travel as two separate plain strings. Whatever format the caller uses is sent
     * as is, because nothing here checks or combines them.
     */
    @SerializedName("p_inv_date")
    @Expose
    private String invDate;
    @SerializedName("p_inv_time")
    @Expose
    private String invTime;
    @SerializedName("p_inv_remarks")
    @Expose
    private String invRemarks;
    @SerializedName("p_record_type")
    @Expose
    private String recordType;
    /**
     * Only a string is stored here, and no file bytes are part of this payload.
     */
    @SerializedName("p_upload_file_url")
    @Expose
    private String uploadFileUrl;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setInvDate(String invDate) {
        this.invDate = invDate;
    }

    public void setInvDoctor(String invDoctor) {
        this.invDoctor = invDoctor;
    }

    public void setInvName(String invName) {
        this.invName = invName;
    }

    public void setInvRemarks(String invRemarks) {
        this.invRemarks = invRemarks;
    }

    public void setInvTime(String invTime) {
        this.invTime = invTime;
    }

    public void setInvType(String invType) {
        this.invType = invType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setUploadFileUrl(String uploadFileUrl) {
        this.uploadFileUrl = uploadFileUrl;
    }
}
