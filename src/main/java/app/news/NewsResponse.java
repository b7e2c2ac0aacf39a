/*
 * Gson target for the news reply, holding returnCode, the session identifier and the returnData
 * list of NewsItem.
 */
package app.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsResponse {

    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("return_SessionIdentifier")
    @Expose
    private String sessionId;
    /**
     * Starts as null, so getNewsItems returns null when returnData is absent; callers must check
     * for null before iterating.
     */
    @SerializedName("returnData")
    @Expose
    private List<NewsItem> newsItems = null;

    public String getReturnCode() {
        return returnCode;
    }

    public List<NewsItem> getNewsItems() {
        return newsItems;
    }

    public String getSessionId() {
        return sessionId;
    }
}
