package app.investigation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

//this class is used to fetch list of investigation
public class InvestigationList {

    /**
     * Stays null when the response has no "returnData", so callers must check before iterating.
     */
    @SerializedName("returnData")
    @Expose
    private ArrayList<Investigation> investigations = null;

    public ArrayList<Investigation> getInvestigations() {
        return investigations;
    }

}
