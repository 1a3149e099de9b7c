/*
 * Removes a product from the favourites and converts the reply into a BaseDataResult through
 * JsonUtil, with null on conversion failure.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 商品删除收藏
 */
@HttpInlet("goods/collect_goods_delete")
public class DeleteCollectGoodPost extends BaseAsyPostForm<BaseDataResult> {

    /**
     * Both ids are plain strings and stay null until set.
     */
    public String goods_id;//商品的id
    public String collect_goods_id;//收藏商品id
    public DeleteCollectGoodPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        BaseDataResult result = null;
        try {
            // Conversion errors are printed and leave result null.
            result = JsonUtil.parseJsonToBean(jsonObject.toString(),BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
