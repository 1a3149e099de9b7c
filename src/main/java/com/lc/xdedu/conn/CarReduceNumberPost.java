/*
 * Request object for the cart reduce_number path. The caller fills cart_id and number, and the
 * JSON reply is mapped to a BaseDataResult. If that mapping fails, the callback receives null
 * instead of a result.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CAR_REDUCE_NUMBER)
public class CarReduceNumberPost extends BaseAsyPost<BaseDataResult> {

    public String cart_id;
    /**
     * number is an int, so it is 0 if the caller never assigns it.
     */
    public int number;

    public CarReduceNumberPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject o) throws Exception {
        // The base parsing runs first and its return value is dropped. Any exception it throws
        // escapes this method, because the call sits outside the try below.
        super.parser(o);
        try {
            BaseDataResult groupResult = JsonUtil.parseJsonToBean(o.toString(), BaseDataResult.class);
            return groupResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
