/*
 * Fetches the province list with no request fields and maps the whole response onto
 * IndexProResult. A mapping error prints its trace and yields null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.IndexProResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 省份列表
 */
@HttpInlet("Index/prov")
public class IndexProvPost extends BaseAsyPost<IndexProResult> {

    public IndexProvPost(AsyCallBack<IndexProResult> callback) {
        super(callback);
    }

    @Override
    protected IndexProResult parser(JSONObject root) throws Exception {
        // Runs the base parser before mapping, and its exceptions are not caught here.
        super.parser(root);
        try {
            return JsonUtil.parseJsonToBean(root.toString(), IndexProResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
