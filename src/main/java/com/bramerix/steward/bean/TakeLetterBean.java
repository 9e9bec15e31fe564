/*
 * Holds one order as it appears in the runner's pickup or delivery lists, read-only: the order's
 * id and number, the customer's name, phone and address, and two permission flags. isValuation and
 * isEndledSign are primitive booleans, so they read false when the record does not set them.
 */
package com.bramerix.steward.bean;

/**
 * A pickup or delivery order in the runner's lists: whom it is for and what the runner may do.
 */
public class TakeLetterBean {
    private String id;
    private String orderNo;
    private String takeName;
    private String takePhone;
    private String takeAddress;
    private boolean isValuation;
    private boolean isEndledSign;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTakeName() {
        return takeName;
    }

    public String getTakePhone() {
        return takePhone;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public boolean isValuation() {
        return isValuation;
    }

    public boolean isEndledSign() {
        return isEndledSign;
    }
}
