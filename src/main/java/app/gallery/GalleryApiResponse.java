/*
 * Gson reads the getGallery reply into this class: returnCode, the session identifier and the
 * returnData list of GalleryItem rows, each returned by its getter.
 */
package app.gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to getGallery: the organisation's gallery images.
 */
public class GalleryApiResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;

    /**
     * Gson leaves this null when the reply has no returnData key, and the getter passes that null
     * on.
     */
    @SerializedName("returnData")
    @Expose
    private List<GalleryItem> returnData;

    public String getReturnCode() {
        return returnCode;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public List<GalleryItem> getReturnData() {
        return returnData;
    }
}
