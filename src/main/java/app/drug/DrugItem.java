/*
 * One entry of a drug reply's returnData list, giving the id and the medicine name read from the
 * mdcn_name key.
 */
package app.drug;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrugItem {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("mdcn_name")
    @Expose
    private String mdcnName;

    public String getId() {
        return id;
    }

    public String getMdcnName() {
        return mdcnName;
    }
}
