/*
 * Sends a province value through BaseAsyPostForm rather than BaseAsyPost, maps the response onto
 * IndexConversionResult, and returns null if mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.IndexConversionResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Index/conversion")
public class IndexConversionPost extends BaseAsyPostForm<IndexConversionResult> {
    /**
     * The only request field, and it is null until the caller sets it.
     */
    public String prov;

    public IndexConversionPost(AsyCallBack<IndexConversionResult> callback) {
        super(callback);
    }

    @Override
    protected IndexConversionResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try {
            return JsonUtil.parseJsonToBean(root.toString(), IndexConversionResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
