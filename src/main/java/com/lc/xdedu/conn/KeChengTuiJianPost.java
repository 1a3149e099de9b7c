/*
 * Loads recommended courses page by page through BaseAsyPostForm, sending the stored member id
 * plus caller-set classid and regionid, and maps the response onto TuiJianResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.TuiJianResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 课程推荐
 */
@HttpInlet("Practice/recommendation")
public class KeChengTuiJianPost extends BaseAsyPostForm<TuiJianResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    public String classid;
    public String regionid;

    /**
     * Starts at the first page, and nothing here advances it.
     */
    public int page = 1;

    public KeChengTuiJianPost(AsyCallBack<TuiJianResult> callback) {
        super(callback);
    }

    @Override
    protected TuiJianResult parser(JSONObject root) throws Exception {
        super.parser(root);
        // Any mapping failure prints a trace and returns null.
        try {
            return JsonUtil.parseJsonToBean(root.toString(), TuiJianResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
