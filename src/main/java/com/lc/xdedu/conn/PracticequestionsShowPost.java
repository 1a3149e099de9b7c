/*
 * Requests practice questions for the caller-set biaoshi, kid and page plus the member id, and
 * maps the whole reply onto PracticequestionsShowResult through JsonUtil. uid is read from
 * preferences when the object is built, so a different member needs a new instance.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.PracticequestionsShowResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Practice/practice_show")
public class PracticequestionsShowPost extends BaseAsyPost<PracticequestionsShowResult>{

    public int biaoshi;
    public String kid;
    public int page = 1;
    public String uid = BaseApplication.basePreferences.readMemberId();

    public PracticequestionsShowPost(AsyCallBack<PracticequestionsShowResult> callBack) {
        super(callBack);
    }
    @Override
    protected PracticequestionsShowResult parser(JSONObject data) throws Exception {
        // This call sits outside the try, so anything it throws reaches the caller; mapping
        // failures below are only printed and turn into null.
        super.parser(data);

        try {
            PracticequestionsShowResult listResult = JsonUtil.parseJsonToBean(data.toString(), PracticequestionsShowResult.class);
            return listResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
