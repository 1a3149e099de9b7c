// Stand-in API server of the app: the my tab (profile, counts, nickname, avatar and picture uploads), addresses,
// feedback, wallet and withdrawal, referrals, watch history, checkout and payment (balance with the payment
// password; WeChat/Alipay only create an unpaid order), purchase records.
package stubserver;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;

final class MemberApi {
    private MemberApi() {
    }

    static void register(Map<String, ApiServer.Handler> m) {
        m.put("Member/myuser", MemberApi::myUser);
        m.put("Member/truename", MemberApi::nickname);
        m.put("Member/upload", r -> ok("上传成功", upload(r).get(0)));
        m.put("Member/uploadarr", r -> ok("上传成功", upload(r)));
        m.put("Member/headimgurl", MemberApi::avatar);
        m.put("Member/addresslist", MemberApi::addresses);
        m.put("Member/addressadd", r -> saveAddress(r, null));
        m.put("Member/addressupdate", r -> saveAddress(r, address(r, r.need(), r.s("id"))));
        m.put("Member/addressdel", MemberApi::deleteAddress);
        m.put("address/set_default", MemberApi::setDefault);
        m.put("Member/feedbacktype", r -> ok("获取成功", r.st.list("feedbackTypes")));
        m.put("Member/feedbacklist", MemberApi::feedback);
        m.put("Member/mybalance", r -> ok("获取成功", J.o("balance", Store.money(r.need().balance))));
        m.put("Member/wallet", r -> ok("获取成功", r.st.paged(Store.newestFirst(r.need().wallet), r.page())));
        m.put("Member/withdrawal", MemberApi::withdrawal);
        m.put("Member/myreferrals", MemberApi::referrals);
        m.put("Member/watchhistory", MemberApi::watchHistory);
        m.put("Auth/myqrcode", MemberApi::qrcode);
        m.put("Practice/Payment", MemberApi::checkout);
        m.put("Payment/index", MemberApi::checkout);
        m.put("Payment/gopayment", MemberApi::pay);
        m.put("Practice/transaction", MemberApi::purchases);
    }

    static JsonObject myUser(Req r) {
        Store.User u = r.need();
        String website = J.s(r.st.seed.getAsJsonObject("config"), "website");
        return ok("获取成功", J.o("id", u.id, "qrcode", qrcode(r, "qr-website.png", website), "website", website,
                "password", u.password.isEmpty() ? 0 : 1, "truename", u.truename, "headimgurl", u.headimgurl,
                "purchased", String.valueOf(u.owned.size()), "wrongtopic", String.valueOf(r.st.wrongCount(u)), "watch", String.valueOf(u.watch.size())));
    }

    static JsonObject nickname(Req r) {
        Store.User u = r.need();
        if (r.s("truename").isEmpty()) throw fail("请输入昵称");
        if (r.s("truename").length() > 20) throw fail("昵称不能超过20个字");
        u.truename = r.s("truename");
        return ok("修改成功");
    }

    /** Keeps every uploaded file and answers the addresses it is served at. */
    static List<String> upload(Req r) {
        r.need();
        if (r.files.isEmpty()) throw fail("请选择图片");
        List<String> urls = new ArrayList<>();
        for (Store.Upload f : r.files) {
            String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')).toLowerCase() : ".jpg";
            String name = r.st.newId() + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg");
            r.st.files.put(name, f.bytes);
            urls.add(r.base + "uploads/" + name);
        }
        return urls;
    }

    static JsonObject avatar(Req r) {
        Store.User u = r.need();
        if (r.s("headimgurl").isEmpty()) throw fail("请先上传头像");
        u.headimgurl = r.s("headimgurl");
        JsonObject o = ok("头像已更新", J.o("header_img", u.headimgurl));
        o.addProperty("header_img", u.headimgurl);
        return o;
    }

    static JsonObject address(Req r, Store.User u, String id) {
        for (JsonObject a : u.addresses) if (J.s(a, "id").equals(id)) return a;
        throw fail("地址不存在");
    }

    static void makeDefault(Store.User u, JsonObject a) {
        for (JsonObject x : u.addresses) x.addProperty("is_default", x == a ? 1 : 0);
    }

    static JsonObject addresses(Req r) {
        Store.User u = r.need();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : u.addresses) if (J.i(a, "is_default") == 1) l.add(a);
        for (JsonObject a : u.addresses) if (J.i(a, "is_default") != 1) l.add(a);
        return ok("获取成功", r.st.paged(l, r.page()).get("data"));
    }

    /** Adds (a == null) or edits an address; the first one, or one sent with is_default 1, becomes the default. */
    static JsonObject saveAddress(Req r, JsonObject a) {
        Store.User u = r.need();
        if (r.s("sname").isEmpty()) throw fail("请输入收货人姓名");
        if (!r.s("mobile").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (r.s("province").isEmpty() || r.s("city").isEmpty()) throw fail("请选择所在地区");
        if (r.s("address").isEmpty()) throw fail("请输入详细地址");
        boolean added = a == null;
        if (added) u.addresses.add(a = J.o("id", r.st.newId(), "is_default", 0));
        for (String k : new String[]{"sname", "mobile", "province", "city", "country", "street", "address"}) a.addProperty(k, r.s(k));
        a.addProperty("lat", r.d("lat"));
        a.addProperty("lng", r.d("lng"));
        if (r.i("is_default", 0) == 1 || u.addresses.size() == 1) makeDefault(u, a);
        return ok(added ? "添加成功" : "修改成功");
    }

    static JsonObject deleteAddress(Req r) {
        Store.User u = r.need();
        JsonObject a = address(r, u, r.s("id"));
        u.addresses.remove(a);
        if (J.i(a, "is_default") == 1 && !u.addresses.isEmpty()) makeDefault(u, u.addresses.get(0));
        return ok("删除成功");
    }

    static JsonObject setDefault(Req r) {
        Store.User u = r.need();
        makeDefault(u, address(r, u, r.s("member_address_id")));
        return ok("设置成功");
    }

    static JsonObject feedback(Req r) {
        Store.User u = r.need();
        if (r.st.find("feedbackTypes", "id", r.s("fid")) == null) throw fail("请选择反馈类型");
        if (r.s("content").isEmpty()) throw fail("请输入反馈内容");
        r.st.feedbacks.add(J.o("id", r.st.newId(), "uid", u.id, "fid", r.s("fid"), "content", r.s("content"), "contact", r.s("contact"), "create_time", Store.now()));
        return ok("感谢您的反馈");
    }

    static JsonObject withdrawal(Req r) {
        Store.User u = r.need();
        long cents = Store.cents(r.s("jine"));
        if (cents <= 0) throw fail("提现金额必须大于0");
        if (cents > u.balance) throw fail("余额不足，最多可提现" + Store.money(u.balance) + "元");
        if (r.s("zhifubao").isEmpty()) throw fail("请输入支付宝账号");
        if (r.s("truename").isEmpty()) throw fail("请输入真实姓名");
        u.balance -= cents;
        r.st.walletRecord(u, 2, cents, "提现到支付宝 " + r.s("zhifubao"), r.s("truename"));
        return ok("提现申请已提交");
    }

    static JsonObject referrals(Req r) {
        Store.User u = r.need();
        List<JsonObject> l = new ArrayList<>();
        for (Store.User x : r.st.users.values()) {
            if (!u.id.equals(x.superior)) continue;
            long spent = 0;
            for (JsonObject p : x.owned.values()) spent += Math.max(0, Store.cents(J.s(p, "jine")));
            l.add(J.o("id", x.id, "type", 1, "headimgurl", x.headimgurl, "truename", x.truename, "create_time", x.created, "consume", Store.money(spent)));
        }
        return ok("获取成功", r.st.paged(Store.newestFirst(l), r.page()));
    }

    static JsonObject watchHistory(Req r) {
        Store.User u = r.need();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : Store.newestFirst(new ArrayList<>(u.watch.values()))) {
            String pid = J.s(w, "pid");
            JsonObject item = r.st.byId.get(pid);
            l.add(J.o("pid", pid, "type", J.i(w, "type"), "mytype", "", "title", r.st.titleOf(pid), "intro", J.s(item, "intro"),
                    "chapter", J.s(w, "chapter").isEmpty() ? J.s(item, "chapter") : J.s(w, "chapter"), "percentage", J.s(w, "percentage")));
        }
        return ok("获取成功", r.st.paged(l, r.page()));
    }

    static JsonObject qrcode(Req r) {
        Store.User u = r.need();
        String invite = J.s(r.st.seed.getAsJsonObject("config"), "invite") + u.id;
        return ok("获取成功", J.o("info", J.s(r.st.seed.getAsJsonObject("config"), "qrinfo"), "code", qrcode(r, "qr-invite-" + u.id + ".png", invite),
                "balance", Store.money(u.balance)));
    }

    /** Draws the QR code of text as a PNG, keeps it among the served files and answers its address. */
    static String qrcode(Req r, String name, String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            r.st.files.put(name, png.toByteArray());
            return r.base + "uploads/" + name;
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject product(Req r) {
        JsonObject item = r.st.product(r.s("id"));
        if (item == null) throw fail("商品不存在");
        return item;
    }

    /** What checkout shows: title, price, whether it is owned, whether a payment password is set, the default address. */
    static JsonObject checkout(Req r) {
        Store.User u = r.need();
        JsonObject item = product(r);
        JsonObject addr = J.o("id", "", "sname", "", "address", "", "mobile", "", "city", "", "country", "", "province", "");
        for (JsonObject a : u.addresses) if (J.i(a, "is_default") == 1) addr = J.pick(a, "id", "sname", "address", "mobile", "city", "country", "province");
        return ok("获取成功", J.o("rich", r.st.rich(u, item), "title", J.s(item, "title"), "id", J.s(item, "id"), "price", J.s(item, "price"),
                "discount", J.s(item, "discount"), "ifyepay", u.paypass.isEmpty() ? "0" : "1", "addrs", addr));
    }

    /** paymodel 3 pays from the balance with the payment password; 1 (WeChat) and 2 (Alipay) only open an unpaid order. */
    static JsonObject pay(Req r) {
        Store.User u = r.need();
        JsonObject item = product(r);
        if (r.st.owns(u, item)) throw fail("已购买过这个课程");
        if (r.s("addid").isEmpty()) throw fail("请选择地址");
        address(r, u, r.s("addid"));
        long price = Math.max(0, Store.cents(J.s(item, "price")));
        int model = r.i("paymodel", 1);
        String tradeNo = "XD" + System.currentTimeMillis() + r.st.newId();
        if (model == 3) {
            if (u.paypass.isEmpty()) throw fail("请先设置支付密码");
            if (!u.paypass.equals(r.s("password"))) throw fail("支付密码错误");
            if (price > u.balance) throw fail("余额不足");
            u.balance -= price;
            r.st.walletRecord(u, 2, price, "购买课程：" + J.s(item, "title"), u.truename);
            r.st.purchase(u, item, 3);
            return ok("支付成功", J.o("total_fee", Store.money(price), "trade_no", tradeNo));
        }
        if (model != 1 && model != 2) throw fail("请选择支付方式");
        r.st.payOrders.put(tradeNo, J.o("trade_no", tradeNo, "uid", u.id, "id", J.s(item, "id"), "price", Store.money(price), "paymodel", model,
                "paid", false, "create_time", Store.now()));
        return ok("订单已创建", J.o("total_fee", Store.money(price), "trade_no", tradeNo));
    }

    static JsonObject purchases(Req r) {
        Store.User u = r.need();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : Store.newestFirst(new ArrayList<>(u.owned.values()))) {
            JsonObject x = J.pick(p, "id", "title", "jine", "type", "classid", "regionid", "chapter", "content", "create_time");
            x.addProperty("percentage", r.st.pct(u, J.s(p, "id")));
            l.add(x);
        }
        return ok("获取成功", r.st.paged(l, r.page()).get("data"));
    }
}
