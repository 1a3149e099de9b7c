// Stand-in for the common part of the zcx helper's AsyPost / AsyPostForm / AsyGet. A request object sends its
// public non-static fields (own and inherited, minus @HttpFiltration names, null values left out) to
// @HttpServer + @HttpInlet, where the system property "xdedu.server" replaces the @HttpServer address.
// The call runs on OkHttp's threads; parserHeaders, parser and the AsyCallBack run on the main thread:
// onStart (on the calling thread), parserHeaders, parser, onSuccess if the parser returned non-null else onFail,
// onEnd(toast, type), onEnd(toast, type, tag). A failed call, a non-2xx status or a body that is not a JSON
// object ends in onFail with a message (also put in TOAST).
package com.zcx.helper.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class AsyRequest<T> {

    public String TOAST = "";

    private final AsyCallBack<T> back;
    private final Map<String, String> headers = new LinkedHashMap<>();

    protected AsyRequest(AsyCallBack<T> back) {
        this.back = back;
    }

    public void header(String name, String value) {
        synchronized (headers) {
            if (value == null) {
                headers.remove(name);
            } else {
                headers.put(name, value);
            }
        }
    }

    protected abstract T parser(JSONObject object) throws Exception;

    protected void parserHeaders(Headers headers) {
    }

    /** Builds the method and body (or query) of the request from the parameters. */
    abstract Request.Builder request(String url, Map<String, Object> params) throws Exception;

    public void execute() {
        execute(null, true, 0, null);
    }

    public void execute(boolean mask) {
        execute(null, mask, 0, null);
    }

    public void execute(int type) {
        execute(null, true, type, null);
    }

    public void execute(boolean mask, int type) {
        execute(null, mask, type, null);
    }

    public void execute(Context context, boolean mask) {
        execute(context, mask, 0, null);
    }

    /** A Context argument is taken as the context, anything else as the tag. */
    public void execute(Object contextOrTag) {
        if (contextOrTag instanceof Context) {
            execute((Context) contextOrTag, true, 0, null);
        } else {
            execute(null, true, 0, contextOrTag);
        }
    }

    public void execute(Context context, boolean mask, final int type, final Object tag) {
        final Object dialog = mask ? Http.getInstance().showDialog(context) : null;
        try {
            if (back != null) {
                back.onStart(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request;
        try {
            Request.Builder builder = request(url(), params());
            synchronized (headers) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    builder.header(h.getKey(), h.getValue());
                }
            }
            request = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            post(null, null, "请求错误: " + e.getMessage(), type, tag, dialog);
            return;
        }
        Http.getInstance().client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(null, null, "网络连接失败: " + e.getMessage(), type, tag, dialog);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        post(null, null, "服务器错误: HTTP " + response.code(), type, tag, dialog);
                    } else {
                        post(response.headers(), response.body().string(), null, type, tag, dialog);
                    }
                } catch (Exception e) {
                    post(null, null, "网络连接失败: " + e.getMessage(), type, tag, dialog);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void post(final Headers h, final String body, final String error, final int type, final Object tag,
                      final Object dialog) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(h, body, error, type, tag, dialog);
            }
        });
    }

    private void deliver(Headers h, String body, String error, int type, Object tag, Object dialog) {
        T result = null;
        if (error == null) {
            try {
                parserHeaders(h);
                result = parser(new JSONObject(body));
            } catch (Exception e) {
                e.printStackTrace();
                error = "数据解析失败";
            }
        }
        if (error != null) {
            TOAST = error;
        }
        if (back != null) {
            try {
                if (result != null) {
                    back.onSuccess(TOAST, type, tag, result);
                } else {
                    back.onFail(TOAST, type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                back.onEnd(TOAST, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                back.onEnd(TOAST, type, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Http.getInstance().endDialog(dialog);
    }

    private String url() {
        HttpServer server = getClass().getAnnotation(HttpServer.class);
        HttpInlet inlet = getClass().getAnnotation(HttpInlet.class);
        String base = System.getProperty("xdedu.server");
        if (base == null || base.isEmpty()) {
            base = server == null ? "" : server.value();
        }
        String path = inlet == null ? "" : inlet.value();
        if (!base.isEmpty() && !base.endsWith("/") && !path.startsWith("/")) {
            base += "/";
        }
        return base + path;
    }

    private Map<String, Object> params() throws IllegalAccessException {
        HttpFiltration filtration = getClass().getAnnotation(HttpFiltration.class);
        List<String> skip = Arrays.asList(filtration == null ? new String[0] : filtration.value());
        Map<String, Object> params = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = getClass(); c != null && c != AsyRequest.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isPublic(m) || Modifier.isStatic(m) || f.isSynthetic()
                        || skip.contains(f.getName()) || !seen.add(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                Object value = f.get(this);
                if (value != null) {
                    params.put(f.getName(), value);
                }
            }
        }
        return params;
    }
}
