/*
 * Holds the billing address that Billing carries inside PaymentRequest. It has only setters;
 * Simple writes it as XML and PaymentRequest writes it into a Parcel through Java serialisation.
 */
package com.elterix.mobile.sdk.model.request.mobile;

import org.simpleframework.xml.Element;

import java.io.Serializable;

/**
 * The billing address: city, country code, first line and region.
 */
public class Address implements Serializable {

    /**
     * With required = false, any of these four elements may be left null.
     */
    @Element(required = false)
    private String city;
    @Element(required = false)
    private String country;
    @Element(required = false)
    private String line1;
    @Element(required = false)
    private String region;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
