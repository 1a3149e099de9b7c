/*
 * Posts rid and the stored uid to Recovery/reviethumbsup and reports only whether the server
 * accepted the request.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Recovery/reviethumbsup")
public class ZanPost extends BaseAsyPost<String> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    public String rid;

    @Override
    protected String parser(JSONObject data) throws Exception {
        super.parser(data);
        // Only a code of 200 counts as success and returns the TOAST constant. Any other or
        // missing code returns null.
        return data.optInt("code") == 200 ? TOAST : null;
    }

    public ZanPost(AsyCallBack<String> callBack) {
        super(callBack);
    }
}
