/*
 * Parcelable creator for CompleteRequest. createFromParcel calls the protected parcel constructor
 * through fromParcel, and newArray returns a CompleteRequest array of the requested size.
 */
package com.elterix.mobile.sdk.request;

import android.os.Parcel;
import android.os.Parcelable;

final class CompleteRequestCreator implements Parcelable.Creator {

    public CompleteRequest fromParcel(Parcel in) {
        return new CompleteRequest(in);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public CompleteRequest[] createArray(int size) {
        return (new CompleteRequest[size]);
    }

}
