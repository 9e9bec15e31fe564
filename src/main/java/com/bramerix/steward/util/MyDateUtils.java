/*
 * Date helpers built on Calendar and SimpleDateFormat; each call makes its own formatter, so calls
 * never share formatter state.
 */
package com.bramerix.steward.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates: stepping a calendar by a day or a month, and formatting.
 */
public class MyDateUtils {

    /**
     * The stepping methods change the Calendar passed in and return that same object, so the
     * caller's calendar moves too; clone it first to keep the original date.
     */
    public static Calendar getBeforeDay(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar;
    }

    public static Calendar getAfterDay(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * Calendar clamps the day when a month is shorter: 31 March stepped back gives the last day of
     * February.
     */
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
        // Locale.CHINA keeps the digits and month names the same whatever language the device
        // uses.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The date as the server takes it, yyyy-MM-dd. */
    public static String formatDate(Date date) {
        return formatDateCustom(date, "yyyy-MM-dd");
    }

    public static String getTime(Date date, String pattern) {
        return formatDateCustom(date, pattern);
    }

    public static Date stringDate(String text, String pattern) throws ParseException {
        // Throws ParseException when the text does not fit the pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    /** Full years from birthday to today. */
    public static int getAge(Date birthday) {
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // Month times 100 plus day orders dates within a year: born 15 March (month 2) gives 215;
        // on 14 March today gives 214, which is smaller, so the birthday has not yet come and one
        // year is taken off.
        if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH)
                < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }
}
