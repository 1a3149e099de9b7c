/*
 * Requests the essay test class list for a region and class chosen by the caller, with the member
 * id read from preferences at construction. The whole reply is mapped onto
 * ShenLunLineTestListResult. super.parser runs outside the try, so only mapping errors are
 * swallowed into null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.ShenLunLineTestListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Practice/commentseaclass")
public class ShenLunLineTestListPost extends BaseAsyPostForm<ShenLunLineTestListResult> {

    public String regionid;
    public String classid;
    public String uid = BaseApplication.basePreferences.readMemberId();

    public ShenLunLineTestListPost(AsyCallBack<ShenLunLineTestListResult> callBack) {
        super(callBack);
    }
    @Override
    protected ShenLunLineTestListResult parser(JSONObject data) throws Exception {
        super.parser(data);
        try {
            ShenLunLineTestListResult listResult = JsonUtil.parseJsonToBean(data.toString(), ShenLunLineTestListResult.class);
            return listResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
