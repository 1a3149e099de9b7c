/*
 * Paged address-list request for Member/addresslist. It carries the member id read from
 * preferences at construction and a page number. parser runs the base handling first, then maps
 * the full response JSON onto AddressListResult. It returns null after printing the error if
 * mapping fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.AddressListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @desc 地址列表
 */
@HttpInlet("Member/addresslist")
public class AddressListPost extends BaseAsyPost<AddressListResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    /**
     * Defaults to 1, so an instance that is not adjusted asks for page 1.
     */
    public int page = 1;

    public AddressListPost(AsyCallBack<AddressListResult> back) {
        super(back);
    }

    @Override
    protected AddressListResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), AddressListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
