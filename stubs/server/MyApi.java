// Stand-in for the PolyBeauty backend, personal-centre endpoints (jobs F2-F10): my profile (read,
// update with avatar upload), favourites (list, add/remove), follows and fans, my experience posts
// (list, cover photo upload and replace; one series with its days is FindApi's "other"), another
// user's page (profile, posts, follow, like), an IM contact's profile, invites and the share text.
// Tables used: users, profiles {uid, birthday, height, weight, email, address, city ("provinceId
// cityId"), probject_name, memberGrade, member_type}, regions {region_id, region_type (1 province,
// 2 city), region_name, parent_id}, collections {uid, type (1 article, 2 experience day, 3 project,
// 4 goods), id, title, pic, article, after_days, class_name, create_time}, follows {uid,
// attentionUid, create_time}, gains {notesId, uid, orderId, projectName, shopId, shopName,
// pic01-03, fwUser[], minute0-4, addTime}, gainsDays {notesDayId, notesId, uid, after_days,
// content (HTML), img_arry[], tag[], zan_num, look_num, comment_num, time}, gainsLikes {uid,
// notesDayId} (gains, gainsDays, gainsLikes, follows, collections shared with FindApi), invites
// {uid, inviteeUid, create_time}, shareTexts {type ("invite"), textAndroid} (both shared with
// DistributeApi), groupMembers {group_id, uid (owner), memberUid} (ExpertApi's); for the snapshot
// of a new favourite also articles, projects, goods, shopClasses (read only).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.BackendServer.Handler;
import server.BackendServer.Req;

import static server.BackendServer.find;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.relogin;
import static server.BackendServer.reply;
import static server.BackendServer.rows;
import static server.BackendServer.table;

final class MyApi {

    /** Rows per page of the paged lists. */
    static final int PAGE_SIZE = 10;

    private MyApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("personalList", MyApi::personalList);
        routes.put("updatePersonal", MyApi::updatePersonal);
        routes.put("getFollow", MyApi::getFollow);
        routes.put("myCollection", MyApi::myCollection);
        routes.put("addCollection", MyApi::addCollection);
        routes.put("fainsList", MyApi::fainsList);
        routes.put("followList", MyApi::followList);
        routes.put("follow", MyApi::follow);
        routes.put("myGains", MyApi::myGains);
        routes.put("danfileadd", MyApi::danfileadd);
        routes.put("editGains", MyApi::editGains);
        routes.put("userMessage", MyApi::userMessage);
        routes.put("userGains", MyApi::userGains);
        routes.put("xinfabulous", MyApi::xinfabulous);
        routes.put("userInfo", MyApi::userInfo);
        routes.put("inviteList", MyApi::inviteList);
        routes.put("ShareCopywriter", MyApi::shareCopywriter);
    }

    // ---------------------------------------------------------------- profile (F2, F9)

    /** personalList token: data is a list holding the user's profile (MyInfo) with the region list. */
    static Object personalList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONArray data = new JSONArray();
        data.add(myInfo(user));
        return ok(data);
    }

    /**
     * updatePersonal token, name, sex, birthday, phone, height, weight[, email, address, city, file]:
     * saves the profile (name, sex and birthday required; height and weight keep their number, not the
     * " cm" the screen adds); an uploaded file becomes the avatar. Messages go in msg and info.
     */
    static Object updatePersonal(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return withInfo(relogin());
        }
        String name = req.param("name").trim();
        String sex = req.param("sex");
        String birthday = req.param("birthday");
        if (name.isEmpty()) {
            return withInfo(reply("400", "请输入姓名", ""));
        }
        if (!"1".equals(sex) && !"2".equals(sex)) {
            return withInfo(reply("400", "请选择性别", ""));
        }
        if (birthday.isEmpty()) {
            return withInfo(reply("400", "请选择生日", ""));
        }
        JSONObject profile = profile(user.getString("uid"));
        user.put("nickname", name);
        user.put("sex", sex);
        profile.put("birthday", birthday);
        profile.put("height", number(req.param("height")));
        profile.put("weight", number(req.param("weight")));
        for (String key : new String[] {"email", "address", "city"}) {
            if (req.params.containsKey(key)) {
                profile.put(key, req.param(key));
            }
        }
        List<String> files = req.files("file");
        if (!files.isEmpty()) {
            user.put("avatar", files.get(0));
        }
        return withInfo(ok(myInfo(user)));
    }

    /** getFollow token: the invite page's user info (nickname, picture = avatar). */
    static Object getFollow(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        return ok(myInfo(user));
    }

    // ---------------------------------------------------------------- favourites (F3, F10)

    /** myCollection token, page: one page of the user's favourites, newest first. */
    static Object myCollection(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> mine = newestFirst(whereEq(rows("collections"), "uid", user.getString("uid")), "create_time");
        JSONArray data = new JSONArray();
        for (JSONObject c : page(mine, page(req))) {
            String type = str(c, "type");
            JSONObject row = obj("collection_type", type, "create_time", str(c, "create_time"),
                    "title", str(c, "title"), "pic", str(c, "pic"), "article", str(c, "article"),
                    "after_days", str(c, "after_days"), "class_name", str(c, "class_name"));
            row.put("article_id", "1".equals(type) ? str(c, "id") : "");
            row.put("gains_id", "2".equals(type) ? str(c, "id") : "");
            row.put("probject_id", "3".equals(type) ? str(c, "id") : "");
            row.put("goods_id", "4".equals(type) ? str(c, "id") : "");
            data.add(row);
        }
        return ok(data);
    }

    /**
     * addCollection token, id, type (1 article, 2 experience day, 3 project, 4 goods)[, del="1"]:
     * adds the item to the favourites (keeping its title and picture for the list) or, with del,
     * removes it; data.collection is "1" when it is now a favourite, "0" when not.
     */
    static Object addCollection(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        String type = req.param("type");
        String id = req.param("id");
        if (id.isEmpty() || !type.matches("[1-4]")) {
            return reply("400", "参数错误", "");
        }
        JSONObject existing = collection(uid, type, id);
        if ("1".equals(req.param("del"))) {
            if (existing != null) {
                table("collections").remove(existing);
            }
            return ok(obj("collection", "0"));
        }
        if (existing == null) {
            JSONObject row = obj("uid", uid, "type", type, "id", id, "create_time", String.valueOf(now()));
            snapshot(row, type, id);
            table("collections").add(row);
        }
        return ok(obj("collection", "1"));
    }

    // ---------------------------------------------------------------- follows and fans (F4, F6, I2)

    /** fainsList token, page: the users I follow (the screen titles this list 关注). */
    static Object fainsList(Req req) {
        return followPage(req, true);
    }

    /** followList token, page: my fans, the users who follow me (the screen titles this list 粉丝). */
    static Object followList(Req req) {
        return followPage(req, false);
    }

    /**
     * follow token, attentionUid (or streamName): follows the user (uid or IM account) or, when
     * already followed, unfollows. Answers in both envelopes: data.state / info.status "1" when now
     * followed, "0" when not.
     */
    static Object follow(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            JSONObject answer = relogin();
            answer.put("status", "-1");
            answer.put("info", "请重新登录");
            return answer;
        }
        String key = req.param("attentionUid").isEmpty() ? req.param("streamName") : req.param("attentionUid");
        JSONObject target = userByUidOrAccid(key);
        if (target == null || target.getString("uid").equals(user.getString("uid"))) {
            JSONObject answer = reply("400", target == null ? "用户不存在" : "不能关注自己", "");
            answer.put("status", "0");
            answer.put("info", answer.getString("msg"));
            return answer;
        }
        JSONObject row = followRow(user.getString("uid"), target.getString("uid"));
        String state;
        if (row != null) {
            table("follows").remove(row);
            state = "0";
        } else {
            table("follows").add(obj("uid", user.getString("uid"), "attentionUid", target.getString("uid"),
                    "create_time", String.valueOf(now())));
            state = "1";
        }
        JSONObject answer = ok(obj("state", state, "fansNum", String.valueOf(fansCount(target.getString("uid")))));
        answer.put("status", "1");
        answer.put("info", obj("status", state));
        return answer;
    }

    // ---------------------------------------------------------------- experience posts (F5, F6)

    /** myGains token, page: my experience series, newest first, each with its latest day. */
    static Object myGains(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> series = newestFirst(whereEq(rows("gains"), "uid", user.getString("uid")), "addTime");
        int page = page(req);
        JSONArray list = new JSONArray();
        for (JSONObject g : page(series, page)) {
            List<JSONObject> days = days(str(g, "notesId"));
            JSONObject last = days.isEmpty() ? new JSONObject() : days.get(days.size() - 1);
            String time = str(last, "time").isEmpty() ? str(g, "addTime") : str(last, "time");
            JSONObject row = obj("notesDayId", str(last, "notesDayId"), "notesId", str(g, "notesId"),
                    "order_id", str(g, "orderId"), "uid", user.getString("uid"),
                    "userName", str(user, "nickname"), "userNickname", str(user, "nickname"),
                    "userImg", str(user, "avatar"), "time", time, "formatTime", format(time, "yyyy-MM-dd"),
                    "tag", list(last, "tag"), "content", plain(str(last, "content")), "img_arry", list(last, "img_arry"),
                    "zan_num", count(last, "zan_num"), "look_num", count(last, "look_num"),
                    "comment_num", count(last, "comment_num"),
                    "isLike", String.valueOf(liked(user.getString("uid"), str(last, "notesDayId"))),
                    "battention", false, "state", collection(user.getString("uid"), "2", str(last, "notesDayId")) != null ? "1" : "0",
                    "notesDayCount", String.valueOf(days.size()));
            list.add(row);
        }
        return ok(obj("totalPage", totalPages(series.size()), "list", list));
    }

    /** danfileadd token, file (multipart): stores the picture; data.url is where it is served, img_id its number. */
    static Object danfileadd(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        List<String> files = req.files("file");
        if (files.isEmpty()) {
            return reply("400", "上传失败", "");
        }
        String url = files.get(0);
        String name = url.substring(url.lastIndexOf('/') + 1);
        return ok(obj("url", url, "img_id", name.substring(0, name.indexOf('_'))));
    }

    /** editGains token, notesId, pic01, pic02, pic03: replaces the cover photos of my own series. */
    static Object editGains(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject g = find("gains", "notesId", req.param("notesId"));
        if (g == null || !user.getString("uid").equals(str(g, "uid"))) {
            return reply("400", "心得不存在", "");
        }
        for (String key : new String[] {"pic01", "pic02", "pic03"}) {
            if (!req.param(key).isEmpty()) {
                g.put(key, req.param(key));
            }
        }
        return reply("200", "修改成功", "");
    }

    /** userMessage token, uid: another user's page header (UserMessageData). */
    static Object userMessage(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject other = find("users", "uid", req.param("uid"));
        if (other == null) {
            return reply("400", "用户不存在", "");
        }
        String uid = other.getString("uid");
        JSONObject profile = profileOf(uid);
        JSONObject[] city = cityOf(str(profile, "city"));
        List<String> projects = new ArrayList<>();
        for (String p : str(profile, "probject_name").split(",")) {
            if (!p.isEmpty()) {
                projects.add(p);
            }
        }
        return ok(obj("name", str(other, "nickname"), "memberGrade", str(profile, "memberGrade"),
                "sex", str(other, "sex"), "probject_name", str(profile, "probject_name"), "follow_probject", projects,
                "url", str(other, "avatar"), "fains_num", String.valueOf(fansCount(uid)),
                "comment_num", String.valueOf(followCount(uid)),
                "follow_status", followRow(user.getString("uid"), uid) != null ? "1" : "2",
                "cityname", city[0] == null ? "" : str(city[0], "region_name"),
                "cityname1", city[1] == null ? "" : str(city[1], "region_name"),
                "member_type", str(profile, "member_type").isEmpty() ? "1" : str(profile, "member_type")));
    }

    /** userGains gainsUid, token, page: one page of that user's experience days, newest first. */
    static Object userGains(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject author = find("users", "uid", req.param("gainsUid"));
        if (author == null) {
            return reply("400", "用户不存在", "");
        }
        List<JSONObject> days = newestFirst(whereEq(rows("gainsDays"), "uid", author.getString("uid")), "time");
        JSONObject data = authorHeader(author);
        data.put("isAttention", followRow(user.getString("uid"), author.getString("uid")) != null ? "1" : "0");
        data.put("totalPage", totalPages(days.size()));
        data.put("list", dayRows(page(days, page(req)), user.getString("uid")));
        return ok(data);
    }

    /** xinfabulous notesDayId, token: likes the day or, when already liked, takes the like back; data.state "0" when now liked. */
    static Object xinfabulous(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject day = find("gainsDays", "notesDayId", req.param("notesDayId"));
        if (day == null) {
            return reply("400", "心得不存在", "");
        }
        String uid = user.getString("uid");
        JSONObject like = null;
        for (JSONObject row : rows("gainsLikes")) {
            if (uid.equals(str(row, "uid")) && str(day, "notesDayId").equals(str(row, "notesDayId"))) {
                like = row;
            }
        }
        int likes = Integer.parseInt(count(day, "zan_num"));
        String state;
        if (like == null) {
            table("gainsLikes").add(obj("uid", uid, "notesDayId", str(day, "notesDayId")));
            likes++;
            state = "0";
        } else {
            table("gainsLikes").remove(like);
            likes = Math.max(0, likes - 1);
            state = "1";
        }
        day.put("zan_num", String.valueOf(likes));
        return ok(obj("state", state, "likeNum", String.valueOf(likes)));
    }

    // ---------------------------------------------------------------- IM contact (F7)

    /** userInfo phone (the contact's IM account, or phone), token: the contact's profile card. */
    static Object userInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject other = find("users", "accid", req.param("phone"));
        if (other == null) {
            other = find("users", "phone", req.param("phone"));
        }
        if (other == null) {
            return reply("400", "用户不存在", "");
        }
        String uid = other.getString("uid");
        JSONObject profile = profileOf(uid);
        JSONObject[] city = cityOf(str(profile, "city"));
        String address = (city[0] == null ? "" : str(city[0], "region_name") + " ")
                + (city[1] == null ? "" : str(city[1], "region_name") + " ") + str(profile, "address");
        JSONObject group = null;
        for (JSONObject row : rows("groupMembers")) {
            if (user.getString("uid").equals(str(row, "uid")) && uid.equals(str(row, "memberUid"))) {
                group = row;
            }
        }
        return ok(obj("uid", uid, "nickname", str(other, "nickname"), "face", str(other, "avatar"),
                "sex", toInt(str(other, "sex")), "height", str(profile, "height"), "weight", str(profile, "weight"),
                "address", address.trim(), "fansi", fansCount(uid), "attention", followCount(uid),
                "state", followRow(user.getString("uid"), uid) != null,
                "groupinfo", obj("group_id", group == null ? "" : str(group, "group_id"), "uid", uid)));
    }

    // ---------------------------------------------------------------- invites (F8)

    /** inviteList token, page: the users I invited, newest first; state "204" when the page is empty. */
    static Object inviteList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            JSONObject answer = relogin();
            answer.put("data", obj("state", "-1"));
            return answer;
        }
        List<JSONObject> mine = newestFirst(whereEq(rows("invites"), "uid", user.getString("uid")), "create_time");
        JSONArray list = new JSONArray();
        for (JSONObject row : page(mine, page(req))) {
            JSONObject invitee = find("users", "uid", str(row, "inviteeUid"));
            if (invitee != null) {
                list.add(obj("nickname", str(invitee, "nickname"), "url", str(invitee, "avatar")));
            }
        }
        String state = list.isEmpty() ? "204" : "200";
        return reply(state, list.isEmpty() ? "暂无邀请" : "成功",
                obj("state", state, "page", totalPages(mine.size()), "data", list));
    }

    /** ShareCopywriter token: the invite share text (shareTexts row of type "invite"). */
    static Object shareCopywriter(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONObject row = find("shareTexts", "type", "invite");
        if (row == null) {
            return reply("400", "暂无文案", obj("textAndroid", ""));
        }
        return ok(obj("textAndroid", str(row, "textAndroid")));
    }

    // ---------------------------------------------------------------- helpers

    /** The profile fields of a user, in the MyInfo shape. */
    private static JSONObject myInfo(JSONObject user) {
        JSONObject profile = profileOf(user.getString("uid"));
        JSONObject[] city = cityOf(str(profile, "city"));
        JSONObject info = obj("uid", user.getString("uid"), "nickname", str(user, "nickname"), "sex", str(user, "sex"),
                "birthday", str(profile, "birthday"), "height", str(profile, "height"), "weight", str(profile, "weight"),
                "email", str(profile, "email"), "address", str(profile, "address"),
                "city_id", city[0] == null ? "" : str(profile, "city"),
                "city_name", city[0] == null ? "" : str(city[0], "region_name"),
                "city_name2", city[1] == null ? "" : str(city[1], "region_name"),
                "change_phone", str(user, "phone"), "url", str(user, "avatar"), "picture", str(user, "avatar"),
                "probject_name", str(profile, "probject_name"));
        info.put("city", rows("regions"));
        return info;
    }

    /** The profiles row of a user, or an empty one (not stored) when the user has none. */
    private static JSONObject profileOf(String uid) {
        JSONObject row = find("profiles", "uid", uid);
        return row == null ? new JSONObject() : row;
    }

    /** The profiles row of a user (added empty when missing), for writing. */
    private static JSONObject profile(String uid) {
        JSONObject row = find("profiles", "uid", uid);
        if (row == null) {
            row = obj("uid", uid);
            table("profiles").add(row);
        }
        return row;
    }

    /** The province and city regions of a "provinceId cityId" value (null where unknown). */
    private static JSONObject[] cityOf(String city) {
        String[] ids = city.trim().split(" ");
        JSONObject province = ids.length > 0 && !ids[0].isEmpty() ? find("regions", "region_id", ids[0]) : null;
        JSONObject town = ids.length > 1 ? find("regions", "region_id", ids[1]) : null;
        return new JSONObject[] {province, town};
    }

    private static JSONObject withInfo(JSONObject answer) {
        answer.put("info", answer.getString("msg"));
        return answer;
    }

    /** The number a height/weight field starts with ("165 cm" gives "165"). */
    private static String number(String value) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+(\\.\\d+)?").matcher(value);
        return m.find() ? m.group() : "";
    }

    private static JSONObject collection(String uid, String type, String id) {
        for (JSONObject row : rows("collections")) {
            if (uid.equals(str(row, "uid")) && type.equals(str(row, "type")) && id.equals(str(row, "id"))) {
                return row;
            }
        }
        return null;
    }

    /** Copies the title and picture of the collected item (when its table has it) into the favourite. */
    private static void snapshot(JSONObject row, String type, String id) {
        if ("2".equals(type)) {
            JSONObject day = find("gainsDays", "notesDayId", id);
            JSONObject g = day == null ? null : find("gains", "notesId", str(day, "notesId"));
            if (day != null) {
                List<String> imgs = list(day, "img_arry");
                row.put("title", g == null ? plain(str(day, "content")) : str(g, "projectName"));
                row.put("pic", imgs.isEmpty() ? (g == null ? "" : str(g, "pic01")) : imgs.get(0));
                row.put("after_days", str(day, "after_days"));
            }
            return;
        }
        String table = "1".equals(type) ? "articles" : "3".equals(type) ? "projects" : "goods";
        JSONObject item = find(table, "id", id);
        if (item == null) {
            return;
        }
        row.put("title", first(item, "title", "name", "probject_name", "goods_name"));
        row.put("pic", first(item, "pic", "thumbnail", "img", "url", "image"));
        if ("1".equals(type)) {
            row.put("article", first(item, "article", "summary", "description", "desc"));
        }
        if ("4".equals(type)) {
            JSONObject shopClass = find("shopClasses", "id", str(item, "classId"));
            row.put("class_name", shopClass == null ? first(item, "class_name", "className") : str(shopClass, "name"));
        }
    }

    private static String first(JSONObject item, String... keys) {
        for (String key : keys) {
            if (!str(item, key).isEmpty()) {
                return str(item, key);
            }
        }
        return "";
    }

    /** One page of follows (mine = the users I follow) or fans, in the FollowFainsBean shape. */
    private static Object followPage(Req req, boolean mine) {
        JSONObject user = req.user();
        if (user == null) {
            JSONObject answer = relogin();
            answer.put("data", obj("state", "-1"));
            return answer;
        }
        String uid = user.getString("uid");
        List<JSONObject> rows = newestFirst(whereEq(rows("follows"), mine ? "uid" : "attentionUid", uid), "create_time");
        JSONArray list = new JSONArray();
        for (JSONObject row : page(rows, page(req))) {
            JSONObject other = find("users", "uid", str(row, mine ? "attentionUid" : "uid"));
            if (other != null) {
                JSONObject[] city = cityOf(str(profileOf(other.getString("uid")), "city"));
                JSONObject place = city[1] != null ? city[1] : city[0];
                list.add(obj("uid", other.getString("uid"), "nickname", str(other, "nickname"),
                        "address", place == null ? "" : str(place, "region_name"), "url", str(other, "avatar")));
            }
        }
        String state = list.isEmpty() ? "204" : "200";
        return reply(state, list.isEmpty() ? "暂无数据" : "成功",
                obj("state", state, "page", totalPages(rows.size()), "data", list));
    }

    private static JSONObject followRow(String uid, String attentionUid) {
        for (JSONObject row : rows("follows")) {
            if (uid.equals(str(row, "uid")) && attentionUid.equals(str(row, "attentionUid"))) {
                return row;
            }
        }
        return null;
    }

    private static int fansCount(String uid) {
        return whereEq(rows("follows"), "attentionUid", uid).size();
    }

    private static int followCount(String uid) {
        return whereEq(rows("follows"), "uid", uid).size();
    }

    private static JSONObject userByUidOrAccid(String key) {
        if (key.isEmpty()) {
            return null;
        }
        JSONObject user = find("users", "uid", key);
        return user != null ? user : find("users", "accid", key);
    }

    /** The days of a series, in day order. */
    private static List<JSONObject> days(String notesId) {
        List<JSONObject> days = whereEq(rows("gainsDays"), "notesId", notesId);
        Collections.sort(days, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(toLong(str(a, "after_days")), toLong(str(b, "after_days")));
            }
        });
        return days;
    }

    /** Author fields of the OtherNoteData header. */
    private static JSONObject authorHeader(JSONObject author) {
        JSONObject profile = profileOf(str(author, "uid"));
        JSONObject[] city = cityOf(str(profile, "city"));
        List<String> projects = new ArrayList<>();
        for (String p : str(profile, "probject_name").split(",")) {
            if (!p.isEmpty()) {
                projects.add(p);
            }
        }
        return obj("userId", str(author, "uid"), "userImag", str(author, "avatar"), "userName", str(author, "nickname"),
                "userSex", "1".equals(str(author, "sex")) ? "男" : "2".equals(str(author, "sex")) ? "女" : "",
                "userRegion", city[1] != null ? str(city[1], "region_name") : city[0] != null ? str(city[0], "region_name") : "",
                "userProject", projects);
    }

    /** Days in the OtherListData shape, as seen by uid (liked, collected). */
    private static JSONArray dayRows(List<JSONObject> days, String uid) {
        JSONArray list = new JSONArray();
        for (JSONObject day : days) {
            String id = str(day, "notesDayId");
            list.add(obj("notesDayId", id, "state", collection(uid, "2", id) != null ? "1" : "0",
                    "m", format(str(day, "time"), "MM月"), "d", format(str(day, "time"), "dd"),
                    "content", plain(str(day, "content")), "img_arry", list(day, "img_arry"), "tag", list(day, "tag"),
                    "zan_num", count(day, "zan_num"), "look_num", count(day, "look_num"),
                    "comment_num", count(day, "comment_num"), "isLike", String.valueOf(liked(uid, id))));
        }
        return list;
    }

    /** The text of a day's HTML content. */
    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    private static boolean liked(String uid, String notesDayId) {
        for (JSONObject row : rows("gainsLikes")) {
            if (uid.equals(str(row, "uid")) && notesDayId.equals(str(row, "notesDayId"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- small helpers (shared with WalletApi, HealthApi)

    static String str(JSONObject row, String key) {
        String value = row == null ? null : row.getString(key);
        return value == null ? "" : value;
    }

    static List<String> list(JSONObject row, String key) {
        List<String> values = new ArrayList<>();
        JSONArray array = row == null ? null : row.getJSONArray(key);
        if (array != null) {
            for (Object value : array) {
                values.add(String.valueOf(value));
            }
        }
        return values;
    }

    static String count(JSONObject row, String key) {
        return String.valueOf(toLong(str(row, key)));
    }

    static long toLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException notNumber) {
            return 0;
        }
    }

    static int toInt(String value) {
        return (int) toLong(value);
    }

    /** Seconds since 1970. */
    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** A seconds value formatted with the pattern ("" when it is no number). */
    static String format(String seconds, String pattern) {
        if (toLong(seconds) == 0) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toLong(seconds) * 1000L));
    }

    /** The page param (1 when missing or not a number). */
    static int page(Req req) {
        return (int) Math.max(1, toLong(req.param("page")));
    }

    /** Rows of page (1-based) of PAGE_SIZE. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static int totalPages(int count) {
        return (count + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    static List<JSONObject> whereEq(List<JSONObject> rows, String field, String value) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject row : rows) {
            if (value.equals(str(row, field))) {
                result.add(row);
            }
        }
        return result;
    }

    /** Rows sorted by a seconds field, largest first (stable for equal times). */
    static List<JSONObject> newestFirst(List<JSONObject> rows, final String field) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(toLong(str(b, field)), toLong(str(a, field)));
            }
        });
        return sorted;
    }
}
