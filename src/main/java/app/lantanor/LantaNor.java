/*
 * Holds one panel entry that Gson reads from the returnData list of LantaNorResponse. Its five
 * string fields are filled only by deserialization, since the class has no setters, and the
 * getters return them unchanged. Any key missing from the JSON leaves its field null.
 */
package app.lantanor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 Panel entry of LantaNorResponse
 ********************************************************************************************************************/
public class LantaNor {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("org_panel_label")
    @Expose
    private String lantaNorLabel;

    @SerializedName("org_panel_thumbnail_type")
    @Expose
    private String lantaNorThumbnailType;

    @SerializedName("org_panel_thumbnail_img_url")
    @Expose
    private String lantaNorThumbnailImgUrl;

    @SerializedName("org_panel_details")
    @Expose
    private String lantaNorDetails;


    public String getPanelId() {
        return id;
    }

    public String getDetails() {
        return lantaNorDetails;
    }

    public String getLabel() {
        return lantaNorLabel;
    }

    public String getThumbnailImgUrl() {
        return lantaNorThumbnailImgUrl;
    }

    public String getThumbnailType() {
        return lantaNorThumbnailType;
    }
}
