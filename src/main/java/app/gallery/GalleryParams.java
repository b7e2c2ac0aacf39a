package app.gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of a GalleryRequest: the organisation whose gallery is listed.
 */
public class GalleryParams {

    @SerializedName("org_id")
    @Expose
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
