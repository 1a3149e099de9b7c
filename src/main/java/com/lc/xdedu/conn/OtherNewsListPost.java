/*
 * Requests the Other/newslist data with no request fields of its own and maps the reply to
 * OtherNewsListResult.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.OtherNewsListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "Other/newslist")
public class OtherNewsListPost extends BaseAsyPost<OtherNewsListResult> {
    public OtherNewsListPost(AsyCallBack<OtherNewsListResult> callBack) {
        super(callBack);
    }

    @Override
    protected OtherNewsListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // The base parser runs first. Any conversion exception is printed and produces null
            // instead of propagating.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OtherNewsListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
