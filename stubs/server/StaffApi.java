// Stand-in for the PolyBeauty backend, staff contest (jobs K1-K5): the running contest, its
// contestants (search, sort by newest or votes), one contestant, voting (one vote per user per
// contest, only while it runs), the ranking, share points, and the rules and share pages. Tables
// used: staffActivities {a_id, activity_name, activity_img, rule, start_time, end_time (dates
// yyyy-MM-dd), look_num}; staffs (contestants) {staffid, a_id, number, nickname, shop_name, img,
// defaultimg, imgs[], user_declaration, user_story}; staffVotes {a_id, staffid, uid, addtime};
// integralRecords {uid, type ("1" earned), title, content, time} and users.integral (the points,
// shared with WalletApi).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
import static server.FindApi.count;
import static server.FindApi.number;
import static server.FindApi.page;
import static server.FindApi.text;
import static server.FindApi.totalPage;
import static server.FindApi.uid;

final class StaffApi {

    /** Points a user gets for sharing a contestant, once a day. */
    static final int SHARE_POINTS = 10;

    /** Title of the points record of a share. */
    static final String SHARE_TITLE = "分享拉票";

    private StaffApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("staffVote", StaffApi::staffVote);
        routes.put("staffInfos", StaffApi::staffInfos);
        routes.put("staffUserinfo", StaffApi::staffUserinfo);
        routes.put("giveVote", StaffApi::giveVote);
        routes.put("voteRank", StaffApi::voteRank);
        routes.put("giveIntegral", StaffApi::giveIntegral);
        routes.put("staffRule", StaffApi::staffRule);
        routes.put("staffShare", StaffApi::staffShare);
    }

    /**
     * staffVote token: the current contest (the latest one that has started, else the latest one)
     * with its counts; each call counts a visit.
     */
    static Object staffVote(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONObject activity = currentActivity();
        if (activity == null) {
            return reply("204", "暂无活动", "");
        }
        String aId = activity.getString("a_id");
        activity.put("look_num", String.valueOf(number(activity.getString("look_num")) + 1));
        return ok(obj("a_id", aId, "activity_name", text(activity.getString("activity_name")),
                "activity_img", text(activity.getString("activity_img")), "rule", text(activity.getString("rule")),
                "start_time", text(activity.getString("start_time")), "end_time", text(activity.getString("end_time")),
                "last_days", lastMoment(activity), "look_num", activity.getString("look_num"),
                "people_nums", String.valueOf(count("staffs", "a_id", aId)),
                "total_num", String.valueOf(count("staffVotes", "a_id", aId)),
                "h5rule", BackendServer.host() + "/api/staffRule/" + aId));
    }

    /**
     * staffInfos search, token, a_id, sort ("id" newest first, "total_num" most votes first), page:
     * the contestants; a search matches the name or the number. Nothing found: 400 with an empty page.
     */
    static Object staffInfos(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String aId = req.param("a_id");
        JSONObject activity = find("staffActivities", "a_id", aId);
        if (activity == null) {
            return reply("400", "活动不存在", obj("totalPage", 0, "list", new JSONArray()));
        }
        String search = req.param("search").trim();
        List<JSONObject> staffs = new ArrayList<>();
        for (JSONObject staff : staffsOf(aId)) {
            if (search.isEmpty() || text(staff.getString("nickname")).contains(search) || text(staff.getString("number")).contains(search)) {
                staffs.add(staff);
            }
        }
        if ("total_num".equals(req.param("sort"))) {
            byVotes(staffs);
        } else {
            Collections.sort(staffs, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Long.compare(number(b.getString("staffid")), number(a.getString("staffid")));
                }
            });
        }
        JSONArray list = new JSONArray();
        String isVote = mayVote(user, activity) ? "1" : "0";
        for (JSONObject staff : page(staffs, req.param("page"))) {
            list.add(obj("number", text(staff.getString("number")), "nickname", text(staff.getString("nickname")),
                    "img", text(staff.getString("img")), "shop_name", text(staff.getString("shop_name")),
                    "tickets", String.valueOf(votes(staff)), "is_vote", isVote));
        }
        JSONObject data = obj("totalPage", totalPage(staffs.size()), "list", list);
        if (staffs.isEmpty() && !search.isEmpty()) {
            return reply("400", "没有找到该员工", data);
        }
        return ok(data);
    }

    /** staffUserinfo token, number, a_id: one contestant with votes, rank, gap to the one above and share texts. */
    static Object staffUserinfo(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String aId = req.param("a_id");
        JSONObject activity = find("staffActivities", "a_id", aId);
        JSONObject staff = staffByNumber(aId, req.param("number"));
        if (activity == null || staff == null) {
            return reply("400", "员工不存在", "");
        }
        List<JSONObject> ranking = staffsOf(aId);
        byVotes(ranking);
        int rank = ranking.indexOf(staff);
        int subtract = rank == 0 ? 0 : votes(ranking.get(rank - 1)) - votes(staff);
        String nickname = text(staff.getString("nickname"));
        String number = text(staff.getString("number"));
        return ok(obj("staffid", staff.getString("staffid"), "number", number, "nickname", nickname,
                "shop_name", text(staff.getString("shop_name")), "defaultimg", text(staff.getString("defaultimg")),
                "img", FindApi.list(staff.getJSONArray("imgs")), "user_declaration", text(staff.getString("user_declaration")),
                "user_story", text(staff.getString("user_story")), "total_num", String.valueOf(votes(staff)),
                "rank", String.valueOf(rank + 1), "subtract", String.valueOf(subtract),
                "is_vote", mayVote(user, activity) ? "1" : "0",
                "title", nickname + "（" + number + "号）正在参加" + text(activity.getString("activity_name")),
                "ftitle", text(staff.getString("user_declaration")), "sharimg", text(staff.getString("defaultimg")),
                "shareurl", BackendServer.host() + "/api/staffShare/" + aId + "/" + number));
    }

    /** giveVote token, staffid, a_id: the user's vote for a contestant; one vote per user per contest, while it runs. */
    static Object giveVote(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String aId = req.param("a_id");
        JSONObject activity = find("staffActivities", "a_id", aId);
        JSONObject staff = find("staffs", "staffid", req.param("staffid"));
        if (activity == null || staff == null || !aId.equals(staff.getString("a_id"))) {
            return reply("400", "员工不存在", "");
        }
        long now = System.currentTimeMillis();
        if (now < moment(activity.getString("start_time"), "00:00:00")) {
            return reply("400", "活动还未开始", "");
        }
        if (now > moment(activity.getString("end_time"), "23:59:59")) {
            return reply("400", "活动已结束", "");
        }
        if (voteOf(user, aId) != null) {
            return reply("400", "您已经投过票了", "");
        }
        table("staffVotes").add(obj("a_id", aId, "staffid", staff.getString("staffid"), "uid", uid(user), "addtime", FindApi.now()));
        return reply("200", "投票成功", obj("total_num", String.valueOf(votes(staff))));
    }

    /** voteRank token, page, a_id: the contestants by votes, most first, with their rank. */
    static Object voteRank(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        String aId = req.param("a_id");
        if (find("staffActivities", "a_id", aId) == null) {
            return reply("400", "活动不存在", "");
        }
        List<JSONObject> ranking = staffsOf(aId);
        byVotes(ranking);
        int first = (Math.max(1, (int) number(req.param("page"))) - 1) * FindApi.PAGE_SIZE;
        JSONArray list = new JSONArray();
        List<JSONObject> rows = page(ranking, req.param("page"));
        for (int i = 0; i < rows.size(); i++) {
            JSONObject staff = rows.get(i);
            list.add(obj("rank", String.valueOf(first + i + 1), "number", text(staff.getString("number")),
                    "username", text(staff.getString("nickname")), "img", text(staff.getString("img")),
                    "shop_name", text(staff.getString("shop_name")), "total_num", String.valueOf(votes(staff))));
        }
        return ok(obj("totalPage", totalPage(ranking.size()), "list", list));
    }

    /** giveIntegral token: points for sharing a contestant, once a day; they go to the user's integral. */
    static Object giveIntegral(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String today = FindApi.time(FindApi.now(), "yyyy-MM-dd");
        for (JSONObject record : rows("integralRecords")) {
            if (uid(user).equals(record.getString("uid")) && SHARE_TITLE.equals(record.getString("title"))
                    && today.equals(FindApi.time(record.getString("time"), "yyyy-MM-dd"))) {
                return reply("400", "今天已获得过分享积分", "");
            }
        }
        user.put("integral", String.valueOf(number(user.getString("integral")) + SHARE_POINTS));
        table("integralRecords").add(obj("uid", uid(user), "type", "1", "title", SHARE_TITLE,
                "content", "+" + SHARE_POINTS, "time", FindApi.now()));
        return reply("200", "分享成功，获得" + SHARE_POINTS + "积分", obj("integral", user.getString("integral")));
    }

    /** staffRule/A_ID: the contest's rules as an HTML page (the h5rule the rules screen shows). */
    static Object staffRule(Req req) {
        JSONObject activity = find("staffActivities", "a_id", req.rest);
        if (activity == null) {
            return htmlPage("活动不存在", "");
        }
        return htmlPage(text(activity.getString("activity_name")),
                "<p>活动时间：" + text(activity.getString("start_time")) + " ~ " + text(activity.getString("end_time")) + "</p>"
                        + "<p>投票规则：" + text(activity.getString("rule")) + "</p>"
                        + "<p>参赛人数：" + count("staffs", "a_id", activity.getString("a_id"))
                        + "，累计投票：" + count("staffVotes", "a_id", activity.getString("a_id")) + "</p>");
    }

    /** staffShare/A_ID/NUMBER: a contestant's shared page. */
    static Object staffShare(Req req) {
        String[] parts = req.rest.split("/");
        JSONObject staff = parts.length < 2 ? null : staffByNumber(parts[0], parts[1]);
        if (staff == null) {
            return htmlPage("员工不存在", "");
        }
        return htmlPage(text(staff.getString("nickname")) + "（" + text(staff.getString("number")) + "号）",
                "<p>" + text(staff.getString("shop_name")) + "</p><p>得票：" + votes(staff) + "</p>"
                        + "<p>" + text(staff.getString("user_declaration")) + "</p><p>" + text(staff.getString("user_story")) + "</p>");
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject currentActivity() {
        JSONObject latest = null;
        JSONObject started = null;
        long now = System.currentTimeMillis();
        for (JSONObject activity : rows("staffActivities")) {
            if (latest == null || number(activity.getString("a_id")) > number(latest.getString("a_id"))) {
                latest = activity;
            }
            if (moment(activity.getString("start_time"), "00:00:00") <= now
                    && (started == null || number(activity.getString("a_id")) > number(started.getString("a_id")))) {
                started = activity;
            }
        }
        return started != null ? started : latest;
    }

    private static List<JSONObject> staffsOf(String aId) {
        List<JSONObject> staffs = new ArrayList<>();
        for (JSONObject staff : rows("staffs")) {
            if (aId.equals(staff.getString("a_id"))) {
                staffs.add(staff);
            }
        }
        return staffs;
    }

    private static JSONObject staffByNumber(String aId, String number) {
        for (JSONObject staff : staffsOf(aId)) {
            if (number.equals(staff.getString("number"))) {
                return staff;
            }
        }
        return null;
    }

    /** Most votes first; equal votes by entry order. */
    private static void byVotes(List<JSONObject> staffs) {
        Collections.sort(staffs, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int byVotes = Integer.compare(votes(b), votes(a));
                return byVotes != 0 ? byVotes : Long.compare(number(a.getString("staffid")), number(b.getString("staffid")));
            }
        });
    }

    private static int votes(JSONObject staff) {
        return count("staffVotes", "staffid", staff.getString("staffid"));
    }

    private static JSONObject voteOf(JSONObject user, String aId) {
        for (JSONObject vote : rows("staffVotes")) {
            if (aId.equals(vote.getString("a_id")) && uid(user).equals(vote.getString("uid"))) {
                return vote;
            }
        }
        return null;
    }

    /** Whether the user may still vote in the contest: it runs and the user has not voted in it. */
    private static boolean mayVote(JSONObject user, JSONObject activity) {
        long now = System.currentTimeMillis();
        return voteOf(user, activity.getString("a_id")) == null
                && now >= moment(activity.getString("start_time"), "00:00:00")
                && now <= moment(activity.getString("end_time"), "23:59:59");
    }

    /** The contest's last moment, "yyyy-MM-dd HH:mm:ss". */
    private static String lastMoment(JSONObject activity) {
        return text(activity.getString("end_time")) + " 23:59:59";
    }

    /** A date (yyyy-MM-dd) at a time of day, in milliseconds; 0 when it can't be read. */
    private static long moment(String date, String timeOfDay) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text(date) + " " + timeOfDay).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String htmlPage(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"/></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
