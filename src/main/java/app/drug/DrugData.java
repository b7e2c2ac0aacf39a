/*
 * Payload for a drug request's dataJSON object: the medicine name under mdcn_name and the creating
 * patient's id under created_by_patient_id. It is filled by setters and only serialized.
 */
package app.drug;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrugData {

    @SerializedName("mdcn_name")
    @Expose
    private String mdcnName;
    @SerializedName("created_by_patient_id")
    @Expose
    private String createdByPatientId;

    public void setCreatedByPatientId(String createdByPatientId) {
        this.createdByPatientId = createdByPatientId;
    }

    public void setMdcnName(String mdcnName) {
        this.mdcnName = mdcnName;
    }
}
