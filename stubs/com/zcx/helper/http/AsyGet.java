// Stand-in for the zcx helper's AsyGet: sends the request parameters as the query of a GET
// (every value as String.valueOf). See AsyRequest for the rest.
package com.zcx.helper.http;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class AsyGet<T> extends AsyRequest<T> {

    public AsyGet(AsyCallBack<T> back) {
        super(back);
    }

    @Override
    Request.Builder request(String url, Map<String, Object> params) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder query = parsed.newBuilder();
        for (Map.Entry<String, Object> p : params.entrySet()) {
            query.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
        }
        return new Request.Builder().url(query.build()).get();
    }
}
