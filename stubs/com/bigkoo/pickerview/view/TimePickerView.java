// Stand-in for Android-PickerView's TimePickerView: year/month/day wheels kept inside the range; the time of
// day is taken from the start date (the app never shows hour/minute/second wheels).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final Calendar start;
    private final Calendar end;
    private final Calendar initial;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : date(1900, 0, 1);
        end = options.endDate != null ? options.endDate : date(2100, 11, 31);
        initial = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        if (initial.before(start)) initial.setTimeInMillis(start.getTimeInMillis());
        if (initial.after(end)) initial.setTimeInMillis(end.getTimeInMillis());
        // Only year, month and day wheels exist in this stub. Setting true for hour, minute or
        // second in type is ignored, whereas the library adds those wheels.
        year = wheel(0, "%d年");
        month = wheel(1, "%d月");
        day = wheel(2, "%d日");
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        year.setValue(initial.get(Calendar.YEAR));
        year.setWrapSelectorWheel(false);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(initial.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setValue(initial.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener refit = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitRanges();
            }
        };
        year.setOnValueChangedListener(refit);
        month.setOnValueChangedListener(refit);
        fitRanges();
    }

    private NumberPicker wheel(int typeIndex, final String format) {
        NumberPicker wheel = addWheel();
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(format, value);
            }
        });
        boolean shown = options.type == null || options.type.length <= typeIndex || options.type[typeIndex];
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        return wheel;
    }

    /** Limits the month and day wheels to the days that exist and lie inside the range. */
    private void fitRanges() {
        int y = year.getValue();
        boolean firstYear = y == start.get(Calendar.YEAR), lastYear = y == end.get(Calendar.YEAR);
        setRange(month, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        int dMax = date(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int dMin = 1;
        if (firstYear && m == start.get(Calendar.MONTH) + 1) dMin = start.get(Calendar.DAY_OF_MONTH);
        if (lastYear && m == end.get(Calendar.MONTH) + 1) dMax = Math.min(dMax, end.get(Calendar.DAY_OF_MONTH));
        setRange(day, dMin, dMax);
    }

    private static void setRange(NumberPicker wheel, int min, int max) {
        int value = Math.max(min, Math.min(max, wheel.getValue()));
        wheel.setMinValue(Math.min(min, wheel.getMinValue()));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
    }

    private static Calendar date(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d);
        return c;
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener == null) return;
        Calendar selected = (Calendar) initial.clone();
        selected.set(year.getValue(), month.getValue() - 1, day.getValue());
        options.timeSelectListener.onTimeSelect(selected.getTime(), rootView);
    }
}
