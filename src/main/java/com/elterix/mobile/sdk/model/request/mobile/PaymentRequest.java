package com.elterix.mobile.sdk.model.request.mobile;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The mobile payment request: the merchant's store id (orderRef) and authentication key (token),
 * the app, the transaction, the billing details and, added by the SDK, the client device. The app
 * passes it to WebviewActivity as the Parcelable extra "com.elterix.mobile.sdk.MESSAGE"; LoadTask
 * posts it to the gateway as XML.
 */
@Root(name = "mobile")
public class PaymentRequest implements Parcelable {

    @Element(name = "store")
    private String orderRef;

    @Element(name = "key")
    private String token;

    @Element(required = false)
    private App app;

    @Element(name = "tran")
    private Transaction transaction;

    @Element(required = false)
    private Billing billing;

    @Element(name = "device", required = false)
    private ClientInfo clientInfo;

    public PaymentRequest() {
    }

    /**
     * The merchant's store id.
     */
    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public String getOrderRef() {
        return orderRef;
    }

    /**
     * The merchant's authentication key.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setBilling(Billing billing) {
        this.billing = billing;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    /**
     * Written in the order the Parcel constructor reads: the two strings, then the four parts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderRef);
        dest.writeString(token);
        dest.writeSerializable(app);
        dest.writeSerializable(transaction);
        dest.writeSerializable(billing);
        dest.writeSerializable(clientInfo);
    }

    protected PaymentRequest(Parcel in) {
        this.orderRef = in.readString();
        this.token = in.readString();
        this.app = (App) in.readSerializable();
        this.transaction = (Transaction) in.readSerializable();
        this.billing = (Billing) in.readSerializable();
        this.clientInfo = (ClientInfo) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PaymentRequest> CREATOR = new Parcelable.Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel in) {
            return new PaymentRequest(in);
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };
}
