/*
 * Base for GET requests. The constructor attaches the stored token as a header. parserHeaders
 * saves any non-empty response token other than "500" and puts it on this request. parser stores
 * the response message in TOAST and returns null for subclasses to build on. Unlike the POST
 * bases, there is no execute override, so the header is not re-read from preferences just before
 * sending.
 */
package com.lc.xdedu.conn;

import android.text.TextUtils;

import com.lc.xdedu.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyGet;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * @desc get请求的基类
 */
@HttpServer(value = "https://api.example/interfaces/")
@HttpFinish(value = true)
public class BaseAsyGet<T> extends AsyGet<T> {

    public BaseAsyGet(AsyCallBack<T> back) {
        super(back);
        header("token", BaseApplication.basePreferences.getToken());
    }

    @Override
    protected void parserHeaders(Headers headers) {
        if (!TextUtils.isEmpty(headers.get("token")) && !headers.get("token").equals("500")) {
            BaseApplication.basePreferences.saveToken(headers.get("token"));
            header("token", headers.get("token"));
        }
    }

    @Override
    protected T parser(JSONObject object) throws Exception {
        TOAST = object.optString("message");
        return null;
    }

    /**
     * Replaces the token header on this request object only; nothing is written to preferences.
     */
    public void refreshToken(String newToken) {
        header("token", newToken);
    }
}
