/*
 * Submits a report for post lid with reason rid on behalf of the stored member id. super.parser
 * runs first; code 200 then yields the current TOAST value, and any other code yields null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 举报
 */
@HttpInlet("Recovery/reportsubmit")
public class ReportPost extends BaseAsyPost<String> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    public String lid ;//圈子id
    public String rid ;//举报id

    public ReportPost(AsyCallBack<String> callBack) {
        super(callBack);
    }

    protected String parser(JSONObject data) throws Exception {

        super.parser(data);
        if (data.optInt("code") == 200) {
            return  TOAST;
        }else {
            return null;
        }

    }
}
