/*
 * Loads the data for the member's own page using the stored member id, maps the full response onto
 * MyInfoResult, and returns null if mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.MyInfoResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 我的--首页
 */
@HttpInlet("Member/myuser")
public class MyIndexPost extends BaseAsyPost<MyInfoResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    public MyIndexPost(AsyCallBack<MyInfoResult> callback) {
        super(callback);
    }

    @Override
    protected MyInfoResult parser(JSONObject root) throws Exception {
        // The base parser runs first and is not inside the try below, so its exceptions reach the
        // caller.
        super.parser(root);
        try
        {
            return JsonUtil.parseJsonToBean(root.toString(),MyInfoResult.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
