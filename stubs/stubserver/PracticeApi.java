// Stand-in API server of the app: the practice tab, answering a paper (saved progress, hand-in scored against the
// stored keys, statistics, explanations), the course mock exams and the wrong-question book.
// biaoshi: 1 chapter practice (kid = set id), 2 mock contest (id = practice type -> its mock set), 3 smart training
// (kid = practice type, questions chosen per user), 0 course mock exam.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;

final class PracticeApi {
    private PracticeApi() {
    }

    static void register(Map<String, ApiServer.Handler> m) {
        m.put("Practice/index", PracticeApi::index);
        m.put("Practice/practice_type", PracticeApi::practiceType);
        m.put("Practice/examinationshow", PracticeApi::examinationShow);
        m.put("Practice/practice_show", PracticeApi::practiceShow);
        m.put("Practice/examsubmit", PracticeApi::submit);
        m.put("Practice/accuracy", r -> ok("获取成功", attempt(r, r.i("biaoshi", 1), r.s("kid"))));
        m.put("Practice/qunbujiexi", PracticeApi::resolution);
        m.put("Course/examinationshow", PracticeApi::examShow);
        m.put("Course/testquestions_show", r -> ok("获取成功", questionPage(r, r.st.paper(null, 0, r.s("id")), null)));
        m.put("Course/examsubmit", PracticeApi::examSubmit);
        m.put("Course/accuracy", r -> ok("获取成功", attempt(r, -1, r.s("kid"))));
        m.put("Member/wrongbook", PracticeApi::wrongBook);
        m.put("Member/wrongtitleshow", PracticeApi::wrongTitle);
        m.put("Member/wrongtopic", r -> ok("获取成功", questionPage(r, wrongOf(r, r.need(), r.s("id")).qids, null)));
        m.put("Member/wronghandle", PracticeApi::wrongHandle);
    }

    static JsonObject index(Req r) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject t : r.st.list("practiceTypes")) types.add(J.pick(t, "id", "title"));
        return ok("获取成功", J.o("practiceclass", types, "banner", r.st.list("banners")));
    }

    /** Questions answered in a set: the saved progress, else the last hand-in. */
    static int done(Store.User u, String key) {
        if (u == null) return 0;
        JsonObject p = u.progress.get(key);
        if (p != null) {
            int n = 0;
            for (Map.Entry<String, com.google.gson.JsonElement> e : p.getAsJsonObject("answers").entrySet()) if (!e.getValue().getAsString().isEmpty()) n++;
            return n;
        }
        JsonObject a = u.attempts.get(key);
        return a == null ? 0 : J.i(a, "totalnum") - J.i(a, "nonum");
    }

    static JsonObject practiceType(Req r) {
        Store.User u = r.user();
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : r.st.list("practiceGroups")) {
            if (!r.s("pid").isEmpty() && !r.s("pid").equals(J.s(g, "pid"))) continue;
            List<JsonObject> sets = new ArrayList<>();
            int total = 0, yd = 0;
            for (JsonObject s : J.objs(g, "sets")) {
                int n = J.strs(s, "questions").size(), d = done(u, "1|" + J.s(s, "id"));
                total += n;
                yd += d;
                sets.add(J.o("id", J.s(s, "id"), "title", J.s(s, "title"), "totalnum", n, "ydnum", d));
            }
            groups.add(J.o("id", J.s(g, "id"), "title", J.s(g, "title"), "totalnum", total, "ydnum", yd, "list", sets));
        }
        return ok("获取成功", groups);
    }

    /** The paper id behind a request: for the mock contest the practice type's mock set. */
    static String kid(Req r, int biaoshi, String id) {
        if (biaoshi == 2) {
            JsonObject t = r.st.find("practiceTypes", "id", id);
            if (t != null) return J.s(t.getAsJsonObject("mock"), "id");
        }
        return id;
    }

    static List<String> questions(Req r, Store.User u, int biaoshi, String kid) {
        List<String> q = r.st.paper(u, biaoshi, kid);
        if (q.isEmpty()) throw fail("题目不存在");
        return q;
    }

    static Map<String, String> saved(Store.User u, String key) {
        Map<String, String> m = new HashMap<>();
        JsonObject p = u.progress.get(key);
        if (p != null) for (Map.Entry<String, com.google.gson.JsonElement> e : p.getAsJsonObject("answers").entrySet()) m.put(e.getKey(), e.getValue().getAsString());
        return m;
    }

    static JsonObject examinationShow(Req r) {
        Store.User u = r.need();
        int b = r.i("biaoshi", 1);
        String kid = kid(r, b, r.s("id"));
        List<String> q = questions(r, u, b, kid);
        JsonObject p = u.progress.get(b + "|" + kid);
        Map<String, String> ans = saved(u, b + "|" + kid);
        List<JsonObject> ansarr = new ArrayList<>();
        if (p != null) for (String qid : q) {
            String a = ans.getOrDefault(qid, "");
            ansarr.add(J.o("id", a.isEmpty() ? "" : qid, "answer", a));
        }
        return ok("获取成功", J.o("kid", kid, "title", r.st.paperTitle(b, kid), "position", p == null ? 1 : J.i(p, "position"),
                "total", q.size(), "ansarr", ansarr));
    }

    /** One question a page; `ans` is the user's saved answer (practice) or empty. */
    static JsonObject questionPage(Req r, List<String> qids, Map<String, String> ans) {
        int page = r.page();
        if (page > qids.size()) throw fail("题目不存在");
        JsonObject q = r.st.question(qids.get(page - 1));
        JsonObject item = J.pick(q, "id", "option", "subject");
        item.addProperty("ans", ans == null ? "" : ans.getOrDefault(J.s(q, "id"), ""));
        item.addProperty("answer", "");
        JsonObject pg = r.st.paged(new ArrayList<>(qids), page, 1);
        JsonArray data = new JsonArray();
        data.add(item);
        pg.add("data", data);
        return pg;
    }

    static JsonObject practiceShow(Req r) {
        Store.User u = r.need();
        int b = r.i("biaoshi", 1);
        String kid = r.s("kid");
        return ok("获取成功", J.o("list", questionPage(r, questions(r, u, b, kid), saved(u, b + "|" + kid))));
    }

    /** action 1 saves the answers and position; action 2 hands in: scores, files wrong answers, clears the progress. */
    static JsonObject submit(Req r) {
        Store.User u = r.need();
        int b = r.i("biaoshi", 1);
        String kid = r.s("kid"), key = b + "|" + kid;
        List<String> q = questions(r, u, b, kid);
        Map<String, String> ans = saved(u, key);
        for (Map.Entry<String, String> e : Store.answers(r.s("answer")).entrySet()) if (q.contains(e.getKey())) ans.put(e.getKey(), e.getValue());
        if (r.i("action", 1) == 1) {
            u.progress.put(key, J.o("answers", J.o(), "position", Math.max(1, Math.min(q.size(), r.i("position", 1)))));
            for (Map.Entry<String, String> e : ans.entrySet()) u.progress.get(key).getAsJsonObject("answers").addProperty(e.getKey(), e.getValue());
            return ok("进度已保存");
        }
        JsonObject a = r.st.score(u, b, kid, q, ans, r.s("ytime"));
        u.attempts.put(key, a);
        r.st.addWrong(u, a, r.st.paperTitle(b, kid));
        u.progress.remove(key);
        if (b == 3) u.smart.remove(kid);
        return ok("交卷成功");
    }

    /** The attempt of a paper: by biaoshi when given, else (or when none) the latest hand-in on it. */
    static JsonObject attempt(Req r, int biaoshi, String kid) {
        Store.User u = r.need();
        JsonObject a = biaoshi >= 0 ? u.attempts.get(biaoshi + "|" + kid) : null;
        if (a == null) a = u.lastByKid.get(kid);
        if (a == null) throw fail("暂无答题记录");
        return a;
    }

    /** Explanations of the last hand-in, one a page: pat 1 every question, pat 2 the answered wrong ones. */
    static JsonObject resolution(Req r) {
        JsonObject a = attempt(r, r.i("biaoshi", 1), r.s("kid"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject d : J.objs(a, "datika")) {
            if (r.i("pat", 1) == 2 && (J.i(d, "type") == 1 || J.s(d, "ans").isEmpty())) continue;
            JsonObject q = r.st.question(J.s(d, "id"));
            JsonObject x = J.pick(q, "id", "subject", "answer", "option");
            x.addProperty("ans", J.s(d, "ans"));
            x.addProperty("linkurl", r.base + "page/explain/" + J.s(q, "id"));
            items.add(x);
        }
        return ok("获取成功", r.st.paged(items, r.page(), 1));
    }

    static JsonObject examShow(Req r) {
        JsonObject e = r.st.papers.get(r.s("id"));
        if (e == null) throw fail("试卷不存在");
        int kstime = J.i(e, "kstime") > 0 ? J.i(e, "kstime") : J.i(r.st.seed.getAsJsonObject("config"), "kstime");
        return ok("获取成功", J.o("id", r.s("id"), "classid", J.s(e, "classid"), "title", J.s(e, "title"), "total", J.strs(e, "questions").size(), "kstime", kstime));
    }

    static JsonObject examSubmit(Req r) {
        Store.User u = r.need();
        String kid = r.s("kid");
        List<String> q = questions(r, u, 0, kid);
        JsonObject a = r.st.score(u, 0, kid, q, Store.answers(r.s("answer")), r.s("ytime"));
        u.attempts.put("0|" + kid, a);
        r.st.addWrong(u, a, r.st.paperTitle(0, kid));
        return ok("交卷成功");
    }

    static JsonObject wrongBook(Req r) {
        Store.User u = r.need();
        List<JsonObject> l = new ArrayList<>();
        for (Store.Wrong w : Store.newestFirst(u.wrongs)) {
            JsonObject a = u.attempts.get(w.biaoshi + "|" + w.kid);
            l.add(J.o("id", w.id, "title", w.title, "kid", w.kid, "biaoshi", w.biaoshi,
                    "totalnum", a == null ? "" : J.s(a, "totalnum"), "rightnum", a == null ? "" : J.s(a, "rightnum"),
                    "fraction", a == null ? "" : J.s(a, "fraction"), "nonum", a == null ? "" : J.s(a, "nonum"),
                    "ytime", a == null ? "" : J.s(a, "ytime"), "wrongnum", String.valueOf(w.qids.size())));
        }
        return ok("获取成功", r.st.paged(l, r.page()).get("data"));
    }

    static Store.Wrong wrongOf(Req r, Store.User u, String id) {
        for (Store.Wrong w : u.wrongs) if (w.id.equals(id)) return w;
        throw fail("错题不存在");
    }

    static JsonObject wrongTitle(Req r) {
        Store.Wrong w = wrongOf(r, r.need(), r.s("id"));
        JsonObject p = r.st.papers.get(w.kid);
        return ok("获取成功", J.o("id", w.id, "classid", p == null ? "" : J.s(p, "classid"), "title", w.title, "total", w.qids.size(),
                "kstime", J.i(r.st.seed.getAsJsonObject("config"), "kstime")));
    }

    /** Redoing a paper's wrong questions: right answers leave the book; the result is the paper's latest attempt. */
    static JsonObject wrongHandle(Req r) {
        Store.User u = r.need();
        Store.Wrong w = r.st.wrong(u, r.i("biaoshi", 0), r.s("kid"));
        if (w == null) w = wrongOf(r, u, r.s("kid"));
        JsonObject a = r.st.score(u, w.biaoshi, w.kid, new ArrayList<>(w.qids), Store.answers(r.s("answer")), r.s("ytime"));
        for (JsonObject d : J.objs(a, "datika")) if (J.i(d, "type") == 1) w.qids.remove(J.s(d, "id"));
        if (w.qids.isEmpty()) u.wrongs.remove(w);
        return ok("提交成功");
    }
}
