/*
 * Signs in with type, mobile, password and yzm. The response body is mapped onto LoginResult, and
 * the response headers are read for a token.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.LoginResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 登录
 */
@HttpInlet("Auth/Signin")
public class LoginPost extends BaseAsyPost<LoginResult> {
    public int type;
    public String mobile;
    public String password;
    public String yzm;
    /**
     * Starts empty and is replaced by parserHeaders.
     */
    public String token = "";

    public LoginPost(AsyCallBack<LoginResult> callback) {
        super(callback);
    }

    @Override
    public void parserHeaders(Headers headers) {
        // Headers.get returns null when the header is absent, so after such a response token
        // becomes null.
        token = headers.get("token");
    }

    @Override
    protected LoginResult parser(JSONObject root) throws Exception {
        super.parser(root);
        try {
            return JsonUtil.parseJsonToBean(root.toString(), LoginResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
