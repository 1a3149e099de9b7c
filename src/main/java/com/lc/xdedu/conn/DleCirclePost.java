/*
 * Sends a delete request with the stored member id and the given id, and returns TOAST when the
 * response code is 200, null otherwise.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 删除--发现圈子
 */
@HttpInlet("Recovery/myreleasedel")
public class DleCirclePost extends BaseAsyPost<String> {
    /**
     * Read once when the object is built, so a later change of stored member is not seen by this
     * instance.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String id;

    public DleCirclePost(AsyCallBack<String> callback) {
        super(callback);
    }

    @Override
    protected String parser(JSONObject root) throws Exception {
        super.parser(root);
        if (root.optInt("code") == 200) {
            return TOAST;
        }
        return null;
    }
}
