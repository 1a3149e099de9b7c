/*
 * Deletes shopping-cart entries and converts the reply into a BaseDataResult, returning null if
 * conversion fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 删除购物车商品
 */
@HttpInlet("cart/delete")
public class DeleteCarPost extends BaseAsyPost<BaseDataResult> {

    /**
     * One string carries several cart ids separated by commas, for example "3,7" for two entries.
     */
    public String cart_id;//int 购物车ID(多个),隔开

    public DeleteCarPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        BaseDataResult result = null;
        try {
            // Conversion errors are printed and give null, so a null result does not show whether
            // the delete happened.
            result = JsonUtil.parseJsonToBean(jsonObject.toString(),BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
