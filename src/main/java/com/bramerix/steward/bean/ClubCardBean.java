/*
 * An option for the pickerview library's pickers: the picker shows getPickerViewText, which is the
 * name, and the id is stored with it.
 */
package com.bramerix.steward.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A named choice with its id, as a picker option.
 */
public class ClubCardBean implements IPickerViewData {
    private String name;
    private String id;

    public ClubCardBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
