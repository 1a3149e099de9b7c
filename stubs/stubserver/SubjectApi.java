// Stand-in API server of the app: the subject screens of a course package: basics videos (行测/申论/other), the
// 申论 question sea and mock papers with their materials and questions, the old question-sea topics, mock exam lists.
// `rich` is the store's ownership of each item; paid videos are only handed out when owned.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;

final class SubjectApi {
    private SubjectApi() {
    }

    static void register(Map<String, ApiServer.Handler> m) {
        m.put("Course/linetestlist", r -> lineTests(r, "", r.i("type", 0)));
        m.put("Practice/linetestlist", r -> lineTests(r, r.s("id"), 0));
        m.put("Practice/linetestclass", r -> classify(r, "xingce"));
        m.put("Practice/commentseaclass", r -> classify(r, "shenlun"));
        m.put("Course/linetestshow", SubjectApi::lineTestShow);
        m.put("Course/linetesttest", SubjectApi::mockExams);
        m.put("Practice/comment_sea_list", r -> essays(r, "sea", r.s("id")));
        m.put("Course/comment_sea_list", r -> essays(r, r.i("type", 1) == 2 ? "mock" : "sea", ""));
        m.put("Course/comment_sea_show", SubjectApi::essayShow);
        m.put("Course/lineclasslist", SubjectApi::topicClasses);
        m.put("Course/linetesttopic", SubjectApi::topics);
        m.put("Course/linetesttopicshow", SubjectApi::topicShow);
    }

    /** Basics videos of the exam type: by category `type` (0 = all) or by 行测 classify id `cls`. */
    static JsonObject lineTests(Req r, String cls, int type) {
        Store.User u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : r.st.byClass("linetests", cls.isEmpty() ? r.s("classid") : "")) {
            if (!cls.isEmpty() ? !cls.equals(J.s(o, "cls")) : type != 0 && type != J.i(o, "type")) continue;
            JsonObject x = J.pick(o, "id", "title", "intro", "chapter");
            x.addProperty("type", J.i(o, "type"));
            x.addProperty("rich", r.st.rich(u, o));
            x.addProperty("duration", r.st.dur(u, J.s(o, "id")));
            x.addProperty("percentage", r.st.pct(u, J.s(o, "id")));
            l.add(x);
        }
        return ok("获取成功", r.st.paged(l, r.page()));
    }

    static JsonObject classify(Req r, String coll) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : r.st.byClass(coll, r.s("classid"))) l.add(J.pick(o, "id", "title"));
        return ok("获取成功", l);
    }

    static JsonObject lineTestShow(Req r) {
        Store.User u = r.user();
        JsonObject o = r.st.byId.get(r.s("id"));
        if (o == null || !Store.kindIn(o, "linetests", "topics")) throw fail("课程不存在");
        boolean owned = r.st.owns(u, o);
        JsonObject x = CourseApi.video(r, o, r.s("id"), "title", "chapter", "picurl", "content");
        x.addProperty("rich", owned ? "1" : "0");
        x.addProperty("payvideourl", owned ? J.s(o, "payvideourl") : "");
        return ok("获取成功", x);
    }

    /** 行测 mock exams with the user's last score on each. */
    static JsonObject mockExams(Req r) {
        Store.User u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : r.st.byClass("exams", r.s("classid"))) {
            JsonObject a = u == null ? null : u.attempts.get("0|" + J.s(o, "id"));
            JsonObject x = J.pick(o, "id", "title", "hard", "intro", "chapter");
            x.addProperty("uid", u == null ? "" : u.id);
            x.addProperty("duration", String.valueOf(J.i(o, "kstime") / 60));
            x.addProperty("percentage", "0");
            x.addProperty("totalnum", String.valueOf(J.strs(o, "questions").size()));
            x.addProperty("fraction", a == null ? "" : J.s(a, "fraction"));
            x.addProperty("wrongnum", a == null ? "" : J.s(a, "wrongnum"));
            x.addProperty("rich", r.st.rich(u, o));
            l.add(x);
        }
        return ok("获取成功", r.st.paged(l, r.page()));
    }

    /** 申论 papers: sea (question sea, by classify `cls`) or mock. */
    static JsonObject essays(Req r, String kind, String cls) {
        Store.User u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : r.st.byClass("essays", cls.isEmpty() ? r.s("classid") : "")) {
            if (!kind.equals(J.s(o, "paper")) || !cls.isEmpty() && !cls.equals(J.s(o, "cls"))) continue;
            JsonObject x = J.pick(o, "id", "title", "hard", "classid", "intro");
            x.addProperty("uid", u == null ? "" : u.id);
            x.addProperty("duration", "");
            x.addProperty("chapter", J.objs(o, "questions").size() + "题");
            x.addProperty("percentage", "0");
            x.addProperty("totalnum", String.valueOf(J.objs(o, "questions").size()));
            x.addProperty("fraction", "");
            x.addProperty("wrongnum", "");
            x.addProperty("rich", r.st.rich(u, o));
            l.add(x);
        }
        return ok("获取成功", r.st.paged(l, r.page()));
    }

    /** A paper's materials (info 1) or questions (info 2). */
    static JsonObject essayShow(Req r) {
        JsonObject o = r.st.byId.get(r.s("id"));
        if (o == null || !"essays".equals(J.s(o, "kind"))) throw fail("试卷不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : J.objs(o, r.i("info", 1) == 2 ? "questions" : "materials")) l.add(J.pick(x, "id", "title", "quiz", "claim", "answer", "means"));
        return ok("获取成功", l);
    }

    static JsonObject topicClasses(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : r.st.byClass("topicclasses", r.s("classid"))) {
            JsonObject x = J.pick(o, "id", "title", "hard", "classid");
            x.addProperty("uid", "");
            x.addProperty("duration", "");
            x.addProperty("chapter", "");
            x.addProperty("percentage", "0");
            x.addProperty("rich", "");
            l.add(x);
        }
        return ok("获取成功", r.st.paged(l, r.page()));
    }

    static JsonObject topics(Req r) {
        Store.User u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : r.st.list("topics")) {
            if (!r.s("kid").equals(J.s(o, "kid"))) continue;
            JsonObject x = J.pick(o, "id", "title", "chapter");
            x.addProperty("type", J.i(o, "type"));
            x.addProperty("duration", r.st.dur(u, J.s(o, "id")));
            x.addProperty("percentage", r.st.pct(u, J.s(o, "id")));
            x.addProperty("rich", r.st.rich(u, o));
            l.add(x);
        }
        return ok("获取成功", r.st.paged(l, r.page()));
    }

    /** A question-sea topic: its video (when owned), progress and its questions with their keys, paged. */
    static JsonObject topicShow(Req r) {
        Store.User u = r.user();
        JsonObject o = r.st.byId.get(r.s("id"));
        if (o == null || !"topics".equals(J.s(o, "kind"))) throw fail("题目不存在");
        List<JsonObject> qs = new ArrayList<>();
        for (String qid : J.strs(o, "questions")) qs.add(J.pick(r.st.question(qid), "id", "option", "answer", "subject"));
        JsonObject x = CourseApi.video(r, o, r.s("id"), "id", "picurl", "title", "classid", "content");
        x.addProperty("payvideourl", r.st.owns(u, o) ? J.s(o, "payvideourl") : "");
        x.add("list", r.st.paged(qs, r.page()));
        return ok("获取成功", x);
    }
}
