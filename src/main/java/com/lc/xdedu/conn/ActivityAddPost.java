/*
 * Request for Index/activityadd that carries the stored member id. parser first lets BaseAsyPost
 * record the message and handle the expired-login codes. It then returns TOAST only when code is
 * 200, and null otherwise.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Index/activityadd")
public class ActivityAddPost extends BaseAsyPost<String> {

    public String uid = BaseApplication.basePreferences.readMemberId();

    public ActivityAddPost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject object) throws Exception {
        super.parser(object);
        if (object.optInt("code") == 200) {
            return TOAST;
        }
        return null;
    }

}
