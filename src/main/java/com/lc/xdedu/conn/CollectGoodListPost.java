/*
 * Paged form request for the collected-goods list. page starts at 1, and the reply is mapped to
 * MyCollectListResult, or to null if mapping fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.MyCollectListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.COLLECT_GOOD_LIST)
public class CollectGoodListPost extends BaseAsyPostForm<MyCollectListResult> {

    public CollectGoodListPost(AsyCallBack<MyCollectListResult> back) {
        super(back);
    }
    /**
     * The default of 1 means an untouched post fetches the first page. To load the next page, set
     * it to 2 on a new request.
     */
    public int page=1;
    @Override
    protected MyCollectListResult parser(JSONObject o) throws Exception {
        super.parser(o);
        // Exceptions from the JSON mapping are printed and swallowed, which leaves the callback
        // with null.
        try {
            MyCollectListResult result = JsonUtil.parseJsonToBean(o.toString(),
                    MyCollectListResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
