/*
 * Top-level profile request: Gson writes process_id, environment and the ProfileData payload as a
 * nested dataJSON object.
 */
package app.net.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;

    @SerializedName("environment")
    @Expose
    private String environment;

    /**
     * The JSON key comes from the annotation, not from the field name dataJsonRef, so setDataJson
     * fills dataJSON.
     */
    @SerializedName("dataJSON")
    @Expose
    private ProfileData dataJsonRef;


    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(ProfileData dataJsonRef) {
        this.dataJsonRef = dataJsonRef;
    }
}
