// Stand-in API server of the app: the discover feed (posts, comments and replies, likes, reports, my posts) and
// the notice / info / news pages. Lists are newest first.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;

final class DiscoverApi {
    private DiscoverApi() {
    }

    static void register(Map<String, ApiServer.Handler> m) {
        m.put("Recovery/publishlist", r -> feed(r, new ArrayList<>(r.st.posts)));
        m.put("Recovery/publishadd", DiscoverApi::publish);
        m.put("Recovery/myreleasedel", DiscoverApi::delete);
        m.put("Recovery/reviewlist", DiscoverApi::comments);
        m.put("Recovery/reviewadd", DiscoverApi::addComment);
        m.put("Recovery/reviethumbsup", DiscoverApi::like);
        m.put("Recovery/reporttype", r -> ok("获取成功", r.st.list("reportTypes")));
        m.put("Recovery/reportsubmit", DiscoverApi::report);
        m.put("Recovery/myreleaselist", DiscoverApi::mine);
        m.put("Recovery/mythumbslist", DiscoverApi::myLikes);
        m.put("Recovery/myevaluatelist", DiscoverApi::myComments);
        m.put("Other/infolist", r -> pages(r, "notices", "notice"));
        m.put("Other/newslist", r -> pages(r, "news", "news"));
        m.put("Other/info", DiscoverApi::info);
    }

    static JsonObject author(Req r, String uid) {
        Store.User a = r.st.users.get(uid);
        return J.o("truename", a == null ? "已注销用户" : a.truename.isEmpty() ? "用户" + a.mobile.substring(7) : a.truename,
                "headimgurl", a == null ? "" : a.headimgurl);
    }

    static JsonObject circle(Req r, JsonObject p) {
        Store.User u = r.user();
        JsonObject a = author(r, J.s(p, "uid"));
        boolean anon = J.i(p, "isanonymous") == 1;
        Set<String> likes = r.st.liked(J.s(p, "id"));
        return J.o("id", J.s(p, "id"), "content", J.s(p, "content"), "create_time", J.s(p, "create_time"),
                "truename", anon ? "匿名用户" : J.s(a, "truename"), "headimgurl", anon ? "" : J.s(a, "headimgurl"), "user_id", J.s(p, "uid"),
                "thumbs", likes.size(), "isthumbs", u != null && likes.contains(u.id) ? 1 : 0, "isanonymous", anon ? 1 : 0, "picarr", p.get("picarr"));
    }

    /** A page of posts, given oldest first, answered newest first. */
    static JsonObject feed(Req r, List<JsonObject> posts) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : Store.newestFirst(posts)) l.add(circle(r, p));
        return ok("获取成功", r.st.paged(l, r.page()));
    }

    /** Pictures sent as picarr (repeated, indexed, a JSON list or comma separated). */
    static List<String> pictures(Req r) {
        List<String> l = new ArrayList<>();
        for (String v : r.all("picarr")) {
            if (v.startsWith("[")) {
                for (JsonElement e : com.google.gson.JsonParser.parseString(v).getAsJsonArray()) l.add(e.getAsString());
            } else for (String s : v.split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        }
        return l;
    }

    static JsonObject publish(Req r) {
        Store.User u = r.need();
        List<String> pics = pictures(r);
        if (r.s("content").isEmpty() && pics.isEmpty()) throw fail("请输入发布内容");
        r.st.posts.add(J.o("id", r.st.newId(), "uid", u.id, "content", r.s("content"), "picarr", pics,
                "isanonymous", r.i("isanonymous", 0) == 1 ? 1 : 0, "create_time", Store.now()));
        return ok("发布成功");
    }

    static JsonObject delete(Req r) {
        Store.User u = r.need();
        JsonObject p = r.st.post(r.s("id"));
        if (p == null) throw fail("信息不存在");
        if (!J.s(p, "uid").equals(u.id)) throw fail("只能删除自己发布的信息");
        r.st.posts.remove(p);
        r.st.likes.remove(J.s(p, "id"));
        return ok("删除成功");
    }

    /** The top comment a comment or reply belongs to. */
    static JsonObject top(Req r, JsonObject c) {
        JsonObject parent;
        while ((parent = r.st.comment(J.s(c, "rid"))) != null) c = parent;
        return c;
    }

    static JsonObject comments(Req r) {
        Store.User u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(r.st.comments)) {
            if (!J.s(c, "rid").equals(r.s("plid"))) continue;
            JsonArray hf = new JsonArray();
            for (JsonObject h : r.st.comments) {
                if (h == c || r.st.comment(J.s(h, "rid")) == null || top(r, h) != c) continue;
                JsonObject to = r.st.comment(J.s(h, "rid")), x = J.pick(h, "id", "content", "uid", "create_time", "rid");
                x.add("truename", author(r, J.s(h, "uid")).get("truename"));
                x.add("headimgurl", author(r, J.s(h, "uid")).get("headimgurl"));
                x.add("rname", author(r, J.s(to, "uid")).get("truename"));
                hf.add(x);
            }
            Set<String> likes = r.st.liked(J.s(c, "id"));
            JsonObject x = J.pick(c, "id", "uid", "content", "create_time");
            x.add("truename", author(r, J.s(c, "uid")).get("truename"));
            x.add("headimgurl", author(r, J.s(c, "uid")).get("headimgurl"));
            x.addProperty("thumbs", likes.size());
            x.addProperty("isthumbs", u != null && likes.contains(u.id) ? 1 : 0);
            x.addProperty("guanfang", 0);
            x.add("hflist", hf);
            l.add(x);
        }
        return ok("获取成功", r.st.paged(l, r.page()));
    }

    /** rid: a post (new comment), a comment or a reply (reply shown under the comment). */
    static JsonObject addComment(Req r) {
        Store.User u = r.need();
        if (r.s("content").isEmpty()) throw fail("发送内容不能为空");
        if (r.st.post(r.s("rid")) == null && r.st.comment(r.s("rid")) == null) throw fail("评论对象不存在");
        r.st.comments.add(J.o("id", r.st.newId(), "rid", r.s("rid"), "uid", u.id, "content", r.s("content"), "create_time", Store.now()));
        return ok("评论成功");
    }

    /** Likes a post or comment, or takes the like back. */
    static JsonObject like(Req r) {
        Store.User u = r.need();
        if (r.st.post(r.s("rid")) == null && r.st.comment(r.s("rid")) == null) throw fail("点赞对象不存在");
        Set<String> s = r.st.liked(r.s("rid"));
        if (s.remove(u.id)) return ok("已取消点赞");
        s.add(u.id);
        return ok("点赞成功");
    }

    /** The app sends the report type and the reported post in lid and rid (either way round). */
    static JsonObject report(Req r) {
        Store.User u = r.need();
        String type = r.s("lid"), target = r.s("rid");
        if (r.st.find("reportTypes", "id", type) == null || r.st.post(target) == null && r.st.comment(target) == null) {
            type = r.s("rid");
            target = r.s("lid");
        }
        if (r.st.find("reportTypes", "id", type) == null) throw fail("请选择举报类型");
        if (r.st.post(target) == null && r.st.comment(target) == null) throw fail("举报对象不存在");
        r.st.reports.add(J.o("id", r.st.newId(), "uid", u.id, "type", type, "target", target, "create_time", Store.now()));
        return ok("举报成功");
    }

    static JsonObject mine(Req r) {
        Store.User u = r.need();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : r.st.posts) if (J.s(p, "uid").equals(u.id)) l.add(p);
        return feed(r, l);
    }

    static JsonObject myLikes(Req r) {
        Store.User u = r.need();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : r.st.posts) if (r.st.liked(J.s(p, "id")).contains(u.id)) l.add(p);
        return feed(r, l);
    }

    /** Posts the user commented on, the most recently commented first. */
    static JsonObject myComments(Req r) {
        Store.User u = r.need();
        Set<JsonObject> l = new LinkedHashSet<>();
        for (JsonObject c : Store.newestFirst(r.st.comments)) {
            if (!J.s(c, "uid").equals(u.id)) continue;
            JsonObject p = r.st.post(J.s(top(r, c), "rid"));
            if (p != null) l.add(p);
        }
        return feed(r, Store.newestFirst(new ArrayList<>(l)));
    }

    static JsonObject pages(Req r, String coll, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : r.st.list(coll)) {
            JsonObject x = J.pick(o, "id", "title", "intro", "create_time");
            x.addProperty("linkurl", r.base + "page/" + kind + "/" + J.s(o, "id"));
            l.add(x);
        }
        return ok("获取成功", l);
    }

    static JsonObject info(Req r) {
        JsonObject o = r.st.find("info", "id", r.s("id"));
        if (o == null) throw fail("页面不存在");
        return ok("获取成功", J.o("title", J.s(o, "title"), "content", J.s(o, "content"), "linkurl", r.base + "page/info/" + J.s(o, "id")));
    }
}
