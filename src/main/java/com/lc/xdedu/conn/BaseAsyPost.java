/*
 * Base for the JSON POST requests in this package. The token header is set at construction and set
 * again in execute just before sending, so a token saved after the object was built is still used.
 * parserHeaders saves a fresh token from the response. parser records the message in TOAST and, on
 * code -200 or -201, clears the stored session values. Subclasses call super.parser first and then
 * map the JSON themselves.
 */
package com.lc.xdedu.conn;

import android.content.Context;
import android.text.TextUtils;

import com.lc.xdedu.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * @desc post请求的基类
 */
@HttpServer(value = "https://api.example/interfaces/")
@HttpFinish(value = true)
public class BaseAsyPost<T> extends AsyPost<T> {
    /**
     * Declared on the base, so every subclass instance carries post_from and dev_type next to its
     * own fields.
     */
    public String post_from = "Android";
    public String dev_type = "1";

    public BaseAsyPost(AsyCallBack<T> back) {
        super(back);
        header("token", BaseApplication.basePreferences.getToken());
    }

    @Override
    protected void parserHeaders(Headers headers) {
        // A missing or empty header, or the value "500", leaves the saved token and this request's
        // header unchanged.
        if (!TextUtils.isEmpty(headers.get("token")) && !headers.get("token").equals("500")) {
            BaseApplication.basePreferences.saveToken(headers.get("token"));
            header("token", headers.get("token"));
        }
    }

    @Override
    protected T parser(JSONObject object) throws Exception {
        TOAST = object.optString("message");
        // optInt gives 0 when code is missing, so a response without a code never clears the
        // session.
        if (object.optInt("code") == -200 || object.optInt("code") == -201) {
            toLogin();
        }
        return null;
    }

    private void toLogin() {
        // Writes empty strings into the token, avatar, member id and nickname. Nothing here opens
        // a screen.
        BaseApplication.basePreferences.saveToken("");
        BaseApplication.basePreferences.saveAvatar("");
        BaseApplication.basePreferences.saveMemberId("");
        BaseApplication.basePreferences.saveNickname("");
    }


    /**
     * Replaces only this request's token header; preferences keep their current value.
     */
    public void refreshToken(String newToken) {
        header("token", newToken);
    }

    @Override
    public void execute(Context context, boolean mask, int requestCode, Object tag) {
        // The token is re-read here because the value set in the constructor may be stale by send
        // time, for example after another response saved a new token.
        header("token", BaseApplication.basePreferences.getToken());
        super.execute(context, mask, requestCode, tag);
    }
}
