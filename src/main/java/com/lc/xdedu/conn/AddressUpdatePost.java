/*
 * Edit-address request for Member/addressupdate, where id selects the address being changed.
 * Unlike AddressAddPost, country and street have no empty-string default, so they stay null unless
 * set. uid is read from preferences when the object is built. parser runs the base message and
 * login-expiry handling, then maps the response onto BaseDataResult. It returns null on a mapping
 * error.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @desc 编辑收货地址
 */
@HttpInlet("Member/addressupdate")
public class AddressUpdatePost extends BaseAsyPost<BaseDataResult> {


    public String uid = BaseApplication.basePreferences.readMemberId();
    public String sname;
    public String mobile;
    public String province;
    public String city;
    public String country;
    public String street;
    public String address;
    public int is_default;
    /**
     * Id of the existing address to overwrite; it stays null until the caller assigns it.
     */
    public String id;
    public String location_address;
    public double lng;
    public double lat;

    public AddressUpdatePost(AsyCallBack<BaseDataResult> back) {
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
