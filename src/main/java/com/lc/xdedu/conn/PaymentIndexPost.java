/*
 * Requests payment information for id from the Payment/index path and maps the reply to
 * PaymentIndexResult with JsonUtil.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.PaymentIndexResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "Payment/index")
public class PaymentIndexPost extends BaseAsyPost<PaymentIndexResult>{
    /**
     * Read when the object is constructed; id stays null until the caller sets it.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String id;

    public PaymentIndexPost(AsyCallBack<PaymentIndexResult> callBack) {
        super(callBack);
    }

    @Override
    protected PaymentIndexResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // Exceptions are printed and become a null result.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), PaymentIndexResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
