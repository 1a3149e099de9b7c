/*
 * Paged list request for Curriculum/basicslist. It reads both the member id and the class id from
 * preferences when the object is built, so later changes to either stored value are not reflected.
 * page starts at 1. parser runs the base handling, then maps the full response onto
 * BasicsListResult and returns null if that throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.BasicsListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @desc 开口大课列表
 */
@HttpInlet("Curriculum/basicslist")
public class BasicsListPost extends BaseAsyPost<BasicsListResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    public String classid = BaseApplication.basePreferences.readClassId();
    public int page = 1;
    public BasicsListPost(AsyCallBack<BasicsListResult> back) {
        super(back);
    }

    @Override
    protected BasicsListResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), BasicsListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
