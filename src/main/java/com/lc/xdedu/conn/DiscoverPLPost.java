/*
 * Loads one page of comments on a discovery item and builds DiscoverPLBean objects by hand, each
 * with its nested replies. The message goes into TOAST first. Only code 200 produces an Info,
 * holding the current and last page plus the comments in response order, each with its replies in
 * their own order. Any other code gives null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.entity.phase2.DiscoverPLBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现评论
 */
@HttpInlet("Recovery/reviewlist")
public class DiscoverPLPost extends BaseAsyPost<DiscoverPLPost.Info> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    public String plid;//int 评论ID
    /**
     * Its note says pages start at 1, but the int default is 0, so it is 0 unless set.
     */
    public int page;//int 页码(1开始)

    public DiscoverPLPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        // The base parser is bypassed. The message is stored before the code check, so TOAST also
        // carries the text of a failed call.
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 200) {
            Info info = new Info();
            JSONObject templObj = jsonObject.optJSONObject("data");
            // Paging values read as 0 when absent.
            info.current_page = templObj.optInt("current_page");
            info.last_page = templObj.optInt("last_page");
            // Without a data array the returned Info simply has an empty list.
            JSONArray dataArr = templObj.optJSONArray("data");
            if (dataArr != null)
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject temp = dataArr.optJSONObject(i);
                    DiscoverPLBean entity = new DiscoverPLBean();
                    entity.id = temp.optString("id");
                    entity.uid = temp.optString("uid");
                    entity.content = temp.optString("content");
                    entity.create_time = temp.optString("create_time");
                    entity.truename = temp.optString("truename");
                    entity.headimgurl = temp.optString("headimgurl");
                    entity.thumbs = temp.optInt("thumbs", 0);//点赞数量
                    entity.guanfang = temp.optInt("guanfang", 0);//0不是官方，1是官方
                    entity.isthumbs = temp.optInt("isthumbs", 0);
                    // hflist holds the replies to this comment. Each reply becomes a
                    // DiscoverPLBean.Refund, added to refundList in response order; a missing
                    // hflist adds none.
                    JSONArray hflist = temp.optJSONArray("hflist");
                    if (hflist != null)
                        for (int j = 0; j < hflist.length(); j++) {
                            JSONObject hf = hflist.optJSONObject(j);
                            DiscoverPLBean.Refund refund = new DiscoverPLBean.Refund();
                            refund.id = hf.optString("id");
                            refund.content = hf.optString("content");
                            refund.uid = hf.optString("uid");
                            refund.create_time = hf.optString("create_time");
                            // Every reply field is copied as text, and absent keys become empty
                            // strings.
                            refund.rid = hf.optString("rid");
                            refund.truename = hf.optString("truename");
                            refund.headimgurl = hf.optString("headimgurl");
                            refund.rname = hf.optString("rname");
                            entity.refundList.add(refund);
                        }
                    info.list.add(entity);
                }
            return info;
        }
        return null;
    }

    /**
     * Holds one page of comments with its paging numbers. The list starts empty, so a page with no
     * data still yields a usable Info.
     */
    public static class Info {
        public int current_page;
        public int last_page;
        public List<DiscoverPLBean> list;

        public Info() {
            list = new ArrayList<>();
        }
    }
}
