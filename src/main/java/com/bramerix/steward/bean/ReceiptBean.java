/*
 * Carries what one order's receipt needs, read-only: the store, order number and time, the
 * customer's name, phone and address, the product lines as StringBean items, the money amounts and
 * the payment status text.
 */
package com.bramerix.steward.bean;

import java.util.List;

/**
 * What a receipt prints of an order (amounts in fen).
 */
public class ReceiptBean {
    private String storeName;
    private String orderNo;
    private String createTime;
    private String name;
    private String phone;
    private String address;
    private List<StringBean> items;
    /**
     * orderPrice, carriage and paymentPrice are whole fen, so 1250 means 12.50 yuan; an int holds
     * up to 2147483647 fen, about 21.47 million yuan.
     */
    private int orderPrice;
    private int carriage;
    private int paymentPrice;
    private String payStatusText;
    private String transNo;

    public String getStoreName() {
        return storeName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public List<StringBean> getItems() {
        return items;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public int getCarriage() {
        return carriage;
    }

    public int getPaymentPrice() {
        return paymentPrice;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public String getTransNo() {
        return transNo;
    }
}
