/*
 * Resets the login password from mobile, code and the new password, with no stored member id, and
 * maps the response onto BaseDataResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 忘记登录密码
 */
@HttpInlet("Auth/forget")
public class ForgetLoginPswPost extends BaseAsyPost<BaseDataResult> {
    public String mobile;
    public String code;
    public String password;

    public ForgetLoginPswPost(AsyCallBack<BaseDataResult> callback) {
        super(callback);
    }

    @Override
    protected BaseDataResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try {
            // The response is turned back into text and parsed by JsonUtil. A failure prints the
            // trace and returns null.
            return JsonUtil.parseJsonToBean(root.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
