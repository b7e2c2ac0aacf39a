/*
 * Carries the patient id and the photo, a single string under patient_photo, that PhotoRequest
 * sends under dataJSON; both are stored as given with no format or size check.
 */
package app.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoData {
    @SerializedName("patient_id")
    @Expose
    private String patientId;

    @SerializedName("patient_photo")
    @Expose
    private String patientPhoto;

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientPhoto(String patientPhoto) {
        this.patientPhoto = patientPhoto;
    }

}
