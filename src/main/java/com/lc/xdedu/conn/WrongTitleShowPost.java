/*
 * Posts to Member/wrongtitleshow and maps the reply into an ExaminationShowResult. uid comes from
 * stored preferences when the object is built and page starts at 1. id stays null and biaoshi
 * stays 0 unless the caller assigns them before sending.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.ExaminationShowResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Member/wrongtitleshow")
public class WrongTitleShowPost extends BaseAsyPost<ExaminationShowResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String id;
    public int page = 1;
    public int biaoshi;

    @Override
    protected ExaminationShowResult parser(JSONObject data) throws Exception {
        super.parser(data);
        // On a mapping failure the trace is printed and null is returned, not thrown.
        try {
            return JsonUtil.parseJsonToBean(data.toString(), ExaminationShowResult.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public WrongTitleShowPost(AsyCallBack<ExaminationShowResult> callBack) {
        super(callBack);
    }
}
