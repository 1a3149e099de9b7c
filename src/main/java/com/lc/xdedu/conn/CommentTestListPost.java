/*
 * Paged form request bound to the same COMMENT_SEA_LIST path as CommentSeaListPost. Unlike that
 * class, it fills regionid itself from preferences, and it maps the reply to
 * CommentTestListResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.CommentTestListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.COMMENT_SEA_LIST)
public class CommentTestListPost extends BaseAsyPostForm<CommentTestListResult> {
    public CommentTestListPost(AsyCallBack<CommentTestListResult> back) {
        super(back);
    }

    public String uid = BaseApplication.basePreferences.readMemberId();
    /**
     * regionid is decided once at construction. When readRelation() returns true it holds
     * readCityId(), otherwise the empty string, and later preference changes do not update an
     * existing object.
     */
    public String regionid = BaseApplication.basePreferences.readRelation() ?
            BaseApplication.basePreferences.readCityId() : "";
    public String classid;
    /**
     * This defaults to 0, so without an assigned value the first option in the comment here is
     * requested.
     */
    public int type;//0点赞   1最新
    public int page =1;

    @Override
    protected CommentTestListResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            CommentTestListResult groupResult = JsonUtil.parseJsonToBean(o.toString(), CommentTestListResult.class);
            return groupResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
