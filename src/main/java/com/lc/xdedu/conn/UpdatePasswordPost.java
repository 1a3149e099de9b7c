/*
 * Changes the stored member's password from oldpassword to newpassword. It copies the reply
 * message into TOAST and maps the reply onto BaseDataResult; a mapping failure is printed and
 * returns null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 更新密码
 */
@HttpInlet("Member/resetpassword")
public class UpdatePasswordPost extends BaseAsyPost<BaseDataResult> {

    public String newpassword;
    public String oldpassword;
    public String uid = BaseApplication.basePreferences.readMemberId();

    public UpdatePasswordPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected   BaseDataResult parser(JSONObject data) throws Exception {
        super.parser(data);
        // Set before mapping, so the message survives a null result.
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
