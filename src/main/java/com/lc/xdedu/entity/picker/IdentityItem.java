/*
 * Picker option that pairs an integer indentity with a name, and returns that name as the text the
 * picker displays.
 */
package com.lc.xdedu.entity.picker;

import com.contrarywind.interfaces.IPickerViewData;

public class IdentityItem implements IPickerViewData {
    public int indentity;
    public String name;

    public IdentityItem(int indentity, String name) {
        this.indentity = indentity;
        this.name = name;

    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
