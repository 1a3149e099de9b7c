/*
 * Requests a page of orders, filtered by keyword and status, through the form-based base class,
 * and maps the reply to OrderListResult with JsonUtil.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.OrderListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "order/orderList")
public class OrderListPost extends BaseAsyPostForm<OrderListResult> {
    //页码
    public int page = 1;

    /**
     * Defaults to "1", while keyword and status start empty until they are set.
     */
    public String distribution_type = "1";

    //搜索的关键字
    public String keyword = "";
    //订单状态
    public String status = "";

    public OrderListPost(AsyCallBack<OrderListResult> callBack) {
        super(callBack);
    }

    @Override
    protected OrderListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // A parse failure prints its trace and returns null.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OrderListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
