/*
 * Holds one invoice row that Gson reads from JSON. Each field is bound to a snake_case key by
 * @SerializedName and marked @Expose. Only getters exist, so the values arrive by deserialization.
 * Amounts and paid status stay raw strings, so callers parse them when they need numbers.
 */
package app.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java object serialization as well as JSON.
 */
public class Invoice implements Serializable {

    @SerializedName("invoice_number")
    @Expose
    private String invoiceNumber;
    @SerializedName("invoice_amount")
    @Expose
    private String invoiceAmount;
    @SerializedName("invoice_paid_status")
    @Expose
    private String paidStatus;
    @SerializedName("balance_amount")
    @Expose
    private String balanceAmount;

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getPaidStatus() {
        return paidStatus;
    }
}
