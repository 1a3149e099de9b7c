/*
 * Loads the list of report reasons. After super.parser, a code of 200 turns each element of the
 * data array into a ReportBean with title and id, kept in server order.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.entity.phase2.ReportBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 举报类型
 */
@HttpInlet("Recovery/reporttype")
public class ReportTypePost extends BaseAsyPost<List<ReportBean>> {

    public ReportTypePost(AsyCallBack<List<ReportBean>> callBack) {
        super(callBack);
    }

    @Override
    protected List<ReportBean> parser(JSONObject data) throws Exception {

         super.parser(data);
        if (data.optInt("code") == 200) {

            List<ReportBean> list = new ArrayList<>();
            JSONArray jsonArray = data.optJSONArray("data");
            // A missing data array still returns an empty list on 200, so callers can tell success
            // with no types from failure, which returns null.
            if (jsonArray!=null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    ReportBean reportBean = new ReportBean();
                    reportBean.title = jsonObject.optString("title");
                    reportBean.id = jsonObject.optString("id");
                    list.add(reportBean);
                }
            }

            return list;

        }
        // Any code other than 200 gives null.
        return null;
    }
}
