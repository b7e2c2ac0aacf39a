package app.speciality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 Request class. Sending org_id to get all specialities list.
 ********************************************************************************************************************/
public class SpecialityRequest {
    @SerializedName("environment")
    @Expose
    private String environment;

    @SerializedName("process_id")
    @Expose
    private String processId;

    /**
     * Sent as "dataJSON". Takes app.speciality.OrgRef, which carries only org_id, not the lantanor
     * class of the same name.
     */
    @SerializedName("dataJSON")
    @Expose
    private OrgRef data;

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setData(OrgRef data) {
        this.data = data;
    }

}
