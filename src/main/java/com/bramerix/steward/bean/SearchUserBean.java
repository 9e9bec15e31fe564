/*
 * Holds one member record, read-only, with small nested holders for the member's group, tags and
 * addresses. The whole-number fields carry units: cardDiscount is a whole percent, balance is fen,
 * and point and couponCnt are plain counts. The lists and the group stay null unless they are
 * filled when the record is built, so callers check before walking them.
 */
package com.bramerix.steward.bean;

import java.util.List;

/**
 * A member found by phone or card number: card (discount in percent), balance (fen), points,
 * coupons, group, tags and addresses.
 */
public class SearchUserBean extends JsonParcelable {
    /**
     * Static creator built by the inherited creator helper for exactly this class; each parcelable
     * class here declares its own.
     */
    public static final Creator<SearchUserBean> CREATOR = creator(SearchUserBean.class);

    private String id;
    private String name;
    private String phone;
    private String cardName;
    /**
     * A whole number of percent with no fraction, e.g. 85 for 85 percent.
     */
    private int cardDiscount;
    private List<AddressListBean> addressList;
    private int wxId;
    private String sex;
    private String rfidNo;
    private String headimgPath;
    private int point;
    private int couponCnt;
    /**
     * Whole fen, e.g. 5000 is 50.00 yuan.
     */
    private int balance;
    private userGroupBean userGroup;
    private int verifyPhone;
    /**
     * Primitive boolean, so a record that lacks this value reads false, never null.
     */
    private boolean isBinding;
    private String cardDiscountName;
    private String birthday;
    private List<TagListBean> tagList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCardName() {
        return cardName;
    }

    public int getCardDiscount() {
        return cardDiscount;
    }

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    public int getWxId() {
        return wxId;
    }

    public String getSex() {
        return sex;
    }

    public String getRfidNo() {
        return rfidNo;
    }

    public String getHeadimgPath() {
        return headimgPath;
    }

    public int getPoint() {
        return point;
    }

    public int getCouponCnt() {
        return couponCnt;
    }

    public int getBalance() {
        return balance;
    }

    public userGroupBean getUserGroup() {
        return userGroup;
    }

    public int getVerifyPhone() {
        return verifyPhone;
    }

    public boolean getIsBinding() {
        return isBinding;
    }

    public String getCardDiscountName() {
        return cardDiscountName;
    }

    public String getBirthday() {
        return birthday;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    /**
     * The group, tag and address holders expose only getters and are not parcelable themselves.
     */
    public static class userGroupBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class TagListBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * An address keeps its own id and splits its text into regionalDesc and desc.
     */
    public static class AddressListBean {
        private String id;
        private String regionalDesc;
        private String desc;

        public String getId() {
            return id;
        }

        public String getRegionalDesc() {
            return regionalDesc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
