/*
 * Loads a page of the stored member's wallet, maps the reply onto MemberWalletResult, and gives
 * null when mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.MemberWalletResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 我的钱包
 */
@HttpInlet("Member/wallet")
public class MemberWalletPost extends BaseAsyPost<MemberWalletResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    /**
     * Starts at 1, and this class never changes it.
     */
    public int page = 1;

    public MemberWalletPost(AsyCallBack<MemberWalletResult> callback) {
        super(callback);
    }

    @Override
    protected MemberWalletResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try
        {
            // The whole response, not just "data", is handed to JsonUtil.
            return JsonUtil.parseJsonToBean(root.toString(),MemberWalletResult.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
