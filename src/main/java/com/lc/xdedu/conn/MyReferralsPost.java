/*
 * Fetches a page of the member's referrals and maps the whole JSON reply to a MyReferralsResult
 * with JsonUtil, after the base parser has seen it.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.MyReferralsResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "Member/myreferrals")
public class MyReferralsPost extends BaseAsyPost<MyReferralsResult> {
    /**
     * Read from preferences once, when the object is built, so a later member change does not
     * reach this instance.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();
    //页码
    public int page = 1;

    public MyReferralsPost(AsyCallBack<MyReferralsResult> callBack) {
        super(callBack);
    }

    @Override
    protected MyReferralsResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // A parse failure is printed and yields null instead of an exception.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), MyReferralsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
