/*
 * Submits a withdrawal for the stored member with account, real name and amount, and maps the
 * reply onto BaseDataResult via JsonUtil.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 提现
 */
@HttpInlet("Member/withdrawal")
public class WithDrawalPost extends BaseAsyPost<BaseDataResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    public String zhifubao;//支付宝账号
    public String truename;//真实姓名
    /**
     * Kept as a string; no numeric check happens in this class.
     */
    public String jine;//金额

    public WithDrawalPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject data) throws Exception {

        super.parser(data);
        try {
            BaseDataResult loginResult = JsonUtil.parseJsonToBean(data.toString(), BaseDataResult.class);
            return loginResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if mapping throws, after the trace is printed.
        return null;
    }
}
