/*
 * Request that sends a new truename for the member whose id is read from preferences. The reply is
 * mapped to a plain BaseDataResult, or to null if mapping fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.NICKNAME_UPDATE)
public class ChangeNicknamePost extends BaseAsyPost<BaseDataResult> {
    public ChangeNicknamePost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    /**
     * The id is read at construction, not at send time, so build a fresh post after login to get
     * the current member.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String truename;

    @Override
    protected BaseDataResult parser(JSONObject o) throws Exception {
        // An exception from the base parser escapes, since it is outside the try; only mapping
        // errors are turned into null.
        super.parser(o);
        try {
            BaseDataResult groupResult = JsonUtil.parseJsonToBean(o.toString(), BaseDataResult.class);
            return groupResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
