/*
 * Form request that updates the member's avatar. uid is read from stored preferences when the
 * object is built, and headimgurl is set by the caller. The reply is mapped to ChangeAvatarResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.ChangeAvatarResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.INLET_MEMBER_AVATAR_UPDATE)
public class ChangeAvatarPost extends BaseAsyPostForm<ChangeAvatarResult>{
    public ChangeAvatarPost(AsyCallBack<ChangeAvatarResult> back) {
        super(back);
    }
    /**
     * Field initializers run after super(back) returns, so uid is read once per object. An
     * instance built before login or before a user switch keeps the old id.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String headimgurl;

    @Override
    protected ChangeAvatarResult parser(JSONObject o) throws Exception {
        super.parser(o);
        // A mapping failure is printed and yields null rather than an exception, so the callback
        // has to cope with a null result.
        try {
            ChangeAvatarResult groupResult = JsonUtil.parseJsonToBean(o.toString(), ChangeAvatarResult.class);
            return groupResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
