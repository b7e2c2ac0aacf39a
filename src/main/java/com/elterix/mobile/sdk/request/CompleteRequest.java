/*
 * Body of the completion request, serialised as a "Mobile" XML root with authCode, token and
 * orderRef elements. PaymentWebViewClient fills the setters before passing the request to
 * CompleteTask.
 */
package com.elterix.mobile.sdk.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Mobile", strict = false)
public class CompleteRequest implements Parcelable {

    @Element
    private String authCode;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    @Element
    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    @Element
    private String orderRef;

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public CompleteRequest() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderRef);
        dest.writeString(token);
        dest.writeString(authCode);

    }

    protected CompleteRequest(Parcel in) {
        this.orderRef = in.readString();
        this.token = in.readString();
        this.authCode = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<CompleteRequest> CREATOR = new CompleteRequestCreator();
}
