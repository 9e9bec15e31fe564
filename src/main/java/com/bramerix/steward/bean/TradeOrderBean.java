/*
 * Holds the list of payments made on one order, each a ListBean with how it was paid and its
 * amount in fen.
 */
package com.bramerix.steward.bean;

import java.util.List;

/**
 * The payments of an order.
 */
public class TradeOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One payment: how it was paid and the amount in fen. */
    public static class ListBean {
        private String name;
        private int amount;

        /**
         * The public constructor lets a caller build a payment line itself, e.g. new
         * ListBean(name, 500) for 5.00 yuan.
         */
        public ListBean(String name, int amount) {
            this.name = name;
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public int getAmount() {
            return amount;
        }
    }
}
