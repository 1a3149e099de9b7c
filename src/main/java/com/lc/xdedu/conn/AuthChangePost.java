/*
 * Change-phone request for Member/replace that carries the old and new numbers, each with its
 * verification code. All four default to empty strings rather than null. uid is taken from
 * preferences at construction. parser follows the shared pattern: base handling, then
 * BaseDataResult mapping, with null returned if mapping throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//更换手机号
@HttpInlet("Member/replace")
public class AuthChangePost extends BaseAsyPost<BaseDataResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    public String oldmobile = "";//原手机号
    public String oldcode = "";//原手机号验证码
    public String newmobile = "";//新手机号
    public String newcode = "";//新手机号验证码
    public AuthChangePost(AsyCallBack<BaseDataResult> back) {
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
