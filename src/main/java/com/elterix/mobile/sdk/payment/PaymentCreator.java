/*
 * Rebuilds Payment objects from a parcel through Payment's parcel constructor and allocates typed
 * Payment arrays. The untyped interface methods delegate to fromParcel and createArray.
 */
package com.elterix.mobile.sdk.payment;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentCreator implements Parcelable.Creator {

    public Payment fromParcel(Parcel in) {
        return new Payment(in);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public Payment[] createArray(int size) {
        return (new Payment[size]);
    }

}
