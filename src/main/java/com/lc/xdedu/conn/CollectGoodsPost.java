/*
 * Form request that sends goods_id and store_id to the collect_goods path. The reply is mapped to
 * BaseDataResult, or to null when mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.COLLECT_GOOD)
public class CollectGoodsPost extends BaseAsyPostForm<BaseDataResult> {

    /**
     * Both ids are plain strings with no default, so any one the caller leaves unset stays null.
     */
    public String goods_id;
    public String store_id;
    public CollectGoodsPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject o) throws Exception {
        super.parser(o);
        // Mapping errors are printed and turned into null, but errors from the base parser above
        // still propagate.
        try {
            BaseDataResult result = JsonUtil.parseJsonToBean(o.toString(), BaseDataResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
