/*
 * Requests an SMS code for a mobile number with a type value and maps the response onto
 * SmsCodeResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.SmsCodeResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取短信验证码
 */
@HttpInlet("Auth/verification")
public class MemberGetCodePost extends BaseAsyPost<SmsCodeResult> {
    public String mobile;
    /**
     * Defaults to "for" unless the caller sets another value before sending.
     */
    public String type = "for";

    public MemberGetCodePost(AsyCallBack<SmsCodeResult> callback) {
        super(callback);
    }

    @Override
    protected SmsCodeResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try {
            // A mapping failure prints the trace and gives null.
            return JsonUtil.parseJsonToBean(root.toString(), SmsCodeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
