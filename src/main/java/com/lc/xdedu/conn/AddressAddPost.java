/*
 * Add-address request for Member/addressadd. The uid field initialiser reads the member id from
 * preferences when the object is built, so a later change to the stored id is not picked up.
 * country and street default to empty strings, while the other text fields stay null until the
 * caller sets them. parser runs the base handling for the message and login expiry. It then maps
 * the whole response onto BaseDataResult, and prints the exception and returns null if mapping
 * throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @desc 添加收货地址
 */
@HttpFiltration({})
@HttpInlet("Member/addressadd")
public class AddressAddPost extends BaseAsyPost<BaseDataResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    public String sname;
    public String mobile;
    public String province;
    public String city;
    public String country = "";
    public String street = "";
    public String address;
    // An int flag with a default of 0 unless the caller sets it.
    public int is_default;
    public String location_address;
    public double lng;
    public double lat;

    public AddressAddPost(AsyCallBack<BaseDataResult> back) {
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
