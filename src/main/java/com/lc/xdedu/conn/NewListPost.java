/*
 * Requests a page of the index list through the form-based base class and maps the reply to
 * NewListResult with JsonUtil. A parse failure is printed and returns null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.NewListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "index/index")
public class NewListPost extends BaseAsyPostForm<NewListResult> {

    /**
     * Defaults to the first page.
     */
    public int page = 1;

    public NewListPost(AsyCallBack<NewListResult> callBack) {
        super(callBack);
    }

    @Override
    protected NewListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), NewListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
