/*
 * Groups the payer's contact details under PaymentRequest's billing element, with Address and Name
 * nested as child elements.
 */
package com.elterix.mobile.sdk.model.request.mobile;

import org.simpleframework.xml.Element;

import java.io.Serializable;

/**
 * The payer's billing details: address, name, email and phone.
 */
public class Billing implements Serializable {

    /**
     * Address and Name must also stay Serializable, because PaymentRequest writes Billing into a
     * Parcel with writeSerializable.
     */
    @Element(required = false)
    private Address address;
    @Element(required = false)
    private Name name;
    @Element(required = false)
    private String email;
    @Element(required = false)
    private String phone;

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
