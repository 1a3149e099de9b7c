// Stand-in API server of the app: one request, its parameters (query, urlencoded form or multipart with files)
// and the user its `token` header names.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    final Store st;
    final String path, base, token;
    final Map<String, List<String>> params = new HashMap<>();
    final List<Store.Upload> files = new ArrayList<>();
    String outToken;

    Req(Store st, String path, String base, String token) {
        this.st = st;
        this.path = path;
        this.base = base;
        this.token = token == null ? "" : token.trim();
    }

    static Req read(HttpExchange ex, Store st, String path, String base) throws IOException {
        Req r = new Req(st, path, base, ex.getRequestHeaders().getFirst("token"));
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) r.multipart(body, m.group(1));
        } else if (body.length > 0) {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    String s(String k) {
        List<String> v = params.get(k);
        return v == null || v.isEmpty() ? "" : v.get(v.size() - 1).trim();
    }

    int i(String k, int def) {
        try {
            return (int) Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String k) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int page() {
        return Math.max(1, i("page", 1));
    }

    /** All values of a parameter, including the indexed forms name[0], name[1], ... */
    List<String> all(String k) {
        List<String> l = new ArrayList<>();
        if (params.containsKey(k)) l.addAll(params.get(k));
        if (params.containsKey(k + "[]")) l.addAll(params.get(k + "[]"));
        for (int n = 0; params.containsKey(k + "[" + n + "]"); n++) l.addAll(params.get(k + "[" + n + "]"));
        return l;
    }

    /** The user of the token, or null when it is missing or unknown. */
    Store.User user() {
        return st.byToken(token);
    }

    /** The user of the token; answers -200 (no token) or -201 (stale token) otherwise. */
    Store.User need() {
        if (token.isEmpty()) throw new ApiServer.Fail(-200, "请先登录");
        Store.User u = st.byToken(token);
        if (u == null) throw new ApiServer.Fail(-201, "登录已失效，请重新登录");
        return u;
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                add(k, v);
            }
        }
    }

    private void add(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), hdrEnd = indexOf(body, sep, start);
            if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            if (filename != null) files.add(new Store.Upload(name == null ? "" : name, filename, content));
            else if (name != null) add(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
