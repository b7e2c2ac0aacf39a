/*
 * Holds one organization record mapped from JSON by Gson. Each field is bound to a snake_case key
 * by @SerializedName and marked @Expose, so it is kept when Gson is set to include only exposed
 * fields. Gson creates an instance through the no-arg constructor and then sets fields by
 * reflection, while the twenty-argument constructor builds one by hand in the same field order.
 * Every value, including coordinates and timestamps, stays a String exactly as sent, and the
 * getters only read it back.
 */
package app.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrganizationInfo {
    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("org_name")
    @Expose
    private String orgName;
    @SerializedName("org_description")
    @Expose
    private String orgDescription;
    @SerializedName("org_phone")
    @Expose
    private String orgPhone;
    @SerializedName("org_address")
    @Expose
    private String orgAddress;
    @SerializedName("org_city")
    @Expose
    private String orgCity;
    @SerializedName("org_state")
    @Expose
    private String orgState;
    /**
     * Latitude and longitude arrive as text, so a caller must parse them, for example "12.5"
     * through Double.parseDouble. A missing key leaves the field null.
     */
    @SerializedName("org_latitude")
    @Expose
    private String orgLatitude;
    @SerializedName("org_longitude")
    @Expose
    private String orgLongitude;
    /**
     * Gson matches this key character for character, so orgThumbnail stays null unless the payload
     * uses exactly this spelling.
     */
    @SerializedName("org_thumnail")
    @Expose
    private String orgThumbnail;
    @SerializedName("org_aboutus_url")
    @Expose
    private String orgAboutUsUrl;
    @SerializedName("org_services_url")
    @Expose
    private String orgServicesUrl;
    @SerializedName("org_insurance_url")
    @Expose
    private String orgInsuranceUrl;
    @SerializedName("org_news_url")
    @Expose
    private String orgNewsUrl;
    /**
     * The keys text_1 to text_4 are stored as-is with no processing, each in its own field.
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
    @SerializedName("text_4")
    @Expose
    private String text4;
    /**
     * Both timestamps stay raw strings; no date format is parsed or checked here.
     */
    @SerializedName("create_timestamp")
    @Expose
    private String createTimestamp;
    @SerializedName("modify_timestamp")
    @Expose
    private String modifyTimestamp;

    /**
     * Gson runs this no-arg constructor to create the object before it sets fields by reflection.
     */
    public OrganizationInfo(){}

    public String getOrgAboutUsUrl() {
        return orgAboutUsUrl;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgCity() {
        return orgCity;
    }

    public String getOrgDescription() {
        return orgDescription;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgInsuranceUrl() {
        return orgInsuranceUrl;
    }

    public String getOrgLatitude() {
        return orgLatitude;
    }

    public String getOrgLongitude() {
        return orgLongitude;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgNewsUrl() {
        return orgNewsUrl;
    }

    public String getOrgPhone() {
        return orgPhone;
    }

    public String getOrgServicesUrl() {
        return orgServicesUrl;
    }

    public String getOrgState() {
        return orgState;
    }

    public String getOrgThumbnail() {
        return orgThumbnail;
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

    public String getText4() {
        return text4;
    }

    /**
     * Arguments follow the field order one for one. Since all twenty are Strings, swapping two at
     * a call site still compiles and quietly stores values in the wrong fields.
     */
    public OrganizationInfo(String orgId, String orgName, String orgDescription, String orgPhone, String orgAddress, String orgCity, String orgState, String orgLatitude, String orgLongitude, String orgThumbnail, String orgAboutUsUrl, String orgServicesUrl, String orgInsuranceUrl, String orgNewsUrl, String text1, String text2, String text3, String text4, String createTimestamp, String modifyTimestamp) {
        this.orgId = orgId;
        this.orgName = orgName;
        this.orgDescription = orgDescription;
        this.orgPhone = orgPhone;
        this.orgAddress = orgAddress;
        this.orgCity = orgCity;
        this.orgState = orgState;
        this.orgLatitude = orgLatitude;
        this.orgLongitude = orgLongitude;
        this.orgThumbnail = orgThumbnail;
        this.orgAboutUsUrl = orgAboutUsUrl;
        this.orgServicesUrl = orgServicesUrl;
        this.orgInsuranceUrl = orgInsuranceUrl;
        this.orgNewsUrl = orgNewsUrl;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.createTimestamp = createTimestamp;
        this.modifyTimestamp = modifyTimestamp;
    }
}
