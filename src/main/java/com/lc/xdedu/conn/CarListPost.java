/*
 * Paged cart-list request for cart/index, built on BaseAsyPostForm, so an expired-login code also
 * shows a toast. page starts at 1 and store_id defaults to an empty string. parser maps the whole
 * response onto CarListResult and returns null if mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.CarListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @desc 购物车列表
 */
@HttpInlet("cart/index")
public class CarListPost extends BaseAsyPostForm<CarListResult> {

    public int page = 1;
    public String store_id = "";//店铺ID
    public CarListPost(AsyCallBack<CarListResult> back) {
        super(back);
    }

    @Override
    protected CarListResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), CarListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
