/*
 * Requests the details of the order named by order_attach_id and maps the full reply to
 * OrderDetailsResult. The class also carries the @HttpFinish annotation.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.OrderDetailsResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpFinish
@HttpInlet(value = "order/orderDetails")
public class OrderDetailsPost extends BaseAsyPost<OrderDetailsResult> {
    //订单id
    public String order_attach_id;

    public OrderDetailsPost(AsyCallBack<OrderDetailsResult> callBack) {
        super(callBack);
    }

    @Override
    protected OrderDetailsResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // The base parser has already run here; if conversion throws, the trace is printed and
            // null is returned.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OrderDetailsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
