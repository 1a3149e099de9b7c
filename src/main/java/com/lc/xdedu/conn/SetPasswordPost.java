/*
 * Sets a password for the stored member. After super.parser it copies message into TOAST, then
 * maps the reply onto BaseDataResult, returning null only if that mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 设置密码
 */
@HttpInlet("Member/makepassword")
public class SetPasswordPost extends BaseAsyPost<BaseDataResult> {

    public String password;
    public String uid = BaseApplication.basePreferences.readMemberId();

    public SetPasswordPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject data) throws Exception {
        super.parser(data);
        // TOAST is set before mapping, so the message is available even when the result comes back
        // null.
        TOAST = data.optString("message");
        try {
            BaseDataResult memberInfo = JsonUtil.parseJsonToBean(data.toString(), BaseDataResult.class);
            return memberInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
