// Stand-in for the zcx helper's AsyPost: sends the request parameters as a url-encoded form POST
// (every value as String.valueOf). See AsyRequest for the rest.
package com.zcx.helper.http;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public abstract class AsyPost<T> extends AsyRequest<T> {

    public AsyPost(AsyCallBack<T> back) {
        super(back);
    }

    @Override
    Request.Builder request(String url, Map<String, Object> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> p : params.entrySet()) {
            form.add(p.getKey(), String.valueOf(p.getValue()));
        }
        return new Request.Builder().url(url).post(form.build());
    }
}
