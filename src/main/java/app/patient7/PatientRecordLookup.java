/*
 * Payload under the dataJSON key of PatientRequest. Gson writes id and pPatientId as the keys id
 * and p_patient_id.
 */
package app.patient7;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientRecordLookup {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("p_patient_id")
    @Expose
    private String pPatientId;

    public void setId(String id) {
        this.id = id;
    }

    public void setPPatientId(String pPatientId) {
        this.pPatientId = pPatientId;
    }

}
