/*
 * Holds one speciality of an organization, either filled by Gson from SpecialityResponse's
 * returnData or built by the five-argument constructor. The getters expose id, org_id and the
 * name; both timestamps are stored but have no getter.
 */
package app.speciality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*******************************************************************************************************************
 POJO class. Speciality details.
 ********************************************************************************************************************/
public class Speciality {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("org_id")
    @Expose
    private String orgId;

    @SerializedName("speciality_name")
    @Expose
    private String specialityName;

    @SerializedName("create_timestamp")
    @Expose
    private String createTimestamp;

    @SerializedName("modify_timestamp")
    @Expose
    private String modifyTimestamp;

    public String getSpecialityId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getName() {
        return specialityName;
    }

    /**
     * Gson can use this empty constructor to create instances; every field stays null until the
     * JSON is applied.
     */
    public Speciality() {
    }

    /**
     * Arguments follow field order and are all strings, so swapping two of them still compiles
     * without error.
     */
    public Speciality(String id, String orgId, String specialityName, String createTimestamp, String modifyTimestamp) {
        this.id = id;
        this.orgId = orgId;
        this.specialityName = specialityName;
        this.createTimestamp = createTimestamp;
        this.modifyTimestamp = modifyTimestamp;
    }

}
