/*
 * Sets the payment password for the stored member from mobile, code and password, and maps the
 * reply onto BaseDataResult via JsonUtil. Unlike SetPasswordPost, its parser does not assign TOAST
 * itself.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 设置支付密码
 */
@HttpInlet("Member/paypassword")
public class SetPayPasswordPost extends BaseAsyPost<BaseDataResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    /**
     * The three inputs default to empty strings, not null.
     */
    public String mobile = "";
    public String code = "";
    public String password = "";

    public SetPayPasswordPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject data) throws Exception {
        super.parser(data);
        try {
            BaseDataResult baseDataResult = JsonUtil.parseJsonToBean(data.toString(), BaseDataResult.class);
            return baseDataResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
