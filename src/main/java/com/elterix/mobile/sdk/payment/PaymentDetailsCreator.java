/*
 * Parcelable creator for PaymentDetails. createFromParcel calls the protected parcel constructor
 * through fromParcel, and newArray returns a PaymentDetails array of the requested size.
 */
package com.elterix.mobile.sdk.payment;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentDetailsCreator implements Parcelable.Creator {

    public PaymentDetails fromParcel(Parcel in) {
        return new PaymentDetails(in);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public PaymentDetails[] createArray(int size) {
        return (new PaymentDetails[size]);
    }

}
