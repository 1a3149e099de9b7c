// Stand-in API server of the app: sign-in, SMS codes, registration and the password / phone / account changes.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;

final class AuthApi {
    private AuthApi() {
    }

    static void register(Map<String, ApiServer.Handler> m) {
        m.put("Auth/Signin", AuthApi::signin);
        m.put("Auth/verification", AuthApi::verification);
        m.put("Auth/forget", AuthApi::forget);
        m.put("register/tel", AuthApi::registerTel);
        m.put("sms/checkCodeInvalid", AuthApi::checkSms);
        m.put("Member/makepassword", AuthApi::makePassword);
        m.put("Member/resetpassword", AuthApi::resetPassword);
        m.put("Member/replace", AuthApi::replace);
        m.put("Member/paypassword", AuthApi::payPassword);
        m.put("Member/cancellation", AuthApi::cancellation);
    }

    static String phone(Req r, String key) {
        String m = r.s(key);
        if (!m.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return m;
    }

    static String password(Req r, String key) {
        String p = r.s(key);
        if (p.length() < 6 || p.length() > 16) throw fail("密码长度为6-16位");
        return p;
    }

    /** type 3: phone and password; type 2: phone and the `reg` code, a new phone becomes a new user. Token in the header. */
    static JsonObject signin(Req r) {
        String mobile = phone(r, "mobile");
        Store.User u = r.st.byMobile(mobile);
        if (r.i("type", 3) == 2) {
            if (r.s("yzm").isEmpty()) throw fail("请输入验证码");
            if (!r.st.useCode(mobile, "reg", r.s("yzm"))) throw fail("验证码错误或已失效");
            if (u == null) u = r.st.newUser(mobile);
        } else {
            if (u == null) throw fail("该手机号未注册");
            if (u.password.isEmpty()) throw fail("未设置登录密码，请使用验证码登录");
            if (!u.password.equals(r.s("password"))) throw fail("密码错误");
        }
        r.outToken = r.st.login(u);
        return ok("登录成功", u.id);
    }

    /** Issues a random code for the phone and type (reg, for, rep, pay) and answers it in data. */
    static JsonObject verification(Req r) {
        String mobile = phone(r, "mobile"), type = r.s("type").isEmpty() ? "for" : r.s("type");
        boolean known = r.st.byMobile(mobile) != null;
        if ((type.equals("for") || type.equals("pay")) && !known) throw fail("该手机号未注册");
        if (type.equals("rep") && known) throw fail("该手机号已被绑定");
        return ok("验证码已发送", r.st.issueCode(mobile, type));
    }

    static JsonObject forget(Req r) {
        String mobile = phone(r, "mobile");
        Store.User u = r.st.byMobile(mobile);
        if (u == null) throw fail("该手机号未注册");
        String pass = password(r, "password");
        if (!r.st.useCode(mobile, "for", r.s("code"))) throw fail("验证码错误或已失效");
        u.password = pass;
        return ok("密码重置成功");
    }

    static JsonObject registerTel(Req r) {
        String mobile = phone(r, "phone");
        if (r.st.byMobile(mobile) != null) throw fail("该手机号已注册");
        String pass = password(r, "password");
        if (!r.st.useCode(mobile, "reg", r.s("code"))) throw fail("验证码错误或已失效");
        Store.User u = r.st.newUser(mobile);
        u.password = pass;
        u.superior = r.st.users.containsKey(r.s("superior")) ? r.s("superior") : "";
        r.outToken = r.st.login(u);
        JsonObject o = ok("注册成功", J.o("member_id", u.id, "nickname", u.truename, "avatar", u.headimgurl));
        o.addProperty("member_id", u.id);
        o.addProperty("nickname", u.truename);
        o.addProperty("avatar", u.headimgurl);
        return o;
    }

    /** Checks a code without using it; type 99/2 register, 1 forget, 3 payment password. */
    static JsonObject checkSms(Req r) {
        String t = r.s("type"), type = t.equals("1") ? "for" : t.equals("3") ? "pay" : t.isEmpty() || t.equals("99") || t.equals("2") ? "reg" : t;
        if (!r.st.codeOk(r.s("phone"), type, r.s("code"))) throw fail("验证码错误或已失效");
        return ok("验证码正确");
    }

    static JsonObject makePassword(Req r) {
        Store.User u = r.need();
        if (!u.password.isEmpty()) throw fail("已设置过登录密码");
        u.password = password(r, "password");
        return ok("设置成功");
    }

    static JsonObject resetPassword(Req r) {
        Store.User u = r.need();
        if (!u.password.equals(r.s("oldpassword"))) throw fail("原密码错误");
        u.password = password(r, "newpassword");
        return ok("修改成功");
    }

    /** Moves the account to a new phone: the old phone's `for` code and the new phone's `rep` code. */
    static JsonObject replace(Req r) {
        Store.User u = r.need();
        if (!u.mobile.equals(r.s("oldmobile"))) throw fail("原手机号不正确");
        String mobile = phone(r, "newmobile");
        if (r.st.byMobile(mobile) != null) throw fail("该手机号已被绑定");
        if (!r.st.codeOk(u.mobile, "for", r.s("oldcode"))) throw fail("原手机号验证码错误");
        if (!r.st.codeOk(mobile, "rep", r.s("newcode"))) throw fail("新手机号验证码错误");
        r.st.useCode(u.mobile, "for", r.s("oldcode"));
        r.st.useCode(mobile, "rep", r.s("newcode"));
        u.mobile = mobile;
        return ok("更换成功");
    }

    static JsonObject payPassword(Req r) {
        Store.User u = r.need();
        String pass = r.s("password");
        if (!pass.matches("\\d{6}")) throw fail("支付密码为6位数字");
        if (!r.st.useCode(u.mobile, "pay", r.s("code"))) throw fail("验证码错误或已失效");
        u.paypass = pass;
        return ok("支付密码设置成功");
    }

    static JsonObject cancellation(Req r) {
        r.st.remove(r.need());
        return ok("账号已注销");
    }
}
