/*
 * Pins down, through JUnit assertions, how CheckUtils turns whole amounts into two-decimal strings
 * (1500 gives "15.00"), percentages into discount factors (80 gives "0.80"), and treats null,
 * blank or zero input as empty.
 */
package com.bramerix.steward.util;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CheckUtilsTest {

    @Test
    public void amountsAreFenShownAsYuan() {
        assertEquals("15.00", CheckUtils.isEmptyNumber(1500));
        assertEquals("0.05", CheckUtils.isEmptyNumber(5));
        // Negative input keeps its sign: -320 must give "-3.20".
        assertEquals("-3.20", CheckUtils.isEmptyNumber(-320));
        // A null amount must give "0.00" instead of failing.
        assertEquals("0.00", CheckUtils.isEmptyNumber((Integer) null));
        assertEquals(15.0, Double.parseDouble(CheckUtils.isEmptyNumber(Integer.valueOf(1500))), 0);
    }

    @Test
    public void discountIsAFactorOrEmpty() {
        assertEquals("0.80", CheckUtils.isDiscount(80));
        // Null and 0 must both give "", never "0.00".
        assertEquals("", CheckUtils.isDiscount(null));
        assertEquals("", CheckUtils.isDiscount(0));
    }

    @Test
    public void emptinessChecks() {
        assertTrue(CheckUtils.isEmpty((String) null));
        // Whitespace-only text counts as empty.
        assertTrue(CheckUtils.isEmpty("  "));
        assertFalse(CheckUtils.isEmpty("a"));
        assertTrue(CheckUtils.isEmpty(new ArrayList<String>()));
        assertTrue(CheckUtils.isEmpty((ArrayList<String>) null));
        assertFalse(CheckUtils.isEmpty(Collections.singletonList(1)));
        assertEquals("", CheckUtils.isEmptyString(null));
        assertTrue(CheckUtils.isEmptyInterExist(null));
        // Zero counts as empty here, just as null does.
        assertTrue(CheckUtils.isEmptyInterExist(0));
        assertFalse(CheckUtils.isEmptyInterExist(3000));
    }
}
