/*
 * Carries one value under org_panel_id, which PanelRequest nests as its dataJSON object.
 */
package app.panel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PanelFilter {
    @SerializedName("org_panel_id")
    @Expose
    private String lantaNorId;

    public void setLantaNorId(final String lantaNorId) {
        this.lantaNorId = lantaNorId;
    }
}
