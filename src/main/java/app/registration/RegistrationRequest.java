/*
 * Wraps a PatientRegistration under dataJSON alongside the process_id and environment strings, the
 * same envelope as the login, verification and invoice requests. The caller sets all three before
 * handing the object to Gson.
 */
package app.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    @SerializedName("dataJSON")
    @Expose
    private PatientRegistration dataJson;


    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(PatientRegistration dataJson) {
        this.dataJson = dataJson;
    }
}
