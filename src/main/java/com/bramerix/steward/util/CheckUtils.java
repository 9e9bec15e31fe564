/*
 * Small checks and money formatting shared by the screens; the helpers that take an object accept
 * null and map it to empty, false, "" or a zero amount instead of throwing.
 */
package com.bramerix.steward.util;

import android.os.Build;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * Null and empty checks, and amounts: the server sends fen, the screens show yuan.
 */
public class CheckUtils {

    public static boolean isEmpty(String s) {
        // Trimming makes whitespace-only text count as empty, so "  " gives true.
        return s == null || s.trim().isEmpty();
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    /** The text, or "" for null. */
    public static String isEmptyString(String s) {
        return s == null ? "" : s;
    }

    /** An amount in fen as yuan with two decimals: 1500 gives "15.00". */
    public static String isEmptyNumber(int fen) {
        // movePointLeft divides by 100 exactly with no float error: 1505 gives "15.05", -250 gives
        // "-2.50", 0 gives "0.00".
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString();
    }

    /** As isEmptyNumber(int); an absent amount gives "0.00". */
    public static String isEmptyNumber(Integer fen) {
        return isEmptyNumber(fen == null ? 0 : fen.intValue());
    }

    /** A discount in percent as a factor (80 gives "0.80"); "" when there is none. */
    public static String isDiscount(Integer discount) {
        // A zero discount is treated like a missing one, so neither shows a factor.
        return discount == null || discount == 0 ? "" : isEmptyNumber(discount);
    }

    /** True when the number is absent or 0. */
    public static boolean isEmptyInterExist(Integer number) {
        return number == null || number == 0;
    }

    /** The device runs MIUI, which has a built-in receipt printer service. */
    public static boolean isMIUIDevices() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
