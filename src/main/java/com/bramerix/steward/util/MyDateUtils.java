package com.bramerix.steward.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates: stepping a calendar by a day or a month, and formatting.
 */
public class MyDateUtils {

    public static Calendar getBeforeDay(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar;
    }

    public static Calendar getAfterDay(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    public static Calendar getBeforeMouth(Calendar calendar) {
        calendar.add(Calendar.MONTH, -1);
        return calendar;
    }

    public static Calendar getAfterMonth(Calendar calendar) {
        calendar.add(Calendar.MONTH, 1);
        return calendar;
    }

    /** Now in the pattern. */
    public static String getDateTime(String pattern) {
        return formatDateCustom(new Date(), pattern);
    }

    public static String formatDateCustom(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
