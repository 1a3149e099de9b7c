/*
 * Loads a page of the member's evaluations and builds a CircleResult by hand from the JSON instead
 * of through JsonUtil. With code 200 it reads the paging numbers from "data", then turns each
 * entry of the nested "data" array into a CircleBean, adding its picture URLs from "picarr". Any
 * other code yields null, and the server message is left in TOAST either way.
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

/**
 * 评价列表
 */
@HttpInlet("Recovery/myevaluatelist")
public class MyEvaluateListPost extends BaseAsyPost<CircleResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();

    /**
     * No initializer, so the first request sends page 0 unless the caller sets it.
     */
    public int page;

    public MyEvaluateListPost(AsyCallBack<CircleResult> callback) {
        super(callback);
    }

    @Override
    protected CircleResult parser(JSONObject root) throws Exception {
        // Set before the code check, so callers can show the message on failure too.
        TOAST = root.optString("message");
        if (root.optInt("code") == 200) {
            CircleResult result = new CircleResult();
            JSONObject dataObj = root.optJSONObject("data");
            result.current_page = dataObj.optInt("current_page");
            result.last_page = dataObj.optInt("last_page");
            // The list sits one level down, at root.data.data, next to current_page and last_page.
            JSONArray array = dataObj.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    CircleBean bean = new CircleBean();
                    bean.id = object.optString("id");
                    bean.content = object.optString("content");
                    bean.create_time = object.optString("create_time");
                    bean.truename = object.optString("truename");
                    bean.headimgurl = object.optString("headimgurl");
                    bean.user_id = object.optString("user_id");
                    // Counts and flags fall back to 0 when missing or not convertible to an int.
                    bean.thumbs = object.optInt("thumbs",0);
                    bean.isthumbs = object.optInt("isthumbs",0);
                    bean.isanonymous = object.optInt("isanonymous",0);
                    JSONArray array1 = object.optJSONArray("picarr");
                    // An entry without "picarr" leaves picarr as CircleBean built it.
                    if (array1 != null)
                    {
                        for (int j = 0;j<array1.length();j++)
                        {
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
     * Holds the same three paging fields that parser fills on CircleResult, though parser itself
     * never builds one.
     */
    public static class Info {
        public int current_page;
        public int last_page;
        public List<CircleBean> list = new ArrayList<>();
    }
}
