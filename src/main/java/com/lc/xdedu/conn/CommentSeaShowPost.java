/*
 * Request for one discussion entry by id, with paging, an ordering choice (type) and a choice
 * between likes and comments (info). uid is read from preferences at construction. The reply
 * becomes a CommentSeaShowResult, or null if mapping fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.CommentSeaShowResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.COMMENT_SEA_SHOW)
public class CommentSeaShowPost extends BaseAsyPost<CommentSeaShowResult> {
    public CommentSeaShowPost(AsyCallBack<CommentSeaShowResult> back) {
        super(back);
    }

    public String uid = BaseApplication.basePreferences.readMemberId();
    public int page = 1;
    public String classid;
    public String id;
    /**
     * type and info both default to 0, so an untouched post asks for the hot ordering and the
     * likes view.
     */
    public int type;//0热门   1最新
    public int info;//0点赞   1评论
    @Override
    protected CommentSeaShowResult parser(JSONObject o) throws Exception {
        // Base parsing runs first and its exceptions propagate, while mapping exceptions below are
        // printed and turned into null.
        super.parser(o);
        try {
            CommentSeaShowResult groupResult = JsonUtil.parseJsonToBean(o.toString(), CommentSeaShowResult.class);
            return groupResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
