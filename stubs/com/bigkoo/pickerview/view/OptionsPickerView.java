// Stand-in for Android-PickerView's OptionsPickerView: one wheel of the items' texts (IPickerViewData or toString()).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel();
        setPicker(null);
    }

    /**
     * Only a single first-level list can be set here. The library also has setPicker overloads
     * that take second- and third-level lists, which fill linked wheels.
     */
    public void setPicker(List<T> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, n - 1));
        wheel.setValue(0);
        if (n > 0) wheel.setDisplayedValues(texts);
        wheel.setVisibility(n > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, rootView);
        }
    }
}
