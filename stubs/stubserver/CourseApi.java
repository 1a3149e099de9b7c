// Stand-in API server of the app: cities, exam types, the courses tab (Index/index), course lists and details,
// trial and free videos, course packages, watch progress and explanation videos.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;

final class CourseApi {
    private CourseApi() {
    }

    static void register(Map<String, ApiServer.Handler> m) {
        m.put("Index/prov", r -> ok("获取成功", r.st.list("provinces")));
        m.put("Index/conversion", CourseApi::conversion);
        m.put("Index/activityadd", CourseApi::activityAdd);
        m.put("Curriculum/currtype", CourseApi::currType);
        m.put("Index/index", CourseApi::index);
        m.put("Curriculum/basicslist", CourseApi::basicsList);
        m.put("Curriculum/basicsshow", CourseApi::basicsShow);
        m.put("Curriculum/currindex", CourseApi::currIndex);
        m.put("Curriculum/currshow", CourseApi::currShow);
        m.put("Curriculum/currshow_list", CourseApi::currShowList);
        m.put("Curriculum/currshow_teacher", CourseApi::currShowTeacher);
        m.put("Practice/recommendation", CourseApi::recommendation);
        m.put("Practice/practiceclassname", CourseApi::courseDetail);
        m.put("Practice/setmealshow", r -> setMeal(r, r.s("id"), r.s("classid")));
        m.put("Index/setmealshow", r -> setMeal(r, "", r.s("classid")));
        m.put("Course/trysee", CourseApi::trySee);
        m.put("Course/watchadd", CourseApi::watchAdd);
        m.put("Course/explanation", CourseApi::explanation);
    }

    static boolean inRegion(JsonObject o, String region) {
        return region.isEmpty() || J.s(o, "regionid").isEmpty() || region.equals(J.s(o, "regionid"));
    }

    /** A course as the course lists read it (CourseBean). */
    static JsonObject bean(Req r, JsonObject o) {
        JsonObject b = J.pick(o, "id", "title", "intro", "oldprice", "price");
        b.addProperty("rich", Integer.parseInt(r.st.rich(r.user(), o)));
        b.add("teacherarr", r.st.teachers(o, false));
        return b;
    }

    static JsonObject conversion(Req r) {
        String name = r.s("prov").replaceAll("[省市]$", "");
        for (JsonObject p : r.st.list("provinces"))
            if (!name.isEmpty() && J.s(p, "name").startsWith(name)) return ok("获取成功", J.o("id", J.s(p, "id")));
        throw fail("暂未开通该地区");
    }

    static JsonObject activityAdd(Req r) {
        Store.User u = r.user();
        r.st.activity.add(J.o("uid", u == null ? "" : u.id, "time", Store.now()));
        return ok("访问已记录");
    }

    static JsonObject currType(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : r.st.list("classes")) l.add(J.pick(c, "id", "title", "relation"));
        return ok("获取成功", l);
    }

    /** The courses tab (basicsarr, classlist, curriculum) and the old home page (banner, newslist, payarr, gratisarr, rich). */
    static JsonObject index(Req r) {
        String classid = r.s("classid"), region = r.s("regionid");
        List<JsonObject> basics = new ArrayList<>(), courses = new ArrayList<>(), offline = new ArrayList<>(), news = new ArrayList<>();
        for (JsonObject o : r.st.byClass("basics", classid)) if (basics.size() < 3) basics.add(bean(r, o));
        for (JsonObject o : r.st.byClass("courses", classid)) courses.add(bean(r, o));
        for (JsonObject o : r.st.byClass("curriculum", classid)) if (inRegion(o, region)) offline.add(bean(r, o));
        for (JsonObject n : r.st.list("news")) news.add(J.o("id", J.s(n, "id"), "title", J.s(n, "title"), "linkurl", r.base + "page/news/" + J.s(n, "id")));
        JsonObject pay = r.st.seed.getAsJsonObject("homePay");
        return ok("获取成功", J.o("basicsarr", basics, "classlist", courses, "curriculum", offline, "newslist", news,
                "banner", r.st.list("banners"), "payarr", pay, "gratisarr", r.st.seed.getAsJsonObject("homeGratis"),
                "rich", r.st.rich(r.user(), r.st.product(J.s(pay, "id")))));
    }

    static JsonObject basicsList(Req r) {
        Store.User u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : r.st.byClass("basics", r.s("classid"))) {
            JsonObject x = J.pick(o, "id", "title", "chapter", "intro");
            x.addProperty("duration", r.st.dur(u, J.s(o, "id")));
            x.addProperty("percentage", r.st.pct(u, J.s(o, "id")));
            x.add("teacherarr", r.st.teachers(o, false));
            l.add(x);
        }
        return ok("获取成功", r.st.paged(l, r.page()));
    }

    /** A video detail with the user's resume point: percentage and duration of the stored watch progress. */
    static JsonObject video(Req r, JsonObject o, String pid, String... keys) {
        JsonObject x = J.pick(o, keys);
        x.addProperty("percentage", r.st.pct(r.user(), pid));
        x.addProperty("duration", r.st.dur(r.user(), pid));
        return x;
    }

    static JsonObject basicsShow(Req r) {
        JsonObject o = r.st.byId.get(r.s("id"));
        if (o == null || !"basics".equals(J.s(o, "kind"))) throw fail("课程不存在");
        return ok("获取成功", video(r, o, r.s("id"), "id", "title", "picurl", "videourl", "content", "chapter"));
    }

    static JsonObject currIndex(Req r) {
        List<JsonObject> l = new ArrayList<>();
        boolean recom = r.s("recom").equals("1");
        for (JsonObject o : r.st.byClass("curriculum", r.s("classid"))) {
            if (!inRegion(o, r.s("regionid")) || recom && !o.get("recommend").getAsBoolean()) continue;
            JsonObject x = J.pick(o, "id", "title", "price", "timeslot");
            x.add("label", o.get("label"));
            x.add("teacherarr", r.st.teachers(o, false));
            x.addProperty("is_price_visible", true);
            l.add(x);
        }
        return ok("获取成功", r.st.paged(l, r.page()));
    }

    static JsonObject offline(Req r) {
        JsonObject o = r.st.find("curriculum", "id", r.s("id"));
        if (o == null) throw fail("课程不存在");
        return o;
    }

    static JsonObject currShow(Req r) {
        JsonObject o = offline(r);
        return ok("获取成功", J.o("title", J.s(o, "title"), "content", J.s(o, "content"), "linkurl", r.base + "page/curr/" + J.s(o, "id")));
    }

    static JsonObject currShowList(Req r) {
        JsonObject o = offline(r);
        List<JsonArray> rows = new ArrayList<>();
        for (com.google.gson.JsonElement e : o.getAsJsonArray("schedule")) rows.add(e.getAsJsonArray());
        return ok("获取成功", J.o("id", J.s(o, "id"), "schedule", r.st.paged(rows, r.page()).get("data")));
    }

    static JsonObject currShowTeacher(Req r) {
        JsonObject o = offline(r);
        List<com.google.gson.JsonElement> l = new ArrayList<>();
        for (com.google.gson.JsonElement e : r.st.teachers(o, true)) l.add(e);
        return ok("获取成功", J.o("id", J.s(o, "id"), "teacherarr", r.st.paged(l, r.page()).get("data")));
    }

    static JsonObject recommendation(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : r.st.byClass("courses", r.s("classid"))) if (o.get("recommend").getAsBoolean()) l.add(bean(r, o));
        return ok("获取成功", r.st.paged(l, r.page()));
    }

    static JsonObject course(Req r, String id, String classid) {
        JsonObject o = r.st.byId.get(id);
        if (o != null && "courses".equals(J.s(o, "kind"))) return o;
        JsonObject c = r.st.product(classid.isEmpty() ? id : classid);
        if (c == null || !"courses".equals(J.s(c, "kind"))) throw fail("课程不存在");
        return c;
    }

    static JsonObject courseDetail(Req r) {
        JsonObject o = course(r, r.s("id"), "");
        JsonObject x = J.pick(o, "id", "title", "price", "discount", "freevideourl", "picurl");
        x.addProperty("weblink", r.base + "page/course/" + J.s(o, "id"));
        x.add("catalogue", o.get("catalogue"));
        x.add("teacherarr", r.st.teachers(o, true));
        return ok("获取成功", x);
    }

    static JsonObject setMeal(Req r, String id, String classid) {
        JsonObject o = course(r, id, id.isEmpty() ? classid : "");
        return ok("获取成功", J.o("id", J.s(o, "id"), "title", J.s(o, "title"), "setmeal", o.get("setmeal")));
    }

    /** The trial explanation video of an exam type; its progress is kept under the exam type's id. */
    static JsonObject trySee(Req r) {
        JsonObject c = r.st.find("classes", "id", r.s("classid"));
        if (c == null) throw fail("请先选择考试类型");
        JsonObject x = video(r, c.getAsJsonObject("trial"), r.s("classid"), "title", "price", "discount", "freevideourl", "content", "chapter", "picurl");
        x.addProperty("id", r.s("classid"));
        return ok("获取成功", x);
    }

    static JsonObject watchAdd(Req r) {
        Store.User u = r.need();
        String pid = r.s("pid");
        if (pid.isEmpty()) throw fail("缺少视频");
        int pct;
        try {
            pct = (int) Math.round(Double.parseDouble(r.s("percentage")));
        } catch (NumberFormatException e) {
            pct = 0;
        }
        String duration = r.s("duration").replaceAll("\\..*$", "");
        u.watch.remove(pid);
        u.watch.put(pid, J.o("pid", pid, "type", r.i("type", 0), "chapter", r.s("chapter"), "percentage", String.valueOf(Math.max(0, Math.min(100, pct))),
                "duration", duration.matches("\\d+") ? duration : "", "time", Store.now()));
        return ok("观看进度已保存");
    }

    /** The explanation video of a question (practice, exam or essay question). */
    static JsonObject explanation(Req r) {
        String id = r.s("id");
        JsonObject q = r.st.byId.get(id);
        if (q == null || !("questions".equals(J.s(q, "kind")) || "essayq".equals(J.s(q, "kind")))) throw fail("暂无讲解");
        String video = J.s(q, "video").isEmpty() ? "http://127.0.0.1/media/q" + id + ".mp4" : J.s(q, "video");
        return ok("获取成功", J.o("picurl", "http://127.0.0.1/media/explain.png", "explain", video,
                "percentage", r.st.pct(r.user(), id), "duration", r.st.dur(r.user(), id)));
    }
}
