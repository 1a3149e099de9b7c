// Stand-in for the zcx helper's AsyPostForm: sends the request parameters as a multipart/form-data POST.
// A File field becomes a file part under the field's name; each element of a List field becomes a part named
// fieldKey(name, index), by default "name[0]", "name[1]", ... (File elements as file parts); any other value is a
// text part with String.valueOf. With no parameter at all an empty url-encoded form is sent.
// See AsyRequest for the rest.
package com.zcx.helper.http;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class AsyPostForm<T> extends AsyRequest<T> {

    public AsyPostForm(AsyCallBack<T> back) {
        super(back);
    }

    protected String fieldKey(String field, int position) {
        return field + "[" + position + "]";
    }

    @Override
    Request.Builder request(String url, Map<String, Object> params) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        for (Map.Entry<String, Object> p : params.entrySet()) {
            Object value = p.getValue();
            if (value instanceof List) {
                List<?> list = (List<?>) value;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        add(form, fieldKey(p.getKey(), i), list.get(i));
                        parts++;
                    }
                }
            } else {
                add(form, p.getKey(), value);
                parts++;
            }
        }
        RequestBody body = parts == 0 ? new FormBody.Builder().build() : form.build();
        return new Request.Builder().url(url).post(body);
    }

    private static void add(MultipartBody.Builder form, String name, Object value) {
        if (value instanceof File) {
            File file = (File) value;
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType media = MediaType.parse(type == null ? "application/octet-stream" : type);
            form.addFormDataPart(name, file.getName(), RequestBody.create(media, file));
        } else {
            form.addFormDataPart(name, String.valueOf(value));
        }
    }
}
