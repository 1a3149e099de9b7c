/*
 * Requests an online test through BaseAsyPostForm with the member id, classid, regionid and page,
 * and maps the reply onto LineTestTestResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.LineTestTestResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 在线测试
 */
@HttpInlet("Course/linetesttest")
public class LineTestTestPost extends BaseAsyPostForm<LineTestTestResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    public String classid;
    /**
     * classid and regionid are not read from preferences here, and they stay null unless set.
     */
    public String regionid;

    public int page = 1;

    public LineTestTestPost(AsyCallBack<LineTestTestResult> callback) {
        super(callback);
    }

    @Override
    protected LineTestTestResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try {
            // A mapping exception prints its trace and gives null.
            return JsonUtil.parseJsonToBean(root.toString(), LineTestTestResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
