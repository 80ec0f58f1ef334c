// Stand-in for the PolyBeauty backend, main-screen endpoints (jobs 0.4, F1): the personal centre's
// header (UserSign). Tables read: users, profiles {uid, memberGrade, member_type} (MyApi's),
// follows {uid, attentionUid}, gains {uid} (MyApi's), lives {uid} (LiveApi's), kefu {tel} (the
// customer-service phone).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import server.BackendServer.Handler;
import server.BackendServer.Req;

import static server.BackendServer.find;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.relogin;
import static server.BackendServer.rows;

final class MainApi {

    private MainApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("UserSign", MainApi::userSign);
    }

    /**
     * UserSign token: the user's own header for the personal centre: name, avatar, sex, member
     * grade and type, how many users they follow and have as fans, how many experience posts they
     * wrote, whether they are an anchor (member_type "3", or a live room of theirs in lives), and the
     * customer-service phone.
     */
    static Object userSign(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        JSONObject profile = find("profiles", "uid", uid);
        if (profile == null) {
            profile = new JSONObject();
        }
        List<JSONObject> kefu = rows("kefu");
        String memberType = str(profile, "member_type").isEmpty() ? "1" : str(profile, "member_type");
        boolean anchor = "3".equals(memberType) || count("lives", "uid", uid) > 0;
        return ok(obj("uid", uid, "nickname", str(user, "nickname"), "url", str(user, "avatar"),
                "sex", str(user, "sex"), "types", str(user, "types"),
                "memberGrade", str(profile, "memberGrade").isEmpty() ? "1" : str(profile, "memberGrade"),
                "member_type", memberType, "is_anchor", anchor ? "1" : "0",
                "follow_num", String.valueOf(count("follows", "uid", uid)),
                "fains_num", String.valueOf(count("follows", "attentionUid", uid)),
                "gains_num", String.valueOf(count("gains", "uid", uid)),
                "tel", kefu.isEmpty() ? "" : str(kefu.get(0), "tel")));
    }

    // ---------------------------------------------------------------- helpers

    private static String str(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null ? "" : value;
    }

    /** How many rows of a table have field equal to value. */
    private static int count(String table, String field, String value) {
        int n = 0;
        for (JSONObject row : rows(table)) {
            if (value.equals(row.getString(field))) {
                n++;
            }
        }
        return n;
    }
}
