/*
 * Posts to the Member/wrongbook endpoint and maps the JSON reply into a WrongBookResult. uid is
 * read from stored preferences once, when the object is created, and page starts at 1.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.WrongBookResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Member/wrongbook")
public class WrongBookPost extends BaseAsyPost<WrongBookResult> {
    public String uid = BaseApplication.basePreferences.readMemberId();
    public int page = 1;

    @Override
    protected WrongBookResult parser(JSONObject data) throws Exception {
        super.parser(data);
        // If mapping fails, the error is printed and null is returned instead of thrown, so the
        // callback can receive null.
        try {
            return JsonUtil.parseJsonToBean(data.toString(), WrongBookResult.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public WrongBookPost(AsyCallBack<WrongBookResult> callBack) {
        super(callBack);
    }
}
