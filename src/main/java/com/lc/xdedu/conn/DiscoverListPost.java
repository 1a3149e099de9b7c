/*
 * Loads one page of discovery posts and builds the result by hand. The reply's message is kept in
 * TOAST. On code 200, the paging numbers and each post's text, author, counts, flags and picture
 * URLs are copied into CircleBean objects in response order. Any other code returns null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.entity.phase2.CircleBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现列表
 */
@HttpInlet("Recovery/publishlist")
public class DiscoverListPost extends BaseAsyPost<DiscoverListPost.Info> {

    public String uid = BaseApplication.basePreferences.readMemberId();

    /**
     * Its note says pages start at 1, but the int default is 0, so it is 0 unless set.
     */
    public int page;//     int 当前页面(1开始)

    public DiscoverListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        // Unlike most posts here, this parser does not call the base parser. The message is stored
        // before the code check, so TOAST is set even when code is not 200.
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 200) {
            Info info = new Info();
            JSONObject templObj = jsonObject.optJSONObject("data");
            // Both paging values read as 0 when absent.
            info.current_page = templObj.optInt("current_page");
            info.last_page = templObj.optInt("last_page");
            JSONArray dataArr = templObj.optJSONArray("data");
            // A missing data array still returns an Info with an empty list.
            if (dataArr != null)
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject temp = dataArr.optJSONObject(i);
                    CircleBean entity = new CircleBean();
                    entity.id = temp.optString("id");
                    entity.content = temp.optString("content");
                    entity.create_time = temp.optString("create_time");
                    entity.truename = temp.optString("truename");
                    entity.headimgurl = temp.optString("headimgurl");
                    entity.user_id = temp.optString("user_id");
                    entity.thumbs = temp.optInt("thumbs", 0);//点赞数量
                    // isthumbs falls back to 0 when absent, like the counts and flags beside it.
                    entity.isthumbs = temp.optInt("isthumbs", 0);
                    entity.isanonymous = temp.optInt("isanonymous", 0);//是否匿名
                    // Each picture entry is read as a string and appended in order; a missing
                    // picarr adds nothing.
                    JSONArray picarrArr = temp.optJSONArray("picarr");
                    if (picarrArr != null)
                        for (int j = 0; j < picarrArr.length(); j++) {
                            entity.picarr.add(picarrArr.optString(j));
                        }
                    info.list.add(entity);
                }
            return info;
        }
        return null;
    }

    /**
     * Holds one page of posts with its paging numbers. The list is created empty, so a page
     * without data yields no posts rather than null.
     */
    public static class Info {
        public int current_page;
        public int last_page;
        public List<CircleBean> list;

        public Info() {
            list = new ArrayList<>();
        }
    }
}
