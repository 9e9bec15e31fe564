package com.bramerix.steward.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerix.steward.listener.DialogSubmitListener;
import com.bramerix.steward.util.T;

/**
 * Asks for an amount (e.g. an order's new total); the listener gets the text entered.
 */
public class SelectNumDialogFragment extends DialogFragment {
    private Builder mBuilder;

    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 0);
        TextView label = new TextView(getActivity());
        label.setText(mBuilder.mUnitPice);
        EditText number = new EditText(getActivity());
        number.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        number.setHint(mBuilder.mUnitTitle);
        content.addView(label);
        if (mBuilder.mModificationVisibility) content.addView(number);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(mBuilder.mDialogTitle).setView(content)
                .setNegativeButton("取消", null).setPositiveButton("确定", null).create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = number.getText().toString().trim();
            if (text.isEmpty()) {
                T.show("请输入金额");
                return;
            }
            if (mBuilder.mListener != null) mBuilder.mListener.onSubmitClick(0, text);
            dismiss();
        }));
        return dialog;
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private String mDialogTitle;
        private String mUnitTitle;
        private String mUnitPice;
        private boolean mModificationVisibility;
        private DialogSubmitListener mListener;

        Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setmDialogTitle(String title) {
            mDialogTitle = title;
            return this;
        }

        public Builder setUnitTitle(String unitTitle) {
            mUnitTitle = unitTitle;
            return this;
        }

        public Builder setUnitPice(String unitPice) {
            mUnitPice = unitPice;
            return this;
        }

        public Builder setModificationVisibility(boolean visible) {
            mModificationVisibility = visible;
            return this;
        }

        public Builder setListener(DialogSubmitListener listener) {
            mListener = listener;
            return this;
        }

        public void show() {
            SelectNumDialogFragment dialog = new SelectNumDialogFragment();
            dialog.mBuilder = this;
            dialog.show(mFragmentManager, SelectNumDialogFragment.class.getName());
        }
    }
}
