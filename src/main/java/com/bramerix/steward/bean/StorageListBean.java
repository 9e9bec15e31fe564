/*
 * Holds the stock-in screen's view of one order: the order's info, its items, totals, and flags
 * that say which actions are allowed. The flags arrive with the record; only the print and
 * finish-stock-in flags have setters, so a caller can switch those actions after a step completes.
 * Items compare by id alone, so they work in sets, maps, List.contains and List.remove regardless
 * of their changeable fields.
 */
package com.bramerix.steward.bean;

import java.util.List;

/**
 * An order being stocked in: its info, its items and what may be done with it.
 */
public class StorageListBean {
    private OrderInfoBean orderInfo;
    private List<ProListBean> proList;
    /**
     * Action flags exactly as delivered; only isEnablePrint and isEnableFinishStockIn can change
     * afterwards.
     */
    private boolean isEnablePrint;
    private boolean isEnableFinishStockIn;
    private boolean isEnableModifyPrice;
    private boolean isEnablePay;
    private boolean isPaid;
    private boolean paymentCompleted;
    private int proTotal;
    private String annexTotal;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public List<ProListBean> getProList() {
        return proList;
    }

    /**
     * The getter names double the "is" because the field names already begin with it.
     */
    public boolean isIsEnablePrint() {
        return isEnablePrint;
    }

    public void setIsEnablePrint(boolean isEnablePrint) {
        this.isEnablePrint = isEnablePrint;
    }

    public boolean isIsEnableFinishStockIn() {
        return isEnableFinishStockIn;
    }

    public void setIsEnableFinishStockIn(boolean isEnableFinishStockIn) {
        this.isEnableFinishStockIn = isEnableFinishStockIn;
    }

    public boolean isIsEnableModifyPrice() {
        return isEnableModifyPrice;
    }

    public boolean isIsEnablePay() {
        return isEnablePay;
    }

    public boolean isIsPaid() {
        return isPaid;
    }

    public boolean isPaymentCompleted() {
        return paymentCompleted;
    }

    public int getProTotal() {
        return proTotal;
    }

    public String getAnnexTotal() {
        return annexTotal;
    }

    /** An item of the order; two items are the same when their ids are. */
    public static class ProListBean extends JsonParcelable {
        /**
         * Static creator built by the inherited creator helper for the item class.
         */
        public static final Creator<ProListBean> CREATOR = creator(ProListBean.class);

        private String id;
        private int no;
        private String name;
        private int price;
        private boolean clothing;
        private int picCnt;
        private String bindCode;
        private boolean unfold;

        public String getId() {
            return id;
        }

        public int getNo() {
            return no;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public boolean isClothing() {
            return clothing;
        }

        public int getPicCnt() {
            return picCnt;
        }

        /**
         * picCnt, bindCode and unfold can all be changed in place; none of them takes part in
         * equals or hashCode, so an item changed this way still matches its old copy and keeps its
         * place in a hash set.
         */
        public void setPicCnt(int picCnt) {
            this.picCnt = picCnt;
        }

        public String getBindCode() {
            return bindCode;
        }

        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
        }

        public boolean isUnfold() {
            return unfold;
        }

        public void setUnfold(boolean unfold) {
            this.unfold = unfold;
        }

        @Override
        public boolean equals(Object o) {
            // Equal only to another ProListBean with a non-null equal id. Two items whose ids are
            // both null are not equal, and an item with a null id is not equal even to itself, so
            // List.contains and remove never match it.
            return o instanceof ProListBean && id != null && id.equals(((ProListBean) o).id);
        }

        @Override
        public int hashCode() {
            // Hashes the id alone, 0 when it is null, matching equals: two items with id "17" but
            // different names are equal and share a hash.
            return id == null ? 0 : id.hashCode();
        }
    }

    /** The order's own info (amounts in fen; paymentPrice in yuan). */
    public static class OrderInfoBean {
        private String id;
        private String storeName;
        private String orderNo;
        /**
         * paymentPrice is yuan text such as "12.50", while orderPrice and the two carriage fields
         * are int fen such as 1250, so convert before comparing or adding them.
         */
        private String paymentPrice;
        private int orderPrice;
        private int sendCarriage;
        private int takeCarriage;
        private boolean isModifyPrice;
        private String statusText;

        public String getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPaymentPrice() {
            return paymentPrice;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public int getSendCarriage() {
            return sendCarriage;
        }

        public int getTakeCarriage() {
            return takeCarriage;
        }

        public boolean getIsModifyPrice() {
            return isModifyPrice;
        }

        public String getStatusText() {
            return statusText;
        }

        /**
         * statusText is the only settable field of the order info, so a caller can replace the
         * shown status in place.
         */
        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }
    }
}
