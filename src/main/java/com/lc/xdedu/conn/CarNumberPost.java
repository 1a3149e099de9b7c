/*
 * Cart-count request for cart/number. It adds no fields beyond those in BaseAsyPost and relies on
 * the token header set there. parser applies the base message and login-expiry handling, then maps
 * the full response onto CarNumberResult. It returns null if mapping fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.CarNumberResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @desc 购物车总数量
 */
@HttpInlet("cart/number")
public class CarNumberPost extends BaseAsyPost<CarNumberResult> {
    public CarNumberPost(AsyCallBack<CarNumberResult> back) {
        super(back);

    }

    @Override
    protected CarNumberResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), CarNumberResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
