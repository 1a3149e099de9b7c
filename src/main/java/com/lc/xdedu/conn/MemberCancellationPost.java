/*
 * Cancels the account of the stored member id, maps the response onto BaseDataResult, and returns
 * null if the mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 注销
 */
@HttpInlet("Member/cancellation")
public class MemberCancellationPost extends BaseAsyPost<BaseDataResult> {
    /**
     * The only request field, read from preferences when this object is constructed.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();

    public MemberCancellationPost(AsyCallBack<BaseDataResult> callback) {
        super(callback);
    }

    @Override
    protected BaseDataResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try
        {
            // Prints the trace and returns null on a mapping failure.
            return JsonUtil.parseJsonToBean(root.toString(),BaseDataResult.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
