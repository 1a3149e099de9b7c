/*
 * Requests payment information for id from the Practice/Payment path and maps the reply to
 * PaymentIndexResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.PaymentIndexResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "Practice/Payment")
public class PaymentIndexNewPost extends BaseAsyPost<PaymentIndexResult> {
    /**
     * uid and classid are both read from preferences once, when the object is built; id has no
     * default and must be set before sending.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String id;
    public String classid = BaseApplication.basePreferences.readClassId();


    public PaymentIndexNewPost(AsyCallBack<PaymentIndexResult> callBack) {
        super(callBack);
    }

    @Override
    protected PaymentIndexResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // A parse failure prints its trace and returns null.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), PaymentIndexResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
