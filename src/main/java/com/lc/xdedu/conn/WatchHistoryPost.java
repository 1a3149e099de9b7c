/*
 * Loads one page of the member's watch history, starting from page 1, and maps the reply onto
 * WatchHistoryResult. uid comes from preferences when the object is created.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.WatchHistoryResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Member/watchhistory")
public class WatchHistoryPost extends BaseAsyPost<WatchHistoryResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    public int page = 1;

    public WatchHistoryPost(AsyCallBack<WatchHistoryResult> callBack) {
        super(callBack);
    }

    @Override
    protected WatchHistoryResult parser(JSONObject data) throws Exception {
        super.parser(data);
        try {
            WatchHistoryResult historyResult = JsonUtil.parseJsonToBean(data.toString(), WatchHistoryResult.class);
            return historyResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null only follows a mapping exception, which is printed first.
        return null;
    }
}
