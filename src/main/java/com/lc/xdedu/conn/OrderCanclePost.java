/*
 * Sends order_attach_id to the order/cancel path and maps the reply to BaseDataResult after the
 * base parser runs.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "order/cancel")
public class OrderCanclePost extends BaseAsyPost<BaseDataResult> {
    //订单id
    public String order_attach_id;

    public OrderCanclePost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // On a parse exception the trace is printed and null is returned, so callers must
            // handle a null result.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
