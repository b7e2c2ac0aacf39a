/*
 * Wraps an InvoiceData payload in the process_id, environment and dataJSON envelope, the same keys
 * the login, verification, registration and session requests use. The caller fills all three
 * through setters before Gson serializes it.
 */
package app.invoice2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceRequest {

    @SerializedName("process_id")
    @Expose
    private String processId;
    @SerializedName("environment")
    @Expose
    private String environment;
    /**
     * Gson writes the nested InvoiceData as a JSON object under dataJSON, not as a quoted string.
     */
    @SerializedName("dataJSON")
    @Expose
    private InvoiceData dataJson;


    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setDataJson(InvoiceData dataJson) {
        this.dataJson = dataJson;
    }
}
