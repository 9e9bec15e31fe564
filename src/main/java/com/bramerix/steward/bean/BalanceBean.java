/*
 * Holds a member's balance in fen, as read from a server answer.
 */
package com.bramerix.steward.bean;

/**
 * A member's balance in fen.
 */
public class BalanceBean {
    private int balance;

    public int getBalance() {
        return balance;
    }
}
