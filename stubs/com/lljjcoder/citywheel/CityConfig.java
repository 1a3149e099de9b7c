// Stand-in for CityPicker's CityConfig and its Builder: only the settings this app calls.
package com.lljjcoder.citywheel;

import android.graphics.Color;

/**
 * The builder calls from visibleItemsCount through setLineHeigh drop their arguments here, so no
 * field records them. The library's builder keeps these values and applies them to its wheels.
 */
public class CityConfig {
    /** Which wheels show: province only, province + city, or province + city + district. */
    public enum WheelType { PRO, PRO_CITY, PRO_CITY_DIS }

    public String title = "选择地区";
    public int titleTextSize = 18;
    public int titleTextColor = Color.BLACK;
    public int titleBackgroundColor = Color.WHITE;
    public String confirmText = "确定";
    public int confirmTextSize = 16;
    public int confirmTextColor = Color.BLUE;
    public String cancelText = "取消";
    public int cancelTextSize = 16;
    public int cancelTextColor = Color.GRAY;
    public WheelType wheelType = WheelType.PRO_CITY_DIS;
    public boolean showBackground = true;
    public String defaultProvince;
    public String defaultCity;
    public String defaultDistrict;
    public boolean provinceCyclic = true;
    public boolean cityCyclic = true;
    public boolean districtCyclic = true;
    public boolean showGAT;

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder title(String title) { config.title = title; return this; }
        public Builder titleTextSize(int sp) { config.titleTextSize = sp; return this; }
        public Builder titleTextColor(String color) { config.titleTextColor = Color.parseColor(color); return this; }
        public Builder titleBackgroundColor(String color) { config.titleBackgroundColor = Color.parseColor(color); return this; }
        public Builder confirmText(String text) { config.confirmText = text; return this; }
        public Builder confirmTextSize(int sp) { config.confirmTextSize = sp; return this; }
        public Builder confirTextColor(String color) { config.confirmTextColor = Color.parseColor(color); return this; }
        public Builder cancelText(String text) { config.cancelText = text; return this; }
        public Builder cancelTextSize(int sp) { config.cancelTextSize = sp; return this; }
        public Builder cancelTextColor(String color) { config.cancelTextColor = Color.parseColor(color); return this; }
        public Builder setCityWheelType(WheelType type) { config.wheelType = type; return this; }
        public Builder showBackground(boolean show) { config.showBackground = show; return this; }
        public Builder province(String name) { config.defaultProvince = name; return this; }
        public Builder city(String name) { config.defaultCity = name; return this; }
        public Builder district(String name) { config.defaultDistrict = name; return this; }
        public Builder provinceCyclic(boolean cyclic) { config.provinceCyclic = cyclic; return this; }
        public Builder cityCyclic(boolean cyclic) { config.cityCyclic = cyclic; return this; }
        public Builder districtCyclic(boolean cyclic) { config.districtCyclic = cyclic; return this; }
        /** Whether 香港, 澳门 and 台湾 are offered. */
        public Builder setShowGAT(boolean show) { config.showGAT = show; return this; }

        // Looks of a drawn wheel; the platform NumberPicker wheels used here draw their own rows and lines.
        public Builder visibleItemsCount(int count) { return this; }
        public Builder setCustomItemLayout(int layoutRes) { return this; }
        public Builder setCustomItemTextViewId(int viewId) { return this; }
        public Builder drawShadows(boolean draw) { return this; }
        public Builder setLineColor(String color) { return this; }
        public Builder setLineHeigh(int height) { return this; }

        public CityConfig build() {
            return config;
        }
    }
}
