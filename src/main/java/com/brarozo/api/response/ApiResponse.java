/*
 * A plain container for the string fields of an API response. Each field has a getter and a
 * setter, and the class never sets or checks a value itself, so any field stays null until its
 * setter is called.
 */
package com.brarozo.api.response;

public class ApiResponse {

    /**
     * These fields have package access, so other classes in this package can read and write them
     * directly without the accessors.
     */
    String status, message, title, detail, code, reference, extra, extraData;

    public String getStatus() {
        return status;
    }

    public String getTitle(){return title;}

    public String getDetail(){
        return detail;
    }

    public String getCode() {
        return  code;
    }

    public String getReference() {
        return  reference;
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setStatus(String  status) {
        this.status = status;
    }

    public void setTitle(String t){this.title = t;}

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
