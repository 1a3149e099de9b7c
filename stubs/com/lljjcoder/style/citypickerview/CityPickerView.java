// Stand-in for CityPicker's CityPickerView: a bottom dialog with a title bar and province / city / district
// NumberPicker wheels over the small table in CityData; confirm reports the names, cancel reports onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Here init only stores the context, while the library's init also loads its full region data; in
 * this stub the wheels offer only the rows of CityData. The province, city and district beans
 * passed to onSelected carry only names, while the library's beans also hold ids and nested lists.
 */
public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null) throw new IllegalStateException("CityPickerView.init(Context) was not called");
        final List<String[]> provinces = new ArrayList<>(Arrays.asList(CityData.MAINLAND));
        if (config.showGAT) provinces.addAll(Arrays.asList(CityData.GAT));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.titleBackgroundColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(config.cancelText, config.cancelTextSize, config.cancelTextColor);
        TextView title = text(config.title, config.titleTextSize, config.titleTextColor);
        TextView confirm = text(config.confirmText, config.confirmTextSize, config.confirmTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        root.addView(wheels);
        final NumberPicker provinceWheel = wheel(wheels, true);
        final NumberPicker cityWheel = wheel(wheels, config.wheelType != CityConfig.WheelType.PRO);
        final NumberPicker districtWheel = wheel(wheels, config.wheelType == CityConfig.WheelType.PRO_CITY_DIS);

        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinceNames.length; i++) provinceNames[i] = provinces.get(i)[0];
        fill(provinceWheel, provinceNames, indexOf(provinceNames, config.defaultProvince), config.provinceCyclic);
        fillCities(provinces.get(provinceWheel.getValue()), cityWheel, config.defaultCity);
        fillDistricts(provinces.get(provinceWheel.getValue()), cityWheel.getValue(), districtWheel, config.defaultDistrict);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(provinces.get(newVal), cityWheel, null);
                fillDistricts(provinces.get(newVal), 0, districtWheel, null);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(provinces.get(provinceWheel.getValue()), newVal, districtWheel, null);
            }
        });

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            if (!config.showBackground) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) listener.onCancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener == null) return;
                String[] province = provinces.get(provinceWheel.getValue());
                String[] districts = districtsOf(province, cityWheel.getValue());
                listener.onSelected(new ProvinceBean(province[0]), new CityBean(districts[0]),
                        new DistrictBean(districts[districtWheel.getValue() + 1]));
            }
        });
        dialog.show();
    }

    /** The city's row split into {city, district, district, ...}. */
    private static String[] districtsOf(String[] province, int cityIndex) {
        String[] parts = province[cityIndex + 1].split(":");
        String[] districts = parts[1].split(",");
        String[] out = new String[districts.length + 1];
        out[0] = parts[0];
        System.arraycopy(districts, 0, out, 1, districts.length);
        return out;
    }

    private void fillCities(String[] province, NumberPicker wheel, String wanted) {
        String[] names = new String[province.length - 1];
        for (int i = 0; i < names.length; i++) names[i] = province[i + 1].split(":")[0];
        fill(wheel, names, indexOf(names, wanted), config.cityCyclic);
    }

    private void fillDistricts(String[] province, int cityIndex, NumberPicker wheel, String wanted) {
        String[] all = districtsOf(province, cityIndex);
        String[] names = Arrays.copyOfRange(all, 1, all.length);
        fill(wheel, names, indexOf(names, wanted), config.districtCyclic);
    }

    private static void fill(NumberPicker wheel, String[] names, int index, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(index);
        wheel.setWrapSelectorWheel(cyclic);
    }

    private static int indexOf(String[] names, String wanted) {
        int i = wanted == null ? -1 : Arrays.asList(names).indexOf(wanted);
        return Math.max(i, 0);
    }

    private NumberPicker wheel(LinearLayout parent, boolean shown) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
