/*
 * Holds the merchant city's pickup-and-delivery fee and its free-fee threshold, both as int fen
 * from the server.
 */
package com.bramerix.steward.bean;

/**
 * The merchant city's carriage (取送费) and the order amount from which it is free, in fen.
 */
public class MercCityBean {
    private int carriage;
    private int freeCarriageAmt;

    public int getCarriage() {
        return carriage;
    }

    public int getFreeCarriageAmt() {
        return freeCarriageAmt;
    }
}
