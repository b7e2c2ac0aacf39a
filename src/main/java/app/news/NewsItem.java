/*
 * One news entry as read by Gson: id, header label, detail text and date-time, all kept as raw
 * Strings and exposed only through getters.
 */
package app.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {
    @SerializedName("id")
    @Expose
    private String itemId;
    /**
     * Bound to the key header_lable exactly as written; the field stays null if the payload spells
     * it any other way.
     */
    @SerializedName("header_lable")
    @Expose
    private String headerLabel;
    @SerializedName("detail")
    @Expose
    private String detail;
    /**
     * The date-time is not parsed, so any ordering done on it compares text, not time.
     */
    @SerializedName("news_datetime")
    @Expose
    private String newsDateTime;

    public String getDetail() {
        return detail;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }

    public String getItemId() {
        return itemId;
    }

    public String getNewsDateTime() {
        return newsDateTime;
    }
}
