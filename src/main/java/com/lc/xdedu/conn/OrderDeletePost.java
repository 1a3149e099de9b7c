/*
 * Sends order_attach_id to the order/destroyOrder path and maps the reply to BaseDataResult once
 * the base parser has run.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//删除订单
@HttpInlet(value = "order/destroyOrder")
public class OrderDeletePost extends BaseAsyPost<BaseDataResult> {
    //订单id
    public String order_attach_id;

    public OrderDeletePost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // Any parse exception is printed and swallowed, which leaves null as the result.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
