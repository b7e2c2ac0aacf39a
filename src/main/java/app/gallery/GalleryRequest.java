/*
 * Request envelope that Gson serializes, where each setter fills one JSON key.
 */
package app.gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request envelope for getGallery.
 */
public class GalleryRequest {

    /**
     * setBaseUrl fills the environment key and setMethod fills process_id, so the Java names
     * differ from the keys.
     */
    @SerializedName("environment")
    @Expose
    private String baseUrl;

    @SerializedName("process_id")
    @Expose
    private String method;

    /**
     * By default Gson leaves null fields out of the JSON, so dataJSON is absent until setParams
     * runs.
     */
    @SerializedName("dataJSON")
    @Expose
    private GalleryParams params;

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(GalleryParams params) {
        this.params = params;
    }
}
