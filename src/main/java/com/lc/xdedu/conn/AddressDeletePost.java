/*
 * Delete-address request for Member/addressdel that carries the member id read at construction and
 * the address id set by the caller. parser applies the base message and login-expiry handling,
 * then maps the full response onto BaseDataResult. It returns null if mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @desc 删除收货地址
 */
@HttpInlet("Member/addressdel")
public class AddressDeletePost extends BaseAsyPost<BaseDataResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    /**
     * Stays null until the caller assigns the id of the address to delete.
     */
    public String id;

    public AddressDeletePost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
