/*
 * Parcelable creator for Transaction. createFromParcel calls the protected parcel constructor
 * through fromParcel, and newArray returns a Transaction array of the requested size.
 */
package com.elterix.mobile.sdk.response;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionCreator implements Parcelable.Creator {

    public Transaction fromParcel(Parcel in) {
        return new Transaction(in);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public Transaction[] createArray(int size) {
        return (new Transaction[size]);
    }

}
