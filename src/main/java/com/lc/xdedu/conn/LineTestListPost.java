/*
 * Lists online tests for a type and a page through BaseAsyPostForm, with the stored member id and
 * caller-set classid and regionid, and maps the reply onto LineTestListResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.LineTestListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 在线测试--列表
 */
@HttpInlet("Course/linetestlist")
public class LineTestListPost extends BaseAsyPostForm<LineTestListResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    public String classid;
    public String regionid;
    /**
     * No initializer, so type is 0 unless the caller sets it, while page starts at 1.
     */
    public int type;
    public int page = 1;

    public LineTestListPost(AsyCallBack<LineTestListResult> callback) {
        super(callback);
    }

    @Override
    protected LineTestListResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try {
            // Returns null when mapping throws.
            return JsonUtil.parseJsonToBean(root.toString(), LineTestListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
