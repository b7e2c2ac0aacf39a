/*
 * Carries one id, which Gson writes as "inv_id" inside a dashboard request's dataJSON. The Java
 * name invoiceId maps to that key.
 */
package app.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Data part of the MainDashboard request
public class DashboardItemId {

    @SerializedName("inv_id")
    @Expose
    private String invoiceId;

    public DashboardItemId() {
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

}
