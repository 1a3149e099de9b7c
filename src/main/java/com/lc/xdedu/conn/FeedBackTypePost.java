/*
 * Requests the feedback types with no request fields of its own, maps the whole response onto
 * FeedBackTypeResult, and gives null if mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.FeedBackTypeResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 我的--意见反馈
 */
@HttpInlet("Member/feedbacktype")
public class FeedBackTypePost extends BaseAsyPost<FeedBackTypeResult> {

    public FeedBackTypePost(AsyCallBack<FeedBackTypeResult> callback) {
        super(callback);
    }

    @Override
    protected FeedBackTypeResult parser(JSONObject root) throws Exception {
        // The base parser runs first, and any exception it throws reaches the caller, unlike
        // mapping errors below.
        super.parser(root);
        try
        {
            return JsonUtil.parseJsonToBean(root.toString(),FeedBackTypeResult.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
