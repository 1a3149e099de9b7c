/*
 * Fetches the practice types under pid for the member and builds a two-level list by hand. Each
 * element of the top-level data array becomes a PracticeBean with title, id, totalnum and ydnum.
 * Each element of its own list array becomes a PracticeItem child with the same four fields.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.entity.phase2.PracticeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "Practice/practice_type")
public class PracticeListPost extends BaseAsyPost<List<PracticeBean>> {
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String pid;

    public PracticeListPost(AsyCallBack<List<PracticeBean>> callBack) {
        super(callBack);
    }

    @Override
    protected List<PracticeBean> parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // A non-200 code returns null, while a 200 reply without a data array returns an empty
        // list, so callers can tell the two cases apart.
        if (jsonObject.optInt("code") == 200) {
            List<PracticeBean> list = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    PracticeBean bean = new PracticeBean();
                    bean.title = object.optString("title");
                    bean.id = object.optString("id");
                    // Missing counts become 0: for example, an entry with only title and id gives
                    // totalnum 0 and ydnum 0.
                    bean.totalnum = object.optInt("totalnum", 0);
                    bean.ydnum = object.optInt("ydnum", 0);
                    JSONArray array1 = object.optJSONArray("list");
                    // A missing list array leaves the bean with no children.
                    if (array1 != null) {
                        for (int j = 0; j < array1.length(); j++) {
                            JSONObject object1=array1.optJSONObject(j);
                            PracticeBean.PracticeItem item=new PracticeBean.PracticeItem();
                            item.title=object1.optString("title");
                            item.id=object1.optString("id");
                            item.totalnum=object1.optInt("totalnum",0);
                            item.ydnum=object1.optInt("ydnum",0);
                            bean.list.add(item);
                        }
                    }
                    list.add(bean);
                }
            }
            return list;
        }
        return null;
    }
}
