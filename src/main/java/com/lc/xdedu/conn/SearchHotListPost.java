/*
 * Requests the hot search data with no caller parameters and maps the full reply onto
 * SearchHotResult through JsonUtil. A mapping failure is printed and yields null, while exceptions
 * from super.parser propagate.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.SearchHotResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/search")
public class SearchHotListPost extends BaseAsyPost<SearchHotResult> {

    public SearchHotListPost(AsyCallBack<SearchHotResult> callBack) {
        super(callBack);
    }

    @Override
    protected SearchHotResult parser(JSONObject data) throws Exception {
        super.parser(data);
        try {
            SearchHotResult hotResult = JsonUtil.parseJsonToBean(data.toString(), SearchHotResult.class);
            return hotResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
