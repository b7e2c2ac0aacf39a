/*
 * One detail row of a panel as Gson reads it: label, display label, value, type, click value and a
 * sequence, plus the ids tying it to its panel. All values are raw Strings exposed only through
 * getters.
 */
package app.panel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PanelDetail {
    /**
     * Bound to org_panel_id, the same key PanelFilter sends, so each row can be matched to the id
     * a PanelRequest used.
     */
    @SerializedName("org_panel_id")
    @Expose
    private String lantaNorId;
    @SerializedName("detail_id")
    @Expose
    private String detailId;
    /**
     * The sequence is a String, so sorting rows by it as text puts "10" before "2". Parse it to an
     * int for numeric order.
     */
    @SerializedName("detail_sequence")
    @Expose
    private String detailSequence;
    @SerializedName("detail_label")
    @Expose
    private String detailLabel;
    @SerializedName("detail_label_display")
    @Expose
    private String detailLabelDisplay;
    @SerializedName("detail_value")
    @Expose
    private String detailValue;
    @SerializedName("detail_type")
    @Expose
    private String detailType;
    @SerializedName("detail_click")
    @Expose
    private String detailClick;

    public String getDetailClick() {
        return detailClick;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDetailLabel() {
        return detailLabel;
    }

    public String getDetailLabelDisplay() {
        return detailLabelDisplay;
    }

    public String getDetailSequence() {
        return detailSequence;
    }

    public String getDetailType() {
        return detailType;
    }

    public String getDetailValue() {
        return detailValue;
    }

    public String getLantaNorId() {
        return lantaNorId;
    }
}
