/*
 * Parcelable creator for PaymentResponse. createFromParcel calls the protected parcel constructor
 * through fromParcel, and newArray returns a PaymentResponse array of the requested size.
 */
package com.elterix.mobile.sdk.response;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentResponseCreator implements Parcelable.Creator {

    public PaymentResponse fromParcel(Parcel in) {
        return new PaymentResponse(in);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public PaymentResponse[] createArray(int size) {
        return (new PaymentResponse[size]);
    }

}
