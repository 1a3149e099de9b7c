/*
 * Groups cart goods by store: result holds one ShopItemData per store, and each store carries its
 * own CarGoodItem list.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.CarGoodItem;

import java.util.ArrayList;
import java.util.List;

public class CarListResult extends BaseDataResult {

    /**
     * Starts as an empty list, so looping over it before assignment finds no stores instead of
     * throwing a NullPointerException.
     */
    public List<ShopItemData> result = new ArrayList<>();

    public class ShopItemData {
        public String store_id;
        public String store_name;
        public String coupon_status;

        public List<CarGoodItem> list;
    }
}
