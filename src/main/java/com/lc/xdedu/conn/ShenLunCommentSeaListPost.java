/*
 * Fetches one page of essay-marking entries for question bank id, filtered by region and class and
 * selected by type, and maps the reply onto CommentSeaListResult. regionid and classid are not
 * prefilled, so the caller must set them.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.CommentSeaListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 申论批阅的列表
 */
@HttpInlet("Practice/comment_sea_list")
public class ShenLunCommentSeaListPost extends BaseAsyPostForm<CommentSeaListResult> {

    public String regionid;
    public String classid;
    public int page = 1;
    public String uid= BaseApplication.basePreferences.readMemberId();
    public int type;//0精选  1最新
    public String id;//题库的id

    public ShenLunCommentSeaListPost(AsyCallBack<CommentSeaListResult> callBack) {
        super(callBack);
    }

    @Override
    protected CommentSeaListResult parser(JSONObject data) throws Exception {
        // Runs outside the try, so its exceptions propagate; only mapping errors become null.
        super.parser(data);

        try {
            CommentSeaListResult listResult = JsonUtil.parseJsonToBean(data.toString(), CommentSeaListResult.class);
            return listResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
}
