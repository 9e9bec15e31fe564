/*
 * Both methods parse their texts as BigDecimal, so the result is exact before HALF_UP rounding to
 * two places: multiply("12.50", "0.85") is 10.625, which gives "10.63". Text that is not a number
 * throws NumberFormatException.
 */
package com.bramerix.steward.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Yuan amounts as text, computed exactly and rounded to two decimals.
 */
public class DecimalUtil {

    public static String multiply(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String add(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
