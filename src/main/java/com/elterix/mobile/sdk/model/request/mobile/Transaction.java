/*
 * Carries the sum and terms of the payment in PaymentRequest's tran element. Amount and currency
 * are the only elements Simple treats as required. They are also the only fields with getters,
 * which PaymentHelper.prepare uses to reject a request before it is sent.
 */
package com.elterix.mobile.sdk.model.request.mobile;

import org.simpleframework.xml.Element;

import java.io.Serializable;

/**
 * What is to be paid: amount (as the app gives it), cart id, transaction class ("paypage"),
 * currency, description, language, test mode ("1" = test) and type ("auth").
 */
public class Transaction implements Serializable {

    /**
     * PaymentHelper.prepare accepts this value only when its trimmed text parses as a double above
     * zero. For example, "12.50" passes, while "0", "-1" and "abc" are rejected.
     */
    @Element
    private String amount;
    @Element(required = false)
    private String cartid;
    /**
     * The field is named tranClass because class is a Java keyword, but the XML element is still
     * written as class.
     */
    @Element(name = "class", required = false)
    private String tranClass;
    @Element
    private String currency;
    @Element(required = false)
    private String description;
    @Element(required = false)
    private String language;
    @Element(required = false)
    private String test;
    @Element(required = false)
    private String type;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setCartId(String cartid) {
        this.cartid = cartid;
    }

    public void setTranClass(String tranClass) {
        this.tranClass = tranClass;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setType(String type) {
        this.type = type;
    }
}
