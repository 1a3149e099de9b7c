// Stand-in API server of the app: the in-memory store, seeded from the class-path resource /stubserver/seed.json.
// Holds users, tokens, SMS codes and every per-user record (purchases, wallet, addresses, answers, wrong book,
// watch progress, posts, ...). The public synchronized methods are hooks for tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {
    /** Page size of every paged list (tests may lower it to see paging with little data). */
    public int perPage = 10;

    static final class User {
        String id, mobile, password = "", paypass = "", truename = "", headimgurl = "", superior = "", created = "";
        long balance; // cents
        final Map<String, JsonObject> owned = new LinkedHashMap<>();     // item id -> purchase record
        final List<JsonObject> wallet = new ArrayList<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final Map<String, JsonObject> watch = new LinkedHashMap<>();     // pid -> progress, oldest first
        final Map<String, JsonObject> progress = new HashMap<>();        // biaoshi|kid -> saved answers
        final Map<String, JsonObject> attempts = new HashMap<>();        // biaoshi|kid -> scored hand-in
        final Map<String, JsonObject> lastByKid = new HashMap<>();       // kid -> latest scored attempt
        final List<Wrong> wrongs = new ArrayList<>();
        final Map<String, List<String>> smart = new HashMap<>();         // practice type -> smart-training questions
        final List<JsonObject> orders = new ArrayList<>(), coupons = new ArrayList<>(), collects = new ArrayList<>(), cart = new ArrayList<>();
    }

    static final class Wrong {
        String id, kid, title;
        int biaoshi;
        final List<String> qids = new ArrayList<>();
    }

    static final class Upload {
        final String name, filename;
        final byte[] bytes;

        Upload(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    final JsonObject seed;
    final Map<String, JsonObject> byId = new HashMap<>();     // seeded items with a global id
    final Map<String, JsonObject> papers = new HashMap<>();   // question sets, mock sets, exams, topics: id -> {title, questions}
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();     // mobile|type -> {code, expiry millis}
    final List<JsonObject> posts = new ArrayList<>(), comments = new ArrayList<>(), reports = new ArrayList<>(), feedbacks = new ArrayList<>(),
            activity = new ArrayList<>();
    final Map<String, Set<String>> likes = new HashMap<>();   // post or comment id -> uids
    final Map<String, JsonObject> payOrders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random rnd = new SecureRandom();
    private int nextId = 100000;

    Store() {
        seed = JsonParser.parseReader(new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String c : new String[]{"basics", "courses", "curriculum", "linetests", "exams", "topicclasses", "topics", "essays", "xingce", "shenlun", "questions", "teachers"})
            for (JsonObject o : list(c)) {
                o.addProperty("kind", c);
                byId.put(J.s(o, "id"), o);
            }
        for (JsonObject e : list("essays"))
            for (JsonObject q : J.objs(e, "questions")) {
                q.addProperty("kind", "essayq");
                byId.put(J.s(q, "id"), q);
            }
        for (JsonObject t : list("practiceTypes")) papers.put(J.s(t.getAsJsonObject("mock"), "id"), t.getAsJsonObject("mock"));
        for (JsonObject g : list("practiceGroups")) for (JsonObject s : J.objs(g, "sets")) papers.put(J.s(s, "id"), s);
        for (JsonObject e : list("exams")) papers.put(J.s(e, "id"), e);
        for (JsonObject e : list("topics")) papers.put(J.s(e, "id"), e);
        for (JsonObject o : list("users")) {
            User u = new User();
            u.id = J.s(o, "id");
            u.mobile = J.s(o, "mobile");
            u.password = J.s(o, "password");
            u.truename = J.s(o, "truename");
            u.headimgurl = J.s(o, "headimgurl");
            u.superior = J.s(o, "superior");
            u.created = J.s(o, "created");
            u.balance = Math.max(0, cents(J.s(o, "balance")));
            users.put(u.id, u);
        }
        for (JsonObject o : list("posts")) posts.add(o.deepCopy());
        for (JsonObject o : list("comments")) comments.add(o.deepCopy());
        for (JsonObject o : list("likes")) liked(J.s(o, "rid")).add(J.s(o, "uid"));
        for (String c : new String[]{"orders", "coupons", "collects", "cart"})
            for (JsonObject o : list(c)) {
                User u = users.get(J.s(o, "uid"));
                if (u == null) continue;
                List<JsonObject> l = c.equals("orders") ? u.orders : c.equals("coupons") ? u.coupons : c.equals("collects") ? u.collects : u.cart;
                l.add(o.deepCopy());
            }
    }

    // ---- test hooks ----

    public synchronized String userId(String mobile) {
        User u = byMobile(mobile);
        return u == null ? null : u.id;
    }

    /** Records a purchase of the item for the user, as a paid order would; false for an unknown user or item. */
    public synchronized boolean grant(String uid, String itemId) {
        User u = users.get(uid);
        JsonObject item = product(itemId);
        if (u == null || item == null) return false;
        purchase(u, item, 0);
        return true;
    }

    public synchronized void setBalance(String uid, String yuan) {
        User u = users.get(uid);
        if (u != null) u.balance = Math.max(0, cents(yuan));
    }

    public synchronized String balance(String uid) {
        User u = users.get(uid);
        return u == null ? null : money(u.balance);
    }

    /** The last SMS code issued for this phone and type, still unused, or null. */
    public synchronized String lastCode(String mobile, String type) {
        String[] c = codes.get(mobile + "|" + type);
        return c == null ? null : c[0];
    }

    /** Marks a WeChat/Alipay order as paid (what the payment callback would do) and records the purchase. */
    public synchronized boolean markPaid(String tradeNo) {
        JsonObject o = payOrders.get(tradeNo);
        if (o == null || o.get("paid").getAsBoolean()) return false;
        User u = users.get(J.s(o, "uid"));
        JsonObject item = product(J.s(o, "id"));
        if (u == null || item == null) return false;
        o.addProperty("paid", true);
        purchase(u, item, J.i(o, "paymodel"));
        return true;
    }

    // ---- seed access ----

    List<JsonObject> list(String coll) {
        return J.objs(seed, coll);
    }

    /** Items of a collection for an exam type; an empty classid means all. */
    List<JsonObject> byClass(String coll, String classid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(coll)) if (classid.isEmpty() || classid.equals(J.s(o, "classid"))) l.add(o);
        return l;
    }

    JsonObject find(String coll, String key, String value) {
        for (JsonObject o : list(coll)) if (value.equals(J.s(o, key))) return o;
        return null;
    }

    /** A purchasable item: a course, offline course, basics video, exam, essay paper or topic. An exam-type id stands for its first course. */
    JsonObject product(String id) {
        JsonObject o = byId.get(id);
        if (o != null && kindIn(o, "courses", "curriculum", "linetests", "exams", "essays", "topics")) return o;
        for (JsonObject c : list("courses")) if (id.equals(J.s(c, "classid"))) return c;
        return null;
    }

    /** Owned when bought directly or, for the contents of a package (videos, exams, papers, topics), when a course of the same exam type was bought. */
    boolean owns(User u, JsonObject item) {
        if (u == null || item == null) return false;
        if (u.owned.containsKey(J.s(item, "id"))) return true;
        if (!kindIn(item, "linetests", "exams", "essays", "topics")) return false;
        for (JsonObject p : u.owned.values()) if ("courses".equals(J.s(p, "kind")) && J.s(p, "classid").equals(J.s(item, "classid"))) return true;
        return false;
    }

    static boolean kindIn(JsonObject o, String... kinds) {
        return Arrays.asList(kinds).contains(J.s(o, "kind"));
    }

    String rich(User u, JsonObject item) {
        return owns(u, item) ? "1" : "0";
    }

    JsonArray teachers(JsonObject item, boolean full) {
        JsonArray a = new JsonArray();
        for (String id : J.strs(item, "teachers")) {
            JsonObject t = byId.get(id);
            if (t != null) a.add(full ? J.pick(t, "tname", "headimgurl", "intro", "stars", "fraction", "content") : J.pick(t, "headimgurl", "tname"));
        }
        return a;
    }

    /** Anything with a title, by id, for lists that name what the user bought or watched. */
    String titleOf(String id) {
        JsonObject o = byId.get(id);
        if (o != null) return J.s(o, "title").isEmpty() ? J.s(o, "subject") : J.s(o, "title");
        JsonObject c = find("classes", "id", id);
        return c == null ? (papers.containsKey(id) ? J.s(papers.get(id), "title") : "") : J.s(c.getAsJsonObject("trial"), "title");
    }

    // ---- users, tokens, codes ----

    User byMobile(String m) {
        for (User u : users.values()) if (u.mobile.equals(m)) return u;
        return null;
    }

    User byToken(String t) {
        String id = t == null ? null : tokens.get(t);
        return id == null ? null : users.get(id);
    }

    String login(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    User newUser(String mobile) {
        User u = new User();
        u.id = newId();
        u.mobile = mobile;
        u.created = now();
        users.put(u.id, u);
        return u;
    }

    void remove(User u) {
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
    }

    String issueCode(String mobile, String type) {
        String code = String.valueOf(100000 + rnd.nextInt(900000));
        codes.put(mobile + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000L)});
        return code;
    }

    /** True when the code is the one issued for this phone and type and not expired. */
    boolean codeOk(String mobile, String type, String code) {
        String[] c = codes.get(mobile + "|" + type);
        return c != null && code != null && c[0].equals(code.trim()) && System.currentTimeMillis() <= Long.parseLong(c[1]);
    }

    /** Like codeOk; a code that passes is used up. */
    boolean useCode(String mobile, String type, String code) {
        if (!codeOk(mobile, type, code)) return false;
        codes.remove(mobile + "|" + type);
        return true;
    }

    // ---- purchases and wallet ----

    JsonObject purchase(User u, JsonObject item, int paymodel) {
        String kind = J.s(item, "kind");
        int type = "courses".equals(kind) ? 1 : "curriculum".equals(kind) ? 2 : "linetests".equals(kind) ? 3 : "topics".equals(kind) ? 4 : "exams".equals(kind) ? 5 : 6;
        JsonObject rec = J.o("id", J.s(item, "id"), "title", J.s(item, "title"), "jine", J.s(item, "price"), "type", type,
                "classid", J.s(item, "classid"), "regionid", J.s(item, "regionid"), "chapter", J.s(item, "chapter"),
                "content", J.s(item, "title"), "create_time", now(), "percentage", pct(u, J.s(item, "id")), "paymodel", paymodel, "kind", kind);
        u.owned.put(J.s(item, "id"), rec);
        return rec;
    }

    void walletRecord(User u, int type, long cents, String content, String truename) {
        u.wallet.add(J.o("id", newId(), "jine", money(cents), "type", type, "content", content, "truename", truename, "create_time", now()));
    }

    // ---- watch progress ----

    JsonObject watched(User u, String pid) {
        return u == null ? null : u.watch.get(pid);
    }

    String pct(User u, String pid) {
        JsonObject w = watched(u, pid);
        return w == null ? "0" : J.s(w, "percentage");
    }

    String dur(User u, String pid) {
        JsonObject w = watched(u, pid);
        return w == null ? "" : J.s(w, "duration");
    }

    // ---- question papers, scoring, wrong book ----

    JsonObject question(String qid) {
        JsonObject q = byId.get(qid);
        return q != null && "questions".equals(J.s(q, "kind")) ? q : null;
    }

    /** The questions of a paper: biaoshi 3 is the user's smart training of a practice type, others a seeded set, mock, exam or topic. */
    List<String> paper(User u, int biaoshi, String kid) {
        if (biaoshi == 3 && u != null && find("practiceTypes", "id", kid) != null) {
            List<String> l = u.smart.get(kid);
            if (l == null) u.smart.put(kid, l = smartList(u, kid));
            return l;
        }
        JsonObject p = papers.get(kid);
        return p == null ? new ArrayList<>() : J.strs(p, "questions");
    }

    String paperTitle(int biaoshi, String kid) {
        if (biaoshi == 3) {
            JsonObject t = find("practiceTypes", "id", kid);
            if (t != null) return J.s(t, "title") + "智能训练";
        }
        return papers.containsKey(kid) ? J.s(papers.get(kid), "title") : "";
    }

    /** Smart training: the type's questions, those in the wrong book first, then those never answered right; five at most. */
    List<String> smartList(User u, String typeId) {
        Set<String> all = new LinkedHashSet<>(J.strs(find("practiceTypes", "id", typeId).getAsJsonObject("mock"), "questions"));
        for (JsonObject g : list("practiceGroups"))
            if (typeId.equals(J.s(g, "pid"))) for (JsonObject s : J.objs(g, "sets")) all.addAll(J.strs(s, "questions"));
        Set<String> wrong = new HashSet<>(), right = new HashSet<>();
        for (Wrong w : u.wrongs) wrong.addAll(w.qids);
        for (JsonObject a : u.attempts.values())
            for (JsonObject d : J.objs(a, "datika")) if (J.i(d, "type") == 1) right.add(J.s(d, "id"));
        List<String> l = new ArrayList<>();
        for (String q : all) if (wrong.contains(q)) l.add(q);
        for (String q : all) if (!wrong.contains(q) && !right.contains(q)) l.add(q);
        for (String q : all) if (!l.contains(q)) l.add(q);
        return new ArrayList<>(l.subList(0, Math.min(5, l.size())));
    }

    /** Answers as the app sends them: a JSON list of {id, answer}; read by question id. */
    static Map<String, String> answers(String json) {
        Map<String, String> m = new HashMap<>();
        try {
            JsonElement e = JsonParser.parseString(json == null || json.trim().isEmpty() ? "[]" : json);
            if (e.isJsonArray())
                for (JsonElement x : e.getAsJsonArray())
                    if (x.isJsonObject() && !J.s(x.getAsJsonObject(), "id").isEmpty())
                        m.put(J.s(x.getAsJsonObject(), "id"), J.s(x.getAsJsonObject(), "answer").trim());
        } catch (RuntimeException ignored) {
            // not a list: nothing answered
        }
        return m;
    }

    /** Scores answers against the stored keys and keeps the result as the user's attempt on this paper. */
    JsonObject score(User u, int biaoshi, String kid, List<String> qids, Map<String, String> given, String ytime) {
        int right = 0, answered = 0;
        JsonArray datika = new JsonArray();
        for (String qid : qids) {
            JsonObject q = question(qid);
            String key = J.s(q, "answer"), ans = given.getOrDefault(qid, "");
            if (!ans.isEmpty()) answered++;
            boolean ok = !ans.isEmpty() && ans.equals(key);
            if (ok) right++;
            datika.add(J.o("id", qid, "type", ok ? 1 : 2, "answer", key, "ans", ans));
        }
        int total = qids.size();
        String fraction = total == 0 ? "0" : String.valueOf(Math.round(right * 100.0 / total));
        JsonObject a = J.o("kid", kid, "biaoshi", biaoshi, "ytime", ytime, "creat_time", now(), "totalnum", total, "rightnum", right,
                "fraction", fraction, "nonum", total - answered, "wrongnum", String.valueOf(answered - right), "datika", datika);
        u.lastByKid.put(kid, a);
        return a;
    }

    /** Answered but wrong questions of an attempt go into the user's wrong book for that paper. */
    void addWrong(User u, JsonObject attempt, String title) {
        int biaoshi = J.i(attempt, "biaoshi");
        String kid = J.s(attempt, "kid");
        Wrong w = wrong(u, biaoshi, kid);
        for (JsonObject d : J.objs(attempt, "datika"))
            if (J.i(d, "type") == 2 && !J.s(d, "ans").isEmpty()) {
                if (w == null) {
                    w = new Wrong();
                    w.id = newId();
                    w.biaoshi = biaoshi;
                    w.kid = kid;
                    w.title = title;
                    u.wrongs.add(w);
                }
                if (!w.qids.contains(J.s(d, "id"))) w.qids.add(J.s(d, "id"));
            }
    }

    Wrong wrong(User u, int biaoshi, String kid) {
        for (Wrong w : u.wrongs) if (w.biaoshi == biaoshi && w.kid.equals(kid)) return w;
        return null;
    }

    int wrongCount(User u) {
        int n = 0;
        for (Wrong w : u.wrongs) n += w.qids.size();
        return n;
    }

    // ---- discover ----

    Set<String> liked(String id) {
        return likes.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    JsonObject post(String id) {
        for (JsonObject p : posts) if (J.s(p, "id").equals(id)) return p;
        return null;
    }

    JsonObject comment(String id) {
        for (JsonObject c : comments) if (J.s(c, "id").equals(id)) return c;
        return null;
    }

    // ---- small helpers ----

    String newId() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    /** Yuan text to cents; -1 when it is not an amount. */
    static long cents(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** One page of a list with the paging fields the app reads. */
    JsonObject paged(List<?> all, int page, int per) {
        int from = Math.min(all.size(), (page - 1) * per), to = Math.min(all.size(), from + per);
        return J.o("total", all.size(), "per_page", per, "current_page", page, "last_page", Math.max(1, (all.size() + per - 1) / per),
                "data", new ArrayList<>(all.subList(from, to)));
    }

    JsonObject paged(List<?> all, int page) {
        return paged(all, page, perPage);
    }

    static <T> List<T> newestFirst(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }
}
