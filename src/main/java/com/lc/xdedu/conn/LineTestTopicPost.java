/*
 * Fetches online-test questions for a kid through BaseAsyPost, with the member id, classid,
 * regionid and page, and maps the reply onto LineTestTopicResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.LineTestTopicResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 在线测试--题
 */
@HttpInlet("Course/linetesttopic")
public class LineTestTopicPost extends BaseAsyPost<LineTestTopicResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    /**
     * kid, classid and regionid start null. Only uid and page have initial values.
     */
    public String kid;
    public String classid;
    public String regionid;

    public int page = 1;

    public LineTestTopicPost(AsyCallBack<LineTestTopicResult> callback) {
        super(callback);
    }

    @Override
    protected LineTestTopicResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try {
            // A mapping failure prints the trace and returns null, while super.parser exceptions
            // propagate.
            return JsonUtil.parseJsonToBean(root.toString(), LineTestTopicResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
