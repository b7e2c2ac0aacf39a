package app.organization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of the organisation: its id, title and YouTube link (".../embed/<video id>").
 */
public class VideoItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("video_title")
    @Expose
    private String title;
    @SerializedName("video_url")
    @Expose
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
