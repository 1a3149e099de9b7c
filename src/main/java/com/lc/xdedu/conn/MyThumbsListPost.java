/*
 * Loads one page of the member's thumbs list and turns the reply into a CircleResult, field by
 * field. The reply message is copied to TOAST first. A code of 200 gives current_page and
 * last_page from data and one CircleBean per element of the inner data array; every other code
 * gives null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.entity.phase2.CircleBean;
import com.lc.xdedu.httpresult.CircleResult;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "Recovery/mythumbslist")
public class MyThumbsListPost extends BaseAsyPost<CircleResult> {
    public int page;
    /**
     * Taken from preferences when the object is constructed, so it reflects the member at that
     * moment.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();

    public MyThumbsListPost(AsyCallBack<CircleResult> callBack) {
        super(callBack);
    }

    @Override
    protected CircleResult parser(JSONObject jsonObject) throws Exception {
        // Assigned before checking the code, so a non-200 reply still leaves its message in TOAST.
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 200) {
            CircleResult result = new CircleResult();
            JSONObject object = jsonObject.optJSONObject("data");
            result.current_page = object.optInt("current_page");
            result.last_page = object.optInt("last_page");
            // When data has no array, the result keeps an empty list. For each entry, missing
            // strings read as "" and thumbs, isthumbs and isanonymous fall back to 0.
            JSONArray array = object.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.optJSONObject(i);
                    CircleBean bean = new CircleBean();
                    bean.id = object1.optString("id");
                    bean.content = object1.optString("content");
                    bean.create_time = object1.optString("create_time");
                    bean.truename = object1.optString("truename");
                    bean.user_id = object1.optString("user_id");
                    bean.headimgurl = object1.optString("headimgurl");
                    bean.thumbs = object1.optInt("thumbs", 0);
                    bean.isthumbs = object1.optInt("isthumbs", 0);
                    bean.isanonymous = object1.optInt("isanonymous", 0);
                    // Each picarr string is added in order; without picarr the bean keeps its
                    // initial list.
                    JSONArray array1 = object1.optJSONArray("picarr");
                    if (array1 != null) {
                        for (int j = 0; j < array1.length(); j++) {
                            bean.picarr.add(array1.optString(j));
                        }
                    }
                    result.list.add(bean);
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Mirrors the page numbers and CircleBean list that parser fills on CircleResult.
     */
    public static class Info {
        public int current_page;
        public int last_page;
        public List<CircleBean> list = new ArrayList<>();
    }
}
