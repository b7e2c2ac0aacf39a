/*
 * Payload under the dataJSON key of ScheduleRequest. Gson writes it as org_id and doctor_id, both
 * as JSON strings.
 */
package app.schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorOrgRequest {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("doctor_id")
    @Expose
    private String doctorId;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

}
