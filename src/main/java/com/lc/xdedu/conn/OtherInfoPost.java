/*
 * Requests the Other/info entry for the numeric id and maps the reply to OtherInfoResult with
 * JsonUtil.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.OtherInfoResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "Other/info")
public class OtherInfoPost extends BaseAsyPost<OtherInfoResult> {
    /**
     * An int, so it is 0 until set.
     */
    public int id;

    public OtherInfoPost(AsyCallBack<OtherInfoResult> callBack) {
        super(callBack);
    }

    @Override
    protected OtherInfoResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // A parse failure is printed and null is returned.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), OtherInfoResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
