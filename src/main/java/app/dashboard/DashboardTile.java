/*
 * Describes one dashboard tile read from JSON: label, display label, value, type and click, each
 * taken from an "hd_"-prefixed key. The fields are exposed through getters only.
 */
package app.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Tile of the MainDashboard response
public class DashboardTile {

    @SerializedName("hd_label")
    @Expose
    private String label;
    @SerializedName("hd_label_display")
    @Expose
    private String labelDisplay;
    /**
     * Arrives as a string whatever it represents, so any numeric use needs the caller to parse it.
     */
    @SerializedName("hd_value")
    @Expose
    private String value;
    @SerializedName("hd_type")
    @Expose
    private String type;
    @SerializedName("hd_click")
    @Expose
    private String click;

    public String getClick() {
        return click;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelDisplay() {
        return labelDisplay;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
