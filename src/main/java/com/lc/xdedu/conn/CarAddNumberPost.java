/*
 * Cart-quantity request for cart/add_number. It declares no uid field, so the only user credential
 * attached is the token header from BaseAsyPost. cart_id stays null until set, and number defaults
 * to 1. parser maps the response onto BaseDataResult after the base handling, and returns null on
 * error.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @desc 修改购物车数量
 */
@HttpInlet("cart/add_number")
public class CarAddNumberPost extends BaseAsyPost<BaseDataResult> {

    public String cart_id;
    public int number = 1;

    public CarAddNumberPost(AsyCallBack<BaseDataResult> back) {
        super(back);

    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
