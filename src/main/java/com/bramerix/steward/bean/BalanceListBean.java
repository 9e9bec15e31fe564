/*
 * Carries one income record from the server for BalanceListAdapter, which shows the date and
 * remark together alongside the amount.
 */
package com.bramerix.steward.bean;

/**
 * One income record: its day (yyyy-MM-dd), what it was for and its amount in fen.
 */
public class BalanceListBean {
    private String date;
    private String remark;
    private int amount;

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }

    public int getAmount() {
        return amount;
    }
}
