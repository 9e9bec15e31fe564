/*
 * Gson model of one order for the detail screen, made Parcelable through JsonParcelable so it can
 * travel between screens as JSON. Most fields are read-only, and mClothlist is the only top-level
 * field with a setter. business and proPriceDesc arrive as strings holding JSON arrays, so a
 * reader must parse them before use.
 */
package com.bramerix.steward.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An order as the detail screen shows it (amounts in fen). business and proPriceDesc are JSON
 * arrays of StringBean.
 */
public class OrderDetailBean extends JsonParcelable {
    /**
     * Parcelable lookup needs a public static CREATOR, and creator(OrderDetailBean.class) reads
     * the JSON back into this class.
     */
    public static final Creator<OrderDetailBean> CREATOR = creator(OrderDetailBean.class);

    private String id;
    private String orderNo;
    private String userId;
    private UserInfoBean userInfo;
    private String transNo;
    /**
     * The getter is named getIsFeeCarriage; Gson fills this field from the JSON key isFeeCarriage
     * by field name.
     */
    private boolean isFeeCarriage;
    /**
     * Gson serialises this field too, under the key mClothlist, so a list set here travels with
     * the bean through a Parcel.
     */
    private List<StringBean> mClothlist;
    private String business;
    private String proPriceDesc;
    private boolean isEnablePrint;
    private String takePhone;
    private String takeName;
    private String takeAddress;
    private boolean enableUpdateTransNo;
    private boolean enableStockIn;
    private String payStatusText;
    private int sendCarriage;
    private int takeCarriage;
    private int paymentPrice;
    private String userRemark;
    private int payStatus;
    private int paidPrice;
    private boolean isEnablePay;
    private int valuationType;
    private int createCnt;
    /**
     * These are boxed Integer, unlike the int amounts, so a missing or null value stays null
     * instead of 0, and callers must check before unboxing.
     */
    private Integer valuationPrice;
    private Integer orderPrice;
    private Integer modifyPrice;
    private int couponAmt;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserId() {
        return userId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getTransNo() {
        return transNo;
    }

    public boolean getIsFeeCarriage() {
        return isFeeCarriage;
    }

    public List<StringBean> getmClothlist() {
        return mClothlist;
    }

    /**
     * Stores the given list itself rather than a copy.
     */
    public void setmClothlist(ArrayList<StringBean> mClothlist) {
        this.mClothlist = mClothlist;
    }

    public String getBusiness() {
        return business;
    }

    public String getProPriceDesc() {
        return proPriceDesc;
    }

    public boolean isIsEnablePrint() {
        return isEnablePrint;
    }

    public String getTakePhone() {
        return takePhone;
    }

    public String getTakeName() {
        return takeName;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public boolean isEnableUpdateTransNo() {
        return enableUpdateTransNo;
    }

    public boolean isEnableStockIn() {
        return enableStockIn;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public int getSendCarriage() {
        return sendCarriage;
    }

    public int getTakeCarriage() {
        return takeCarriage;
    }

    public int getPaymentPrice() {
        return paymentPrice;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPaidPrice() {
        return paidPrice;
    }

    public boolean isIsEnablePay() {
        return isEnablePay;
    }

    public int getValuationType() {
        return valuationType;
    }

    public int getCreateCnt() {
        return createCnt;
    }

    public Integer getValuationPrice() {
        return valuationPrice;
    }

    public Integer getOrderPrice() {
        return orderPrice;
    }

    public Integer getModifyPrice() {
        return modifyPrice;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    /**
     * The customer's name and phone, nested under userInfo in the JSON.
     */
    public static class UserInfoBean {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
