/*
 * Wraps parent_patient_id, which ProcessRequest sends as its dataJSON object. It can only be
 * written here, through the setter; there is no getter.
 */
package app.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParentPatientData {
    @SerializedName("parent_patient_id")
    @Expose
    private String parentPatientId;

    public void setParentPatientId(final String parentPatientId) {
        this.parentPatientId = parentPatientId;
    }
}
