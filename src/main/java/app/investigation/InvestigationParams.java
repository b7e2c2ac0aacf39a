package app.investigation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of an InvestigationRequest: the patient whose investigations are listed.
 */
public class InvestigationParams {

    @SerializedName("patient_id")
    @Expose
    private String invoiceId;

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
