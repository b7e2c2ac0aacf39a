/*
 * Builds the outgoing envelope for a photo upload call: process_id, environment and a PhotoData
 * under dataJSON. Each part is set separately before Gson serializes the object.
 */
package app.photo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoRequest {
    @SerializedName("process_id")
    @Expose
    private String processId;

    @SerializedName("dataJSON")
    @Expose
    private PhotoData dataJson;

    @SerializedName("environment")
    @Expose
    private String environment;


    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(PhotoData dataJson) {
        this.dataJson = dataJson;
    }
}
