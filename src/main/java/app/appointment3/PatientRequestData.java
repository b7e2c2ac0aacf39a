/*
 * Carries the patient id and mobile number that AppointmentRequest nests under dataJSON,
 * serialized as patient_id and p_mobile_no. Either one stays null until its setter is called.
 */
package app.appointment3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientRequestData {

    @SerializedName("patient_id")
    @Expose
    private String patientId;
    @SerializedName("p_mobile_no")
    @Expose
    private String mobileNo;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

}
