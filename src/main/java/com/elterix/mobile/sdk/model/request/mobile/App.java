/*
 * Describes the merchant app inside PaymentRequest. The setters fill it, Simple writes each field
 * as an XML element, and PaymentRequest's Parcel code carries it as a Serializable.
 */
package com.elterix.mobile.sdk.model.request.mobile;

import org.simpleframework.xml.Element;

import java.io.Serializable;

/**
 * The merchant's app, as the gateway is told: its id, name, SDK id, user and version.
 */
public class App implements Serializable {

    /**
     * Every element here is optional, so Simple does not demand a value for a field left unset.
     */
    @Element(required = false)
    private String id;
    @Element(required = false)
    private String name;
    @Element(required = false)
    private String sdk;
    @Element(required = false)
    private String user;
    @Element(required = false)
    private String version;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
