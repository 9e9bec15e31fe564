package com.bramerix.steward.bean;

import java.util.List;

/**
 * A member found by phone or card number, with the card's discount (percent) and addresses.
 */
public class SearchUserBean extends JsonParcelable {
    public static final Creator<SearchUserBean> CREATOR = creator(SearchUserBean.class);

    private String id;
    private String name;
    private String phone;
    private String cardName;
    private int cardDiscount;
    private List<AddressListBean> addressList;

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
