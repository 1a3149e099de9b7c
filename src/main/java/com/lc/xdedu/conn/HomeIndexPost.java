/*
 * Loads the home page for the stored member with caller-set classid and regionid and a page
 * number, and maps the response onto HomeResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.HomeResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 首页
 */
@HttpInlet("Index/index")
public class HomeIndexPost extends BaseAsyPost<HomeResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    public String classid;
    /**
     * Here classid and regionid are not read from preferences, and they stay null unless the
     * caller sets them.
     */
    public String regionid;

    public int page = 1;

    public HomeIndexPost(AsyCallBack<HomeResult> callback) {
        super(callback);
    }

    @Override
    protected HomeResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try {
            return JsonUtil.parseJsonToBean(root.toString(), HomeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
