/*
 * Holds the payer's name as an element nested in Billing. Each field is an optional XML element
 * and can only be set, since there are no getters.
 */
package com.elterix.mobile.sdk.model.request.mobile;

import org.simpleframework.xml.Element;

import java.io.Serializable;

/**
 * The payer's name: first, last and title.
 */
public class Name implements Serializable {

    @Element(required = false)
    private String first;
    @Element(required = false)
    private String last;
    @Element(required = false)
    private String title;

    public void setFirst(String first) {
        this.first = first;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
