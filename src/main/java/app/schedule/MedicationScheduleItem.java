package app.schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One medicine of the organisation's medication list, as stored in org_medication.
 */
public class MedicationScheduleItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("mdcn_code")
    @Expose
    private String mdcnCode;

    @SerializedName("mdcn_description")
    @Expose
    private String mdcnDescription;

    @SerializedName("mdcn_manufacturer")
    @Expose
    private String mdcnManufacturer;

    @SerializedName("mdcn_name")
    @Expose
    private String mdcnName;

    /**
     * Gson uses this when parsing.
     */
    public MedicationScheduleItem() {
    }

    /**
     * Keep the order: id, code, description, manufacturer, name (the column order of org_medication reads).
     */
    public MedicationScheduleItem(String id, String mdcnCode, String mdcnDescription, String mdcnManufacturer, String mdcnName) {
        this.id = id;
        this.mdcnCode = mdcnCode;
        this.mdcnDescription = mdcnDescription;
        this.mdcnManufacturer = mdcnManufacturer;
        this.mdcnName = mdcnName;
    }

    public String getId() {
        return id;
    }

    public String getMdcnCode() {
        return mdcnCode;
    }

    public String getMdcnDescription() {
        return mdcnDescription;
    }

    public String getMdcnManufacturer() {
        return mdcnManufacturer;
    }

    public String getMdcnName() {
        return mdcnName;
    }
}
