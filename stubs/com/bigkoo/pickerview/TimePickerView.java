package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the Android-PickerView library's TimePickerView (com.bigkoo.pickerview), which is
 * not served: a plain dialog with Android's DatePicker as spinners, year/month/day or, without the
 * day, year/month. OK hands the picked date and the view given to show(View) to the listener.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final AlertDialog mDialog;
    private View mClickView;

    /**
     * @param date    the date shown first
     * @param endDate the last date that can be picked
     * @param showDay false hides the day spinner
     */
    public TimePickerView(Context context, Calendar date, Calendar endDate, boolean showDay, OnTimeSelectListener listener) {
        DatePicker datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        // Only an upper bound is set on the picker, whereas the library's time picker can also
        // take a start date for its range.
        datePicker.setMaxDate(endDate.getTimeInMillis());
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (!showDay) {
            datePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
        }
        mDialog = new AlertDialog.Builder(context)
                .setView(datePicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    listener.onTimeSelect(picked.getTime(), mClickView);
                })
                .create();
    }

    public void show(View v) {
        mClickView = v;
        mDialog.show();
    }
}
