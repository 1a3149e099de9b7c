package com.lc.xdedu.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Picker item whose label is name, with an id and a chosen flag; not serializable.
 */
public class SelectCityItem implements IPickerViewData {
    public String id;
    public String name;
    public boolean isChoose;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
