/*
 * Sends order_attach_id to the order/confirmCollect path and maps the reply to BaseDataResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//确认收货
@HttpInlet(value = "order/confirmCollect")
public class OrderTakPost extends BaseAsyPost<BaseDataResult> {
    //订单id
    public String order_attach_id;

    public OrderTakPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // Runs after the base parser. Exceptions are printed and turned into a null result.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
