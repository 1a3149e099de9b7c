/*
 * Set-default-address request for address/set_default. Unlike the address requests above, it
 * declares no uid field, only member_address_id. parser sets TOAST from the response message, then
 * maps the response onto BaseDataResult. It returns null if mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @desc 设置默认地址
 */
@HttpInlet("address/set_default")
public class AddressSetDefaultPost extends BaseAsyPost<BaseDataResult> {

    public String member_address_id = "";//收货地址ID

    public AddressSetDefaultPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);
        TOAST = object.optString("message");
        try {
            return JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
