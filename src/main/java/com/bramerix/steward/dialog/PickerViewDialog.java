package com.bramerix.steward.dialog;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The app's pickers.
 */
public class PickerViewDialog {
    private static PickerViewDialog mInstance;

    public static PickerViewDialog getInstance() {
        if (mInstance == null) {
            mInstance = new PickerViewDialog();
        }
        return mInstance;
    }

    /**
     * The date picker of the earnings screens, up to today.
     *
     * @param current the shown date, in pattern (today if it doesn't parse)
     * @param isDaily true picks a day, false a month
     */
    public void showAnalyzeDatePicker(String current, String pattern, boolean isDaily, Context context, TimePickerView.OnTimeSelectListener listener) {
        Calendar date = Calendar.getInstance();
        try {
            date.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(current));
        } catch (ParseException e) {
            // stays today
        }
        new TimePickerView(context, date, Calendar.getInstance(), isDaily, listener).show(null);
    }
}
