package com.lc.xdedu.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable package option for the picker. getPickerViewText returns meal, so the picker label
 * is that field and is null if it is unset.
 */
public class CoursePackageItem implements IPickerViewData, Serializable {
    public String type;
    public String meal;
    public List<CoursePackageChildItem> lis;
    public boolean isChoose;

    public CoursePackageItem() {

    }

    @Override
    public String getPickerViewText() {
        return meal;
    }
}
