/*
 * Paged form request for the discussion list. uid comes from preferences at construction, and
 * regionid and classid are filters set by the caller. type picks hot or newest ordering, and the
 * reply becomes a CommentSeaListResult, or null on a mapping error.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.CommentSeaListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.COMMENT_SEA_LIST)
public class CommentSeaListPost extends BaseAsyPostForm<CommentSeaListResult> {
    public CommentSeaListPost(AsyCallBack<CommentSeaListResult> back) {
        super(back);
    }

    /**
     * This is a snapshot of the stored member id, taken when the object is created.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();
    public int page = 1;
    public String regionid;
    public String classid;
    /**
     * An int field defaults to 0, so hot ordering is requested unless type is set to 1.
     */
    public int type;//0热门   1最新

    @Override
    protected CommentSeaListResult parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            CommentSeaListResult groupResult = JsonUtil.parseJsonToBean(o.toString(), CommentSeaListResult.class);
            return groupResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
