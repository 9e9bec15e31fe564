/*
 * Read-only holder for one stocked-in garment, except the bound tag code: setBindCode replaces it
 * in place, so a caller can record a newly bound tag.
 */
package com.bramerix.steward.bean;

/**
 * A stocked-in garment of an order, with the tag code bound to it.
 */
public class ProductListBean {
    private String id;
    private String name;
    private String bindCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }
}
