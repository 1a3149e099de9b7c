/*
 * Form-style POST base that adds no parameters of its own. It lacks the post_from and dev_type
 * fields that BaseAsyPostForm declares, and otherwise matches it. The token header is set at
 * construction and again in execute, and parserHeaders saves a fresh token. On code -200 or -201,
 * parser shows the server message as a toast and then clears the stored session values. The
 * parserData overloads return null and refreshToken does nothing until a subclass overrides them.
 */
package com.lc.xdedu.conn;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPostForm;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc post请求的基类------无参数form
 */
@HttpServer(value = "https://api.example/interfaces/")
@HttpFinish(value = true)
public class BaseAsyPostNoParamsForm<T> extends AsyPostForm<T> {

    public BaseAsyPostNoParamsForm(AsyCallBack<T> back) {
        super(back);
        header("token", BaseApplication.basePreferences.getToken());
    }

    @Override
    protected void parserHeaders(Headers headers) {
        // Skips saving when the header is missing, empty or equal to "500".
        if (!TextUtils.isEmpty(headers.get("token")) && !headers.get("token").equals("500")) {
            BaseApplication.basePreferences.saveToken(headers.get("token"));
            header("token", headers.get("token"));
        }
    }

    @Override
    protected T parser(JSONObject object) throws Exception {
        TOAST = object.optString("message");
        // Because optInt gives 0 for an absent code, responses without one never trigger the
        // logout.
        if (object.optInt("code") == -200 || object.optInt("code") == -201) {
            ToastUtils.showShort(TOAST);
            toLogin();
        }
        return null;
    }

    private void toLogin() {
        // Clears all four stored session values by writing empty strings, with no navigation from
        // here.
        BaseApplication.basePreferences.saveToken("");
        BaseApplication.basePreferences.saveAvatar("");
        BaseApplication.basePreferences.saveMemberId("");
        BaseApplication.basePreferences.saveNickname("");
    }

    @Override
    public void execute(Context context, boolean mask, int requestCode, Object tag) {
        // Re-reads the token just before sending, so a token saved after construction is still
        // used.
        header("token", BaseApplication.basePreferences.getToken());
        super.execute(context, mask, requestCode, tag);
    }


    /**
     * 解析data为数组
     */
    protected T parserData(JSONArray from) {
        // Returns null unless a subclass overrides it; this class never calls it.
        return null;
    }

    /**
     * Object counterpart that also returns null and is not called from this class.
     */
    protected T parserData(JSONObject from) {

        return null;
    }

    /**
     * 刷新token，需要进行业务处理时重写此方法
     */
    public void refreshToken(String token) {
    }
}
