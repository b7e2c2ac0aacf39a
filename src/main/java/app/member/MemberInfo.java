/*
 * Single-field payload that Gson writes as an object with one member_id key, which MemberRequest
 * carries under dataJSON.
 */
package app.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberInfo {

    @SerializedName("member_id")
    @Expose
    private String memberId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

}
