package app.investigationresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One result row of an investigation: the component, its value, unit, normal range, verdict and
 * remarks.
 */
public class ResultItem {

    @SerializedName("component")
    @Expose
    private String component;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("range")
    @Expose
    private String range;

    @SerializedName("test_result")
    @Expose
    private String testResult;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    /**
     * Replaces every value the reply left out with "", so the getters never return null.
     */
    public void prepare() {
        component = component == null ? "" : component;
        value = value == null ? "" : value;
        unit = unit == null ? "" : unit;
        range = range == null ? "" : range;
        testResult = testResult == null ? "" : testResult;
        remarks = remarks == null ? "" : remarks;
    }

    public String getComponent() {
        return component;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public String getRange() {
        return range;
    }

    public String getTestResult() {
        return testResult;
    }

    public String getRemarks() {
        return remarks;
    }
}
