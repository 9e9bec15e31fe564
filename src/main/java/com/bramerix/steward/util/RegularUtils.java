/*
 * Checks typed text against fixed patterns; null is rejected, not thrown on.
 */
package com.bramerix.steward.util;

import java.util.regex.Pattern;

/**
 * Checks of typed text.
 */
public class RegularUtils {

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobileSimple(String text) {
        return text != null && Pattern.matches("^1\\d{10}$", text);
    }
}
