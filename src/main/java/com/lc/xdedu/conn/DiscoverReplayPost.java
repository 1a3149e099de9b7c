/*
 * Sends a reply with the stored member id, rid and content, and returns the server message only
 * when the code is 200.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 发现--圈子回复
 */
@HttpInlet("Recovery/reviewadd")
public class DiscoverReplayPost extends BaseAsyPost<String> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    public String rid;
    public String content;

    public DiscoverReplayPost(AsyCallBack<String> callback) {
        super(callback);
    }

    @Override
    protected String parser(JSONObject root) throws Exception {
        // The message is stored in TOAST before the code check, so it is set on failure too, even
        // though null is returned then.
        TOAST = root.optString("message");
        if (root.optInt("code") == 200) {
            return TOAST;
        }
        return null;
    }
}
