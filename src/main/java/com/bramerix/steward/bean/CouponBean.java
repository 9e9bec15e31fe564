/*
 * Carries one coupon as the server sends it.
 */
package com.bramerix.steward.bean;

/**
 * A member's coupon: its id, name and amount in fen.
 */
public class CouponBean {
    private String id;
    private String name;
    /**
     * In fen, so 500 means 5 yuan.
     */
    private int amount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }
}
