/*
 * Loads an exam sheet for id and classid and builds an Info by hand. kid, title, position and
 * total come from data, and each ansarr entry becomes an ExamSubmitItem holding its answer and id.
 * The method returns null when the code is not 200 or when data is absent.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.entity.ExamSubmitItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "Practice/examinationshow")
public class PracticeExaminationShowPost extends BaseAsyPost<PracticeExaminationShowPost.Info> {
    //用户id
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String id;
    //班级id
    public String classid;
    public int biaoshi;

    public PracticeExaminationShowPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // The base parser runs before the code check, so it receives failing replies as well.
        if (jsonObject.optInt("code") == 200) {
            JSONObject object = jsonObject.optJSONObject("data");
            if (object != null) {
                Info info = new Info();
                info.kid = object.optString("kid");
                info.title = object.optString("title");
                // position and total fall back to 0 when missing; ansarr items keep the order of
                // the reply.
                info.position = object.optInt("position", 0);
                info.total = object.optInt("total", 0);
                JSONArray array = object.optJSONArray("ansarr");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        ExamSubmitItem item = new ExamSubmitItem();
                        JSONObject object1 = array.optJSONObject(i);
                        item.answer = object1.optString("answer");
                        item.id = object1.optString("id");
                        info.ansarr.add(item);
                    }
                }
                return info;
            }
        }
        return null;
    }

    public static class Info {
        /**
         * Starts as "", but parser always overwrites it with optString, which also gives "" for a
         * missing key.
         */
        public String kid = "";
        public int position;
        public int total;
        public String title;
        public List<ExamSubmitItem> ansarr = new ArrayList<>();
    }
}
