/*
 * Decodes a flat JSON object with result and url keys and no surrounding envelope; each getter
 * returns null when its key is absent.
 */
package app.url;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UrlResult {

    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("url")
    @Expose
    private String url;

    public String getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }
}
