/*
 * My-QR-code request for Auth/myqrcode, built on BaseAsyPostForm rather than BaseAsyPost. Because
 * of that, an expired-login code also shows the server message as a toast. It sends the member id
 * read at construction. parser maps the whole response onto AuthMyQrCodeResult and returns null if
 * that throws.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.httpresult.AuthMyQrCodeResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @desc 我的二维码
 */
@HttpInlet("Auth/myqrcode")
public class AuthMyQrCodePost extends BaseAsyPostForm<AuthMyQrCodeResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();

    public AuthMyQrCodePost(AsyCallBack<AuthMyQrCodeResult> back) {
        super(back);
    }

    @Override
    protected AuthMyQrCodeResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), AuthMyQrCodeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
