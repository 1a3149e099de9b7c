// Holder of the location listeners: each registered callback hears the next AMap fix. Only the
// members the app calls.
package com.lc.xdedu.location;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

public class LocationModular {

    private final List<OnLocateionChangeCallBack> callBacks = new ArrayList<>();

    public void removeOnLocateionChangeCallBack(OnLocateionChangeCallBack callBack) {
        callBacks.remove(callBack);
    }

    public interface OnLocateionChangeCallBack {
        void onLocation(AMapLocation aMapLocation);
    }
}
