/*
 * Carries the runner's balance and the smallest amount a withdrawal may take, both as int fen.
 */
package com.bramerix.steward.bean;

/**
 * The runner's withdrawable balance and minimum withdrawal, both in fen.
 */
public class MyBalanceBean {
    private int balance;
    private int minExtractMoney;

    public int getBalance() {
        return balance;
    }

    public int getMinExtractMoney() {
        return minExtractMoney;
    }
}
