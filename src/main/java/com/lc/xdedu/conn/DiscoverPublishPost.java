/*
 * Requests the publish list and, when the response code is 200, turns each object in the "data"
 * array into a PublishBean holding title, id, link URL, creation time and intro.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.entity.phase2.PublishBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现--发布列表
 */
@HttpInlet("Other/infolist")
public class DiscoverPublishPost extends BaseAsyPost<List<PublishBean>> {


    public DiscoverPublishPost(AsyCallBack<List<PublishBean>> callback) {
        super(callback);
    }

    @Override
    protected List<PublishBean> parser(JSONObject root) throws Exception {
        super.parser(root);
        // optInt gives 0 when "code" is absent, so a missing code counts as failure and the method
        // returns null.
        if (root.optInt("code") == 200) {
            List<PublishBean> list = new ArrayList();
            JSONArray array = root.optJSONArray("data");
            // A missing or non-array "data" still returns an empty list rather than null, so
            // callers can tell success without items from failure.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    PublishBean bean = new PublishBean();
                    bean.title = object.optString("title");
                    bean.id = object.optString("id");
                    bean.linkurl = object.optString("linkurl");
                    bean.create_time = object.optString("create_time");
                    bean.intro = object.optString("intro");
                    list.add(bean);
                }
            }
            return list;
        }
        return null;
    }
}
