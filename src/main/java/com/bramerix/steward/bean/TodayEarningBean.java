/*
 * Holds one period's earnings summary, read-only: four int totals in fen, plus three lists that
 * break the commission, pending commission and other income down by type. The same IncomeListBean
 * shape serves all three lists, and any of them stays null unless filled.
 */
package com.bramerix.steward.bean;

import java.util.List;

/**
 * The runner's earnings of a day or a month, in fen: commission (income), pending commission,
 * other and total, with the commission, pending commission and other income by type.
 */
public class TodayEarningBean {
    private int income;
    private int pending;
    private int other;
    /**
     * total is stored as delivered, not computed here from income, pending and other.
     */
    private int total;
    private List<IncomeListBean> incomeList;
    private List<IncomeListBean> pendingList;
    private List<IncomeListBean> otherList;

    public int getIncome() {
        return income;
    }

    public int getPending() {
        return pending;
    }

    public int getOther() {
        return other;
    }

    public int getTotal() {
        return total;
    }

    public List<IncomeListBean> getIncomeList() {
        return incomeList;
    }

    public List<IncomeListBean> getPendingList() {
        return pendingList;
    }

    public List<IncomeListBean> getOtherList() {
        return otherList;
    }

    /**
     * One income type of the period and its sum in fen.
     */
    public static class IncomeListBean {
        /**
         * type is text kept beside the display name; amount is whole fen, e.g. 1999 is 19.99 yuan.
         */
        private String name;
        private String type;
        private int amount;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getAmount() {
            return amount;
        }
    }
}
