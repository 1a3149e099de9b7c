/*
 * Requests the member's balance and maps the whole reply to a MyWalletResult with JsonUtil.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.MyWalletResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "Member/mybalance")
public class MyWalletPost extends BaseAsyPost<MyWalletResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    public MyWalletPost(AsyCallBack<MyWalletResult> callBack) {
        super(callBack);
    }

    @Override
    protected MyWalletResult parser(JSONObject jsonObject) throws Exception {
        // Unlike the other requests here, the base parser is not called and parse errors are not
        // caught, so they propagate out of parser.
        return JsonUtil.parseJsonToBean(jsonObject.toString(), MyWalletResult.class);
    }
}
