package com.lc.xdedu.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Picker item whose label is title, with an id and a chosen flag; not serializable.
 */
public class FeedbackItem implements IPickerViewData {
    public String id;
    public String title;
    public boolean isChoose;

    @Override
    public String getPickerViewText() {
        return title;
    }
}
