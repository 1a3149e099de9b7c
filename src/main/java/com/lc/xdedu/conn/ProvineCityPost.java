/*
 * Fetches one level of address linkage data for parent_id and type, and maps the whole reply onto
 * AreaListResult via JsonUtil.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.AreaListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("address/linkage")
public class ProvineCityPost extends BaseAsyPost<AreaListResult> {

    /**
     * Defaults to an empty string, and type defaults to 1, unless the caller sets them.
     */
    public String parent_id = "";
    public int type = 1;

    public ProvineCityPost(AsyCallBack<AreaListResult> callBack) {
        super(callBack);
    }

    @Override
    protected AreaListResult parser(JSONObject data) throws Exception {
        super.parser(data);
        try {
            AreaListResult listResult = JsonUtil.parseJsonToBean(data.toString(), AreaListResult.class);
            return listResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when JSON mapping threw; the trace is printed and null is returned.
        return null;
    }
}
