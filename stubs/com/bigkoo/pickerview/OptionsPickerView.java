package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Stand-in for the pickerview library's OptionsPickerView: a plain dialog of one to three
 * linked wheels (NumberPickers). 确定 hands the chosen indices and the view given to show(View)
 * to the listener.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private String mTitle;
    private int[] mSelect = new int[3];
    private List<?> mOptions1;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelect = new int[]{option1, option2, option3};
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    /**
     * This builds a plain AlertDialog of NumberPickers, whereas the library draws its own wheel
     * views in a bottom popup; 取消 only closes it.
     */
    public void show(final View v) {
        LinearLayout layout = new LinearLayout(mContext);
        final NumberPicker[] wheels = new NumberPicker[mOptions3 != null ? 3 : mOptions2 != null ? 2 : 1];
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(mContext);
            layout.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
        fill(wheels[0], mOptions1, mSelect[0]);
        for (int i = 0; i < wheels.length - 1; i++) {
            final int level = i;
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> link(wheels, level, 0, 0));
        }
        link(wheels, 0, mSelect[1], mSelect[2]);
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    for (int i = 0; i < wheels.length; i++) mSelect[i] = wheels[i].getValue();
                    mListener.onOptionsSelect(mSelect[0], mSelect[1], mSelect[2], v);
                })
                .show();
    }

    /** Refills the wheels after the one at level (0 or 1) for the options chosen before them. */
    private void link(NumberPicker[] wheels, int level, int second, int third) {
        if (wheels.length > 1 && level == 0) {
            fill(wheels[1], mOptions2.get(wheels[0].getValue()), second);
        }
        if (wheels.length > 2) {
            fill(wheels[2], mOptions3.get(wheels[0].getValue()).get(wheels[1].getValue()), third);
        }
    }

    private static void fill(NumberPicker wheel, List<?> items, int select) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(select, texts.length - 1));
    }
}
