// Stand-in for the PolyBeauty backend, start-up and account endpoints (jobs A1-A11): guide images,
// phone login, SMS codes, registration, password reset, WeChat/QQ login and binding, NetEase IM
// token. Tables used: users, tokens, smsCodes, thirdUsers, guideImgs.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import server.BackendServer.Handler;
import server.BackendServer.Req;

import static server.BackendServer.find;
import static server.BackendServer.issueToken;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.old;
import static server.BackendServer.relogin;
import static server.BackendServer.reply;
import static server.BackendServer.rows;
import static server.BackendServer.table;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("GuideImg", AccountApi::guideImg);
        routes.put("logins", AccountApi::logins);
        routes.put("getSmsCode", AccountApi::getSmsCode);
        routes.put("checkCode", AccountApi::checkCode);
        routes.put("reg", AccountApi::reg);
        routes.put("ForgetPass", AccountApi::forgetPass);
        routes.put("otherData", AccountApi::otherData);
        routes.put("otherlogins", AccountApi::otherLogins);
        routes.put("otherBind", AccountApi::otherBind);
        routes.put("otherreg", AccountApi::otherReg);
        routes.put("getYxToken", AccountApi::getYxToken);
        routes.put("upYxToken", AccountApi::upYxToken);
    }

    /** GuideImg [type]: the guide images that are on (of that type when given); is_on 1 when there are any. */
    static Object guideImg(Req req) {
        String type = req.param("type");
        JSONArray info = new JSONArray();
        for (JSONObject img : rows("guideImgs")) {
            if ("1".equals(img.getString("is_on")) && (type.isEmpty() || type.equals(img.getString("type")))) {
                info.add(img);
            }
        }
        JSONObject answer = old(info.isEmpty() ? "0" : "1", info);
        answer.put("is_on", info.isEmpty() ? 0 : 1);
        return answer;
    }

    /** logins phone, password, regid: the phone's user with that password gets a new token. */
    static Object logins(Req req) {
        JSONObject user = find("users", "phone", req.param("phone"));
        if (user == null || !req.param("password").equals(user.getString("password"))) {
            return reply("400", "手机号或密码有误", "");
        }
        user.put("regid", req.param("regid"));
        return ok(loginData(user));
    }

    /**
     * getSmsCode mobile [type]: issues a 6-digit code for the phone (kept in smsCodes and printed,
     * in place of the SMS). type "register" wants a new phone; without type the phone must be a user's.
     */
    static Object getSmsCode(Req req) {
        String mobile = req.param("mobile");
        if (mobile.isEmpty()) {
            return old("0", "请输入手机号");
        }
        boolean registered = find("users", "phone", mobile) != null;
        if ("register".equals(req.param("type")) && registered) {
            return old("0", "手机号已注册");
        }
        if (!"register".equals(req.param("type")) && !registered) {
            return old("0", "手机号未注册");
        }
        table("smsCodes").remove(find("smsCodes", "mobile", mobile));
        String code = BackendServer.digits(6);
        table("smsCodes").add(obj("mobile", mobile, "code", code, "type", req.param("type")));
        System.out.println("[server] SMS code for " + mobile + ": " + code);
        return old("1", "验证码已发送");
    }

    /** checkCode mobile, code: status "1" when it is the code last issued for the phone. */
    static Object checkCode(Req req) {
        if (!codeMatches(req.param("mobile"), req.param("code"))) {
            return old("0", "验证码错误");
        }
        return old("1", "验证成功");
    }

    /** reg mobile, password, regid, nickname, sex: adds an ordinary user unless the phone is taken. */
    static Object reg(Req req) {
        String mobile = req.param("mobile");
        if (mobile.isEmpty() || find("users", "phone", mobile) != null) {
            return reply("400", "手机号已注册", "");
        }
        JSONObject user = newUser(mobile, req.param("password"), req.param("nickname"), req.param("sex"), "");
        user.put("regid", req.param("regid"));
        return ok(loginData(user));
    }

    /** ForgetPass phone, newspwd, code: sets the new password when the code is the phone's. */
    static Object forgetPass(Req req) {
        String phone = req.param("phone");
        JSONObject user = find("users", "phone", phone);
        if (user == null) {
            return old("0", "手机号未注册");
        }
        if (!codeMatches(phone, req.param("code"))) {
            return old("0", "验证码错误");
        }
        user.put("password", req.param("newspwd"));
        table("smsCodes").remove(find("smsCodes", "mobile", phone));
        return old("1", "密码修改成功");
    }

    /**
     * otherData openid, type, nickname, sex, headimgurl, unionid [, province, city, country]: keeps
     * the WeChat/QQ profile; data.status "1" while no phone account is bound to it yet.
     */
    static Object otherData(Req req) {
        if (req.param("openid").isEmpty()) {
            return reply("400", "授权信息有误", "");
        }
        JSONObject third = thirdUser(req.param("type"), req.param("openid"));
        for (String key : new String[] {"nickname", "sex", "headimgurl", "unionid", "province", "city", "country"}) {
            if (!req.param(key).isEmpty()) {
                third.put(key, req.param(key));
            }
        }
        boolean bound = find("users", "uid", third.getString("uid")) != null;
        return ok(obj("status", bound ? "0" : "1"));
    }

    /** otherlogins regid, openid, type: logs in the user bound to the WeChat/QQ account. */
    static Object otherLogins(Req req) {
        JSONObject third = thirdUser(req.param("type"), req.param("openid"));
        JSONObject user = find("users", "uid", third.getString("uid"));
        if (user == null) {
            return reply("400", "请先绑定手机号", "");
        }
        user.put("regid", req.param("regid"));
        return ok(loginData(user));
    }

    /** otherBind phone, password, regid, openid, type: binds the WeChat/QQ account to a checked phone account. */
    static Object otherBind(Req req) {
        JSONObject user = find("users", "phone", req.param("phone"));
        if (user == null || !req.param("password").equals(user.getString("password"))) {
            return reply("400", "手机号或密码有误", "");
        }
        thirdUser(req.param("type"), req.param("openid")).put("uid", user.getString("uid"));
        user.put("regid", req.param("regid"));
        return ok(loginData(user));
    }

    /** otherreg mobile, password, regid, openid, code, type: a new phone account (code checked) bound to the WeChat/QQ account. */
    static Object otherReg(Req req) {
        String mobile = req.param("mobile");
        if (!codeMatches(mobile, req.param("code"))) {
            return reply("400", "验证码错误", "");
        }
        if (find("users", "phone", mobile) != null) {
            return reply("400", "手机号已注册", "");
        }
        JSONObject third = thirdUser(req.param("type"), req.param("openid"));
        String nickname = third.getString("nickname");
        if (nickname == null || nickname.isEmpty()) {
            nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        }
        JSONObject user = newUser(mobile, req.param("password"), nickname, third.getString("sex"), third.getString("headimgurl"));
        user.put("regid", req.param("regid"));
        third.put("uid", user.getString("uid"));
        table("smsCodes").remove(find("smsCodes", "mobile", mobile));
        return ok(loginData(user));
    }

    /** getYxToken token: the user's NetEase IM account and token. */
    static Object getYxToken(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        return ok(obj("accid", user.getString("accid"), "yxtoken", user.getString("yxtoken")));
    }

    /** upYxToken token: gives the user a new NetEase IM token. */
    static Object upYxToken(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        user.put("yxtoken", BackendServer.digits(32));
        return ok(obj("accid", user.getString("accid"), "yxtoken", user.getString("yxtoken")));
    }

    // ---------------------------------------------------------------- helpers

    private static boolean codeMatches(String mobile, String code) {
        JSONObject row = find("smsCodes", "mobile", mobile);
        return row != null && !code.isEmpty() && code.equals(row.getString("code"));
    }

    /** Adds an ordinary user (types "1") with its NetEase IM account ("jmhc" + phone, as the app names IM accounts). */
    private static JSONObject newUser(String phone, String password, String nickname, String sex, String avatar) {
        String uid = BackendServer.nextId("users", "uid");
        JSONObject user = obj("uid", uid, "phone", phone, "password", password, "nickname", nickname,
                "sex", sex == null ? "0" : sex, "avatar", avatar == null ? "" : avatar, "types", "1",
                "accid", "jmhc" + phone, "yxtoken", BackendServer.digits(32), "loginNum", "0");
        table("users").add(user);
        return user;
    }

    /** The WeChat/QQ account record (table thirdUsers: {type, openid, uid, profile...}), added when new. */
    private static JSONObject thirdUser(String type, String openid) {
        for (JSONObject row : rows("thirdUsers")) {
            if (type.equals(row.getString("type")) && openid.equals(row.getString("openid"))) {
                return row;
            }
        }
        JSONObject row = obj("type", type, "openid", openid);
        table("thirdUsers").add(row);
        return row;
    }

    /** What a login answers: a new token and the user's account fields; loginNum counts the earlier logins. */
    private static JSONObject loginData(JSONObject user) {
        String loginNum = user.getString("loginNum") == null ? "0" : user.getString("loginNum");
        user.put("loginNum", String.valueOf(Integer.parseInt(loginNum) + 1));
        JSONObject data = obj("uid", user.getString("uid"), "token", issueToken(user.getString("uid")));
        for (String key : new String[] {"types", "accid", "yxtoken", "avatar", "nickname"}) {
            data.put(key, user.getString(key) == null ? "" : user.getString(key));
        }
        data.put("loginNum", loginNum);
        return data;
    }
}
