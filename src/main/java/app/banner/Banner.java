/*
 * Models one banner record read from a BannerResponse: ids, image URL, sequence, target type and
 * value, and two timestamps, all kept as strings. Gson builds instances through the empty
 * constructor and fills the fields by their serialized names. The eight-argument constructor lets
 * code build a banner directly.
 */
package app.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {
    @SerializedName("banner_id")
    @Expose
    private String bannerId;

    @SerializedName("org_id")
    @Expose
    private String orgId;

    @SerializedName("banner_url")
    @Expose
    private String bannerUrl;

    /**
     * Kept as text, so comparing two sequences as strings puts "10" before "2".
     */
    @SerializedName("banner_seq")
    @Expose
    private String bannerSeq;

    @SerializedName("banner_target_type")
    @Expose
    private String bannerTargetType;

    @SerializedName("banner_target_value")
    @Expose
    private String bannerTargetValue;

    @SerializedName("create_timestamp")
    @Expose
    private String createTimestamp;

    @SerializedName("modify_timestamp")
    @Expose
    private String modifyTimestamp;

    /**
     * The class also declares an eight-argument constructor, so this empty one is what keeps a
     * no-argument constructor available for Gson.
     */
    public Banner() {
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerSeq() {
        return bannerSeq;
    }

    public String getBannerTargetType() {
        return bannerTargetType;
    }

    public String getBannerTargetValue() {
        return bannerTargetValue;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Takes the fields in declaration order. All eight are strings, so swapping two arguments
     * still compiles and silently puts values in the wrong fields.
     */
    public Banner(String bannerId, String orgId, String bannerUrl, String bannerSeq, String bannerTargetType, String bannerTargetValue, String createTimestamp, String modifyTimestamp) {
        this.bannerId = bannerId;
        this.orgId = orgId;
        this.bannerUrl = bannerUrl;
        this.bannerSeq = bannerSeq;
        this.bannerTargetType = bannerTargetType;
        this.bannerTargetValue = bannerTargetValue;
        this.createTimestamp = createTimestamp;
        this.modifyTimestamp = modifyTimestamp;
    }
}
