/*
 * Completion result mapped from a "Mobile" XML root with required payment and reference elements.
 * It is parcelable so it can travel as an intent extra to the success or failed activity.
 */
package com.elterix.mobile.sdk.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Mobile", strict = false)
public class PaymentDetails implements Parcelable {

    @Element
    private Payment payment;

    public Payment getPayment() {
        return payment;
    }

    @Element
    private String reference;


    public PaymentDetails() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.payment, flags);
        dest.writeString(this.reference);
    }

    protected PaymentDetails(Parcel in) {
        this.payment = in.readParcelable(Payment.class.getClassLoader());
        this.reference = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<PaymentDetails> CREATOR = new PaymentDetailsCreator();
}
