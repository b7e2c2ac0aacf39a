/*
 * Gateway reply mapped from a "Mobile" XML root in which transaction and payment are optional and
 * status is required. WebviewActivity loads the page when a transaction is present and otherwise
 * shows the payment message.
 */
package com.elterix.mobile.sdk.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.elterix.mobile.sdk.payment.Payment;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Mobile", strict = false)
public class PaymentResponse implements Parcelable {

    /**
     * Null when the reply has no transaction element, which WebviewActivity treats as an error.
     */
    @Element(required = false)
    private Transaction transaction;

    @Element(required = false)
    private Payment payment;

    public Payment getPayment() {
        return payment;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    @Element
    private String status;

    public PaymentResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.transaction, flags);
        dest.writeParcelable(this.payment, flags);
        dest.writeString(this.status);
    }

    protected PaymentResponse(Parcel in) {
        this.transaction = in.readParcelable(Transaction.class.getClassLoader());
        this.payment = in.readParcelable(Transaction.class.getClassLoader());
        this.status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<PaymentResponse> CREATOR = new PaymentResponseCreator();

}
