/*
 * Starts a payment for an id with paymodel, password and addid, plus the member id, region and
 * class id read from stored preferences. The response becomes a GoPaymentResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.GoPaymentResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 支付
 */
@HttpInlet("Payment/gopayment")
public class GoPaymentPost extends BaseAsyPost<GoPaymentResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();
    /**
     * The region is the stored city id only when readRelation() is true, and "" otherwise.
     */
    public String regionid = BaseApplication.basePreferences.readRelation() ? BaseApplication.basePreferences.readCityId() : "";
    public String classid = BaseApplication.basePreferences.readClassId();

    public String id;
    /**
     * An int with no initializer, so it is 0 unless the caller sets it.
     */
    public int paymodel;
    public String password;
    public String addid;

    public GoPaymentPost(AsyCallBack<GoPaymentResult> callback) {
        super(callback);
    }

    @Override
    protected GoPaymentResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try
        {
            return JsonUtil.parseJsonToBean(root.toString(),GoPaymentResult.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
