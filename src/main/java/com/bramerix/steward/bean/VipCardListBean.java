/*
 * Member card level shown as a picker entry: getPickerViewText gives the name the picker lists,
 * and getId gives the id of the chosen level.
 */
package com.bramerix.steward.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A member card level.
 */
public class VipCardListBean implements IPickerViewData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
