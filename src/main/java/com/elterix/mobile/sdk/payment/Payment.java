/*
 * Holds the gateway's payment result as Simple reads it from XML, and can be carried in a Parcel.
 * strict = false lets the reply contain elements that have no field here. Every field is optional,
 * so a missing value reads as null. All ten values are strings and go through the Parcel in one
 * fixed order.
 */
package com.elterix.mobile.sdk.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The gateway's payment result: status ("A" = authorised), code, message, transaction reference
 * and what the gateway says of the card (type code, first and last digits, CVV and AVS results,
 * card authentication).
 */
@Root(strict = false)
public class Payment implements Parcelable {

    @Element(required = false)
    private String avs;
    @Element(name = "ca_valid", required = false)
    private String caValid;
    @Element(required = false)
    private String cardcode;
    @Element(required = false)
    private String cardfirst6;
    @Element(required = false)
    private String cardlast4;
    @Element(required = false)
    private String code;
    @Element(required = false)
    private String cvv;
    @Element(required = false)
    private String message;
    @Element(required = false)
    private String status;
    @Element(required = false)
    private String tranref;

    /**
     * Simple needs this no-argument constructor to create an instance before it fills the fields
     * from the XML.
     */
    public Payment() {
    }

    public String getAvs() {
        return avs;
    }

    public String getCaValid() {
        return caValid;
    }

    public String getCardCode() {
        return cardcode;
    }

    public String getCardFirst6() {
        return cardfirst6;
    }

    public String getCardLast4() {
        return cardlast4;
    }

    public String getCode() {
        return code;
    }

    public String getCvv() {
        return cvv;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getTranRef() {
        return tranref;
    }

    /**
     * Ten strings in field order; the Parcel constructor reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avs);
        dest.writeString(caValid);
        dest.writeString(cardcode);
        dest.writeString(cardfirst6);
        dest.writeString(cardlast4);
        dest.writeString(code);
        dest.writeString(cvv);
        dest.writeString(message);
        dest.writeString(status);
        dest.writeString(tranref);
    }

    /**
     * Must read in exactly the order that writeToParcel writes. Because all ten values are
     * strings, swapping two reads would silently put one value in the other's field, for example
     * the last four card digits in code.
     */
    protected Payment(Parcel in) {
        this.avs = in.readString();
        this.caValid = in.readString();
        this.cardcode = in.readString();
        this.cardfirst6 = in.readString();
        this.cardlast4 = in.readString();
        this.code = in.readString();
        this.cvv = in.readString();
        this.message = in.readString();
        this.status = in.readString();
        this.tranref = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns zero because only strings are written, with no file descriptors among them.
        return 0;
    }

    public static final Parcelable.Creator<Payment> CREATOR = new PaymentCreator();
}
