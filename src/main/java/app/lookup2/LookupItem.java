/*
 * Holds one entry of id, code and name decoded from the returnData of LookupResponse. All three
 * are Strings that only Gson sets, and callers read them through the getters.
 */
package app.lookup2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LookupItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
