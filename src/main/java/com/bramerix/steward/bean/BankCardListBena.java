/*
 * Holds the server's list of bank cards, where each ListBean carries the card's id, account name
 * and account number as strings.
 */
package com.bramerix.steward.bean;

import java.util.List;

/**
 * The runner's bank cards.
 */
public class BankCardListBena {
    /**
     * Null when the answer has no list field, since Gson leaves absent fields at their default.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String accountName;
        private String accountNo;

        public String getId() {
            return id;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }
    }
}
