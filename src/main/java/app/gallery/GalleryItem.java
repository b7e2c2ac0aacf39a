/*
 * Holds one gallery image row as Strings. Gson fills it from the reply's snake_case keys through
 * the no-argument constructor, or the eleven-argument constructor sets every field directly.
 * Getters return every field except the two timestamps.
 */
package app.gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image of an organisation's gallery, as stored in org_image_gallery.
 */
public class GalleryItem {

    /**
     * Every field stays null when its key is missing from the reply, because nothing here
     * substitutes a default.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("org_id")
    @Expose
    private String orgId;

    @SerializedName("gallery_name")
    @Expose
    private String galleryName;

    /**
     * Kept as the String the reply sends and never parsed into a date here.
     */
    @SerializedName("gallery_date")
    @Expose
    private String galleryDate;

    /**
     * The image address as the reply sends it, which nothing here checks or completes.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("alt_text")
    @Expose
    private String altText;

    /**
     * text_1 to text_3 are three free-text slots that getText1 to getText3 return unchanged.
     */
    @SerializedName("text_1")
    @Expose
    private String text1;

    @SerializedName("text_2")
    @Expose
    private String text2;

    @SerializedName("text_3")
    @Expose
    private String text3;

    @SerializedName("create_timestamp")
    @Expose
    private String createTimestamp;

    @SerializedName("modify_timestamp")
    @Expose
    private String modifyTimestamp;

    /**
     * Gson uses this when parsing.
     */
    public GalleryItem() {
    }

    /**
     * Keep the order: id, org id, gallery name, gallery date, image url, alt text, text 1 to 3, create time, modify time.
     */
    public GalleryItem(String id, String orgId, String galleryName, String galleryDate, String imageUrl, String altText, String text1, String text2, String text3, String createTimestamp, String modifyTimestamp) {
        // All eleven parameters are Strings, so two swapped arguments still compile and only show
        // up as fields holding each other's values.
        this.id = id;
        this.orgId = orgId;
        this.galleryName = galleryName;
        this.galleryDate = galleryDate;
        this.imageUrl = imageUrl;
        this.altText = altText;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.createTimestamp = createTimestamp;
        this.modifyTimestamp = modifyTimestamp;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public String getGalleryDate() {
        return galleryDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAltText() {
        return altText;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }
}
