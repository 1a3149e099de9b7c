/*
 * Sends feedback content with fid, the stored member id and the stored phone as contact, and maps
 * the response onto BaseDataResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 我的--意见反馈
 */
@HttpInlet("Member/feedbacklist")
public class FeedBackPost extends BaseAsyPost<BaseDataResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();
    /**
     * Filled from the stored phone at construction, so a caller only needs to set fid and content
     * unless it overwrites this.
     */
    public String contact = BaseApplication.basePreferences.getPhone();

    public String fid;
    public String content;

    public FeedBackPost(AsyCallBack<BaseDataResult> callback) {
        super(callback);
    }

    @Override
    protected BaseDataResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try
        {
            // A mapping failure prints the stack trace and gives null.
            return JsonUtil.parseJsonToBean(root.toString(),BaseDataResult.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
