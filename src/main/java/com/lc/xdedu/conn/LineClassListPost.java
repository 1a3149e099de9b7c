/*
 * Lists online classes through BaseAsyPostForm with the stored member id, caller-set classid and
 * regionid and a page number, and maps the reply onto LineClassListResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.LineClassListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 在线课程--列表
 */
@HttpInlet("Course/lineclasslist")
public class LineClassListPost extends BaseAsyPostForm<LineClassListResult> {
    /**
     * Read once at construction, so the member id stored then is the one this request carries.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();

    public String classid;
    public String regionid;

    public int page = 1;

    public LineClassListPost(AsyCallBack<LineClassListResult> callback) {
        super(callback);
    }

    @Override
    protected LineClassListResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try {
            // A mapping failure prints the trace and yields null.
            return JsonUtil.parseJsonToBean(root.toString(), LineClassListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
