/*
 * Gson reads the get_org_videos reply into this class: the returnCode, the session identifier and
 * the returnData array as VideoItem entries.
 */
package app.organization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to get_org_videos: the organisation's videos.
 */
public class VideoListResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionIdentifier;
    /**
     * Named videos although the key is returnData, and null when the reply leaves that key out.
     */
    @SerializedName("returnData")
    @Expose
    private List<VideoItem> videos;

    public String getReturnCode() {
        return returnCode;
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }
}
