package com.elterix.mobile.sdk.model.request.mobile;

import org.simpleframework.xml.Element;

import java.io.Serializable;

/**
 * The device the payment is made from (PaymentHelper.buildClientInfo): its type, model and OS
 * version.
 */
public class ClientInfo implements Serializable {

    @Element(required = false)
    private String type;
    @Element(required = false)
    private String model;
    @Element(required = false)
    private String version;

    public void setType(String type) {
        this.type = type;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
