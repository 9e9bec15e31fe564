/*
 * Gson model of one order's payment preview, made Parcelable through JsonParcelable so it can be
 * handed between screens along with the choices made so far. The server fills in the prices,
 * balance and card. The setters record what is chosen afterwards: the coupon, the balance used,
 * whether to pay by card, the amount still due, and whether finishing payment opens the order
 * detail.
 */
package com.bramerix.steward.bean;

/**
 * An order's payment preview (amounts in fen; orderPrice and clototalAmount in yuan) and the
 * choices made while collecting it.
 */
public class OrderInfoBean extends JsonParcelable {
    /**
     * The bean is read back through Gson, so values set with the setters survive the trip through
     * a Parcel.
     */
    public static final Creator<OrderInfoBean> CREATOR = creator(OrderInfoBean.class);

    private String orderId;
    private String orderNo;
    private String userId;
    private String name;
    private String phone;
    private String business;
    /**
     * Kept as text, so any arithmetic on it needs it parsed first.
     */
    private String orderPrice;
    private String clototalAmount;
    private int carriage;
    private int payablePrice;
    /**
     * shouldPrice has a setter and payablePrice does not, so within this class only shouldPrice
     * can change after the server's answer.
     */
    private int shouldPrice;
    private int couponAmt;
    private String cpnRelId;
    private int balance;
    /**
     * useBalance starts as whatever the server sent and is overwritten by setUseBalance, while
     * balance has no setter here.
     */
    private int useBalance;
    private boolean enableBalance;
    private boolean useUPay;
    /**
     * Gson fills this field from the JSON key uPayCard by field name.
     */
    private UPayCardBean uPayCard;
    private boolean payFinisEnterOrderDetails;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getBusiness() {
        return business;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getClototalAmount() {
        return clototalAmount;
    }

    public void setClototalAmount(String clototalAmount) {
        this.clototalAmount = clototalAmount;
    }

    public int getCarriage() {
        return carriage;
    }

    public int getPayablePrice() {
        return payablePrice;
    }

    public int getShouldPrice() {
        return shouldPrice;
    }

    public void setShouldPrice(int shouldPrice) {
        this.shouldPrice = shouldPrice;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getCpnRelId() {
        return cpnRelId;
    }

    public void setCpnRelId(String cpnRelId) {
        this.cpnRelId = cpnRelId;
    }

    public int getBalance() {
        return balance;
    }

    public int getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }

    public void setEnableBalance(boolean enableBalance) {
        this.enableBalance = enableBalance;
    }

    public boolean isUseUPay() {
        return useUPay;
    }

    public void setUseUPay(boolean useUPay) {
        this.useUPay = useUPay;
    }

    public UPayCardBean getUPayCard() {
        return uPayCard;
    }

    public boolean isPayFinisEnterOrderDetails() {
        return payFinisEnterOrderDetails;
    }

    public void setPayFinisEnterOrderDetails(boolean payFinisEnterOrderDetails) {
        this.payFinisEnterOrderDetails = payFinisEnterOrderDetails;
    }

    /** The member's prepaid card (优付卡): balance in fen, the share of an order it may pay. */
    public static class UPayCardBean {
        private int balance;
        private int payRatio;
        private boolean isEnable;
        private boolean useCoupon;

        public int getBalance() {
            return balance;
        }

        public int getPayRatio() {
            return payRatio;
        }

        public boolean getIsEnable() {
            return isEnable;
        }

        public boolean getUseCoupon() {
            return useCoupon;
        }
    }
}
