/*
 * Phone registration request. The caller fills phone, code, password and superior, and the reply
 * body is mapped onto RegistResult. parserHeaders keeps the response's token header in the token
 * field, and parser copies message into TOAST for display.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.RegistResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet("register/tel")
public class RegisterPost extends BaseAsyPost<RegistResult> {

    public String phone;
    public String code;
    public String password;
    public String token = "";
    public String superior = "";

    public RegisterPost(AsyCallBack<RegistResult> callBack) {
        super(callBack);
    }

    @Override
    public void parserHeaders(Headers headers) {
        // Headers.get returns null when the header is absent, so token then becomes null rather
        // than staying empty.
        token = headers.get("token");
    }

    @Override
    protected RegistResult parser(JSONObject data) throws Exception {
        super.parser(data);
        TOAST = data.optString("message");
        try {
            RegistResult registResult = JsonUtil.parseJsonToBean(data.toString(), RegistResult.class);
            return registResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
