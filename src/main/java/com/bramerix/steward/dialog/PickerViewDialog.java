/*
 * Builds the app's date and option pickers from the pickerview library through one lazily made
 * shared instance. The day picker and the earnings picker share showAnalyzeDatePicker, which
 * parses the shown value and falls back to today. The city picker variant wraps the plain options
 * picker and then sets its start selection.
 */
package com.bramerix.steward.dialog;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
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

    /**
     * Creates the shared instance on first use and returns the same one afterwards; it holds no
     * state of its own.
     */
    public static PickerViewDialog getInstance() {
        if (mInstance == null) {
            mInstance = new PickerViewDialog();
        }
        return mInstance;
    }

    /** A day up to today, starting at current (in pattern; today if it doesn't parse). */
    public void showDatePicker(String current, String pattern, Context context, TimePickerView.OnTimeSelectListener listener) {
        // The day picker is the earnings picker with isDaily fixed to true.
        showAnalyzeDatePicker(current, pattern, true, context, listener);
    }

    /** The linked province, city and district picker, starting at the given options. */
    public OptionsPickerView ShowCityPickerViewDe(Context context, String title, OptionsPickerView.OnOptionsSelectListener listener,
                                                  int option1, int option2, int option3) {
        // option1 to option3 are the start indexes of the three levels, set after the picker is
        // built.
        OptionsPickerView picker = ShowCityPickerView(context, title, listener);
        picker.setSelectOptions(option1, option2, option3);
        return picker;
    }

    /** A picker of one list of options. */
    public OptionsPickerView ShowCityPickerView(Context context, String title, OptionsPickerView.OnOptionsSelectListener listener) {
        // Only the listener and title are set here; nothing here gives the picker options or shows
        // it.
        OptionsPickerView picker = new OptionsPickerView(context, listener);
        picker.setTitle(title);
        return picker;
    }

    /**
     * The date picker of the earnings screens, up to today.
     *
     * @param current the shown date, in pattern (today if it doesn't parse)
     * @param isDaily true picks a day, false a month
     */
    public void showAnalyzeDatePicker(String current, String pattern, boolean isDaily, Context context, TimePickerView.OnTimeSelectListener listener) {
        // Starts as the current moment and stays so if the text does not parse.
        Calendar date = Calendar.getInstance();
        try {
            // setTime runs only when parsing succeeds; only ParseException is caught, so a text
            // that does not match the pattern leaves date as today.
            date.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(current));
        } catch (ParseException e) {
            // stays today
        }
        // The first Calendar is the start date and the second is the current moment, matching the
        // up-to-today limit; isDaily chooses day or month, and show(null) opens the picker.
        new TimePickerView(context, date, Calendar.getInstance(), isDaily, listener).show(null);
    }
}
