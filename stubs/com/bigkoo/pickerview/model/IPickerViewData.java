package com.bigkoo.pickerview.model;

/**
 * Stand-in for the pickerview library's IPickerViewData: an option that names itself.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
