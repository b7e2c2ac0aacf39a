/*
 * Transaction element of the gateway reply, holding four string elements that Simple XML requires
 * by default. Only orderRef and amount have getters, which WebviewActivity and
 * PaymentWebViewClient read.
 */
package com.elterix.mobile.sdk.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Transaction implements Parcelable {

    @Element
    private String orderRef;

    public String getOrderRef() {
        return orderRef;
    }

    @Element
    private String authCode;

    @Element
    private String currency;

    @Element
    private String amount;


    public Transaction() {
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(orderRef);
        dest.writeString(authCode);
        dest.writeString(currency);
        dest.writeString(amount);
    }

    protected Transaction(Parcel in) {
        this.orderRef = in.readString();
        this.authCode = in.readString();
        this.currency = in.readString();
        this.amount = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<Transaction> CREATOR = new TransactionCreator();

}
