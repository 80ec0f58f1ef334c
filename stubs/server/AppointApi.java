// Stand-in for the PolyBeauty backend, appointment module endpoints (jobs C1-C10): hot projects,
// the appointment bag, stores and their reviews, staff and their free times, the store's full time
// slots, booking, my appointments, details, cancelling and evaluating.
// Tables: staff {uid, mendian_id, nickname, phone, img, userType, score, rest ("1" resting)},
// staffTypes {userType, name} (the three roles a booking names, client manager first),
// appointments (below); and HomeApi's projects, projectTypes, stores, makeCar, notices. Also read:
// users (names, avatars; integral gets an evaluation's points, with a row in integralRecords),
// orders (ShopApi's: the project order a booking is paid by), cards and cardProjects (WalletApi's:
// the card project a booking uses).
//
// An appointment row: {id, uid, projectId ("3,5"), storeId, appointment (Unix seconds), staff01,
// staff02, staff03, status, order_id, mid, pid, proid, addtime, and once evaluated store_milieu,
// project_effect, staff_attitude, staff_face, comments, scoretime}. status: 1 booked, 2 done (set
// once its time plus the projects' service time has passed), 3 evaluated, 4 cancelled. The app
// calls the appointment's number orderid in lists and sends it back as the id to cancel/evaluate.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import server.BackendServer.Handler;
import server.BackendServer.Req;

import static server.BackendServer.find;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.relogin;
import static server.BackendServer.reply;
import static server.BackendServer.rows;
import static server.BackendServer.table;
import static server.HomeApi.copy;
import static server.HomeApi.number;
import static server.HomeApi.page;
import static server.HomeApi.pageParam;
import static server.HomeApi.text;
import static server.HomeApi.totalPages;
import static server.HomeApi.value;

final class AppointApi {

    /** Booking times are half hours. */
    private static final long SLOT = 30 * 60;
    /** Rows per page of stores and of my appointments. */
    private static final int PAGE = 10;
    /** Rows per page of a store's reviews. */
    private static final int COMMENT_PAGE = 20;
    /** Points an evaluated appointment earns ("完成预约服务将赠送20积分"). */
    private static final int EVALUATE_POINTS = 20;

    private AppointApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("pkeywords", AppointApi::pkeywords);
        routes.put("makeCar", AppointApi::makeCar);
        routes.put("makeReduce", AppointApi::makeReduce);
        routes.put("getstore", AppointApi::getstore);
        routes.put("storeDetails", AppointApi::storeDetails);
        routes.put("storeComment", AppointApi::storeComment);
        routes.put("getemployee", AppointApi::getemployee);
        routes.put("getprojectinfo", AppointApi::getprojectinfo);
        routes.put("getstoretime", AppointApi::getstoretime);
        routes.put("makeDefault", AppointApi::makeDefault);
        routes.put("makeDefault1", AppointApi::makeDefault1);
        routes.put("makeanorder1", AppointApi::makeanorder);
        routes.put("getmakelist1", AppointApi::getmakelist);
        routes.put("cancelmake1", AppointApi::cancelmake);
        routes.put("getmakeinfo1", AppointApi::getmakeinfo);
        routes.put("addscore", AppointApi::addscore);
    }

    /** pkeywords token: the hot projects on sale, to pick from for a booking. */
    static Object pkeywords(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONArray data = new JSONArray();
        for (JSONObject project : rows("projects")) {
            if ("1".equals(project.getString("hot")) && HomeApi.onSale(project)) {
                data.add(HomeApi.projectItem(project, user, null));
            }
        }
        return ok(data);
    }

    /** makeCar token: the projects in the user's appointment bag, in the order they went in. */
    static Object makeCar(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONArray data = new JSONArray();
        for (JSONObject row : rows("makeCar")) {
            JSONObject project = find("projects", "id", row.getString("probject_id"));
            if (user.getString("uid").equals(row.getString("uid")) && project != null) {
                JSONObject type = find("projectTypes", "id", project.getString("class_pid"));
                data.add(obj("probject_id", number(project.getString("id")), "probject_name", text(project, "probject_name"),
                        "class_pid", number(project.getString("class_pid")), "pname", type == null ? "" : text(type, "probject_name"),
                        "server_time", number(project.getString("server_time")), "url", text(project, "url")));
            }
        }
        return ok(data);
    }

    /** makeReduce token, project_id, is_all: empties the bag (is_all "1") or takes one project out. */
    static Object makeReduce(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        for (JSONObject row : rows("makeCar")) {
            if (uid.equals(row.getString("uid"))
                    && ("1".equals(req.param("is_all")) || req.param("project_id").equals(row.getString("probject_id")))) {
                table("makeCar").remove(row);
            }
        }
        return ok("");
    }

    /**
     * getstore token, page, projectId ("3,5"), city_id: the stores of the city (any city when
     * empty) that offer every one of the projects, 10 a page.
     */
    static Object getstore(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        List<String> projectIds = ids(req.param("projectId"));
        String city = value(req.param("city_id"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject store : rows("stores")) {
            if ((city.isEmpty() || HomeApi.sameCity(city, text(store, "city"))) && offersAll(store, projectIds)) {
                found.add(store);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject store : page(found, pageParam(req), PAGE)) {
            list.add(copy(store, "mendian_id", "name", "phone", "address", "url"));
        }
        return ok(obj("totalPage", totalPages(found.size(), PAGE), "list", list));
    }

    /**
     * storeDetails token, storeId: the store with its pictures and its scores, the averages of its
     * evaluated appointments (totalScore over all four marks; "5.0" while there are none).
     */
    static Object storeDetails(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONObject store = find("stores", "mendian_id", req.param("storeId"));
        if (store == null) {
            return reply("400", "不存在该门店", "");
        }
        JSONObject data = copy(store, "name", "img", "address", "phone");
        JSONArray pictures = store.getJSONArray("storeImg");
        data.put("storeImg", pictures == null ? new JSONArray() : pictures);
        double milieu = 0;
        double attitude = 0;
        double total = 0;
        int count = 0;
        for (JSONObject make : rows("appointments")) {
            if (store.getString("mendian_id").equals(make.getString("storeId")) && "3".equals(status(make))) {
                milieu += mark(make, "store_milieu");
                attitude += mark(make, "staff_attitude");
                total += average(make);
                count++;
            }
        }
        data.put("totalScore", count == 0 ? "5.0" : oneDecimal(total / count));
        data.put("attitudeScore", count == 0 ? "5.0" : oneDecimal(attitude / count));
        data.put("milieuScore", count == 0 ? "5.0" : oneDecimal(milieu / count));
        return ok(data);
    }

    /** storeComment token, storeId, page: the evaluations of the store's appointments, newest first, 20 a page. */
    static Object storeComment(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        String storeId = req.param("storeId");
        List<JSONObject> rated = new ArrayList<>();
        for (JSONObject make : rows("appointments")) {
            if (storeId.equals(make.getString("storeId")) && "3".equals(status(make))) {
                rated.add(make);
            }
        }
        Collections.sort(rated, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return text(b, "scoretime").compareTo(text(a, "scoretime"));
            }
        });
        JSONArray list = new JSONArray();
        for (JSONObject make : page(rated, pageParam(req), COMMENT_PAGE)) {
            JSONObject user = find("users", "uid", make.getString("uid"));
            list.add(obj("nickname", user == null ? "" : text(user, "nickname"), "userImg", user == null ? "" : text(user, "avatar"),
                    "score", oneDecimal(average(make)), "comments", text(make, "comments"), "addtime", text(make, "scoretime")));
        }
        return ok(obj("totalPage", totalPages(rated.size(), COMMENT_PAGE), "list", list));
    }

    /**
     * getemployee token, storeId, appointment (seconds), userType: the store's staff of that role;
     * state "1" free at that time, "2" resting, "3" booked then. score: the average of the
     * attitude and appearance marks of their evaluated appointments, else their own score.
     */
    static Object getemployee(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        String storeId = req.param("storeId");
        String userType = value(req.param("userType"));
        long time = seconds(req.param("appointment"));
        JSONArray data = new JSONArray();
        for (JSONObject member : rows("staff")) {
            if (storeId.equals(member.getString("mendian_id")) && (userType.isEmpty() || userType.equals(member.getString("userType")))) {
                JSONObject item = copy(member, "uid", "nickname", "phone", "img");
                String state = "1".equals(member.getString("rest")) ? "2" : busy(member.getString("uid"), time, SLOT) ? "3" : "1";
                item.put("state", state);
                item.put("score", staffScore(member));
                data.add(item);
            }
        }
        return ok(data);
    }

    /**
     * getprojectinfo token, projectId ("3,5"): the project (several: the first's picture, the
     * names joined, the service times added up) and the staff roles a booking names, from
     * staffTypes. No data when a project does not exist.
     */
    static Object getprojectinfo(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        List<JSONObject> projects = projects(ids(req.param("projectId")));
        if (projects == null || projects.isEmpty()) {
            return ok(null);
        }
        StringBuilder names = new StringBuilder();
        for (JSONObject project : projects) {
            names.append(names.length() == 0 ? "" : "、").append(text(project, "probject_name"));
        }
        JSONObject data = obj("projectName", names.toString(), "img", text(projects.get(0), "url"),
                "serverTime", String.valueOf(minutes(projects)), "num", String.valueOf(projects.size()));
        List<JSONObject> roles = rows("staffTypes");
        for (int i = 0; i < 3 && i < roles.size(); i++) {
            data.put("staff0" + (i + 1), copy(roles.get(i), "userType", "name"));
        }
        return ok(data);
    }

    /**
     * getstoretime token, projectId, storeId: the start times (seconds) the store cannot take the
     * projects at: some half hour of the service would fall where all its client managers (staff
     * of the first staffTypes role who are not resting) are already booked.
     */
    static Object getstoretime(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        String storeId = req.param("storeId");
        List<JSONObject> projects = projects(ids(req.param("projectId")));
        long length = serviceSeconds(projects == null ? new ArrayList<JSONObject>() : projects);
        TreeSet<Long> full = new TreeSet<>();
        for (long slot : fullSlots(storeId)) {
            for (long start = slot - length + SLOT; start <= slot; start += SLOT) {
                if (start * 1000 > System.currentTimeMillis()) {
                    full.add(start);
                }
            }
        }
        JSONArray data = new JSONArray();
        for (long start : full) {
            data.add(String.valueOf(start));
        }
        return ok(data);
    }

    /**
     * makeDefault token[, project_id][, shop_id]: what the booking form starts with. is_have "1"
     * with the user's last booking (of those projects and/or at that store when given: its
     * projects, store and staff), or, when a store is given and there is none, that store without
     * staff; else is_have "0" (data is then "" when nothing was given).
     */
    static Object makeDefault(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String projectId = value(req.param("project_id"));
        String shopId = value(req.param("shop_id"));
        JSONObject last = null;
        for (JSONObject make : mine(user)) {
            if (!"4".equals(status(make)) && (projectId.isEmpty() || ids(make.getString("projectId")).containsAll(ids(projectId)))
                    && (shopId.isEmpty() || shopId.equals(make.getString("storeId")))) {
                last = make;
                break;
            }
        }
        JSONObject store = find("stores", "mendian_id", last != null ? last.getString("storeId") : shopId);
        boolean have = last != null || (!shopId.isEmpty() && store != null);
        JSONObject answer;
        if (!have && projectId.isEmpty() && shopId.isEmpty()) {
            answer = ok("");
        } else {
            JSONObject data = obj("xiangmu", !projectId.isEmpty() ? projectId : last != null ? text(last, "projectId") : "",
                    "shop_id", store == null ? "" : text(store, "mendian_id"), "shop_name", store == null ? "" : text(store, "name"));
            for (String slot : new String[] {"staff01", "staff02", "staff03"}) {
                JSONObject member = last == null ? null : find("staff", "uid", last.getString(slot));
                data.put(slot, obj("id", member == null ? "" : text(member, "uid"), "nickname", member == null ? "" : text(member, "nickname")));
            }
            answer = ok(data);
        }
        answer.put("is_have", have ? "1" : "0");
        return answer;
    }

    /** makeDefault1 token, appointment, one, two, three (staff ids): state1..3 "1" when that staff member is free then. */
    static Object makeDefault1(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        long time = seconds(req.param("appointment"));
        JSONObject data = new JSONObject(true);
        String[] params = {"one", "two", "three"};
        for (int i = 0; i < params.length; i++) {
            JSONObject member = find("staff", "uid", value(req.param(params[i])));
            boolean free = member != null && !"1".equals(member.getString("rest")) && !busy(member.getString("uid"), time, SLOT);
            data.put("state" + (i + 1), free ? "1" : "0");
        }
        return ok(data);
    }

    /**
     * makeanorder1 token, projectId ("3,5"), storeId, appointment (seconds), staff01[, staff02,
     * staff03][, orderId | mid, pid, proid]: books the projects. Refused: unknown project or store,
     * a store that does not offer them, a time past, a client manager missing, staff not of the
     * store or busy then, a store full then, an order that is not the user's. The booked projects
     * leave the bag and the user gets a notice.
     */
    static Object makeanorder(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        List<String> projectIds = ids(req.param("projectId"));
        List<JSONObject> projects = projects(projectIds);
        if (projects == null || projects.isEmpty()) {
            return reply("400", "不存在该项目", "");
        }
        JSONObject store = find("stores", "mendian_id", req.param("storeId"));
        if (store == null) {
            return reply("400", "不存在该门店", "");
        }
        if (!offersAll(store, projectIds)) {
            return reply("400", "该门店暂不提供该项目", "");
        }
        long time = seconds(req.param("appointment"));
        if (time * 1000 <= System.currentTimeMillis()) {
            return reply("400", "不能选之前的时间", "");
        }
        long length = serviceSeconds(projects);
        List<JSONObject> roles = rows("staffTypes");
        String[] slots = {"staff01", "staff02", "staff03"};
        for (int i = 0; i < slots.length; i++) {
            String staffId = value(req.param(slots[i]));
            String role = i < roles.size() ? text(roles.get(i), "name") : "员工";
            if (staffId.isEmpty()) {
                if (i == 0) {
                    return reply("400", "请选择" + role, "");
                }
                continue;
            }
            JSONObject member = find("staff", "uid", staffId);
            if (member == null || !store.getString("mendian_id").equals(member.getString("mendian_id"))) {
                return reply("400", "不存在该" + role, "");
            }
            if ("1".equals(member.getString("rest")) || busy(staffId, time, length)) {
                return reply("400", role + text(member, "nickname") + "该时间已被预约", "");
            }
        }
        for (long slot : fullSlots(store.getString("mendian_id"))) {
            if (slot >= time && slot < time + length) {
                return reply("400", "该时间段已约满，请选择其他时间", "");
            }
        }
        String orderId = value(req.param("orderId"));
        if (!orderId.isEmpty() && !paidBy(uid, orderId, projectIds)) {
            return reply("400", "不存在该订单", "");
        }
        String cardId = value(req.param("pid"));
        if ((!cardId.isEmpty() || !value(req.param("proid")).isEmpty()) && !onCard(uid, cardId, value(req.param("proid")), projectIds)) {
            return reply("400", "该卡项目不可预约", "");
        }
        String id = BackendServer.nextId("appointments", "id");
        table("appointments").add(obj("id", id, "uid", uid, "projectId", joined(projectIds), "storeId", store.getString("mendian_id"),
                "appointment", String.valueOf(time), "staff01", value(req.param("staff01")), "staff02", value(req.param("staff02")),
                "staff03", value(req.param("staff03")), "status", "1", "order_id", orderId, "mid", value(req.param("mid")),
                "pid", value(req.param("pid")), "proid", value(req.param("proid")), "addtime", HomeApi.now()));
        for (String projectId : projectIds) {
            table("makeCar").remove(HomeApi.bagRow(uid, projectId));
        }
        HomeApi.notice(uid, "3", "您已成功预约" + text(store, "name") + "的" + names(projects) + "，预约时间"
                + format(time, "yyyy-MM-dd HH:mm") + "，请准时到店。");
        return ok(obj("id", id));
    }

    /**
     * getmakelist1 token, orderStatus, page: the user's appointments, "1" those booked (soonest
     * first), "2" the others (done, evaluated, cancelled; latest first); 10 a page.
     */
    static Object getmakelist(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return reply("-1", "请重新登录", null);
        }
        final boolean booked = "1".equals(req.param("orderStatus"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject make : mine(user)) {
            if (booked == "1".equals(status(make))) {
                found.add(make);
            }
        }
        Collections.sort(found, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int byTime = Long.compare(seconds(a.getString("appointment")), seconds(b.getString("appointment")));
                return booked ? byTime : -byTime;
            }
        });
        JSONArray list = new JSONArray();
        for (JSONObject make : page(found, pageParam(req), PAGE)) {
            List<JSONObject> projects = projects(ids(make.getString("projectId")));
            if (projects == null) {
                projects = new ArrayList<>();
            }
            JSONObject store = find("stores", "mendian_id", make.getString("storeId"));
            JSONArray images = new JSONArray();
            boolean onSale = true;
            for (JSONObject project : projects) {
                images.add(text(project, "url"));
                onSale &= HomeApi.onSale(project);
            }
            list.add(obj("id", make.getString("id"), "orderid", number(make.getString("id")), "projectId", text(make, "projectId"),
                    "shopId", text(make, "storeId"), "topImg", store == null ? "" : text(store, "url"),
                    "topName", store == null ? "" : text(store, "name"),
                    "yuyueTime", format(seconds(make.getString("appointment")), "yyyy-MM-dd HH:mm:ss"),
                    "title", names(projects), "txtTime", String.valueOf(projects.size()), "status", status(make),
                    "img", projects.isEmpty() ? "" : text(projects.get(0), "url"), "shangjia", onSale ? "1" : "0",
                    "project", images));
        }
        return ok(obj("totalPage", totalPages(found.size(), PAGE), "list", list));
    }

    /** cancelmake1 token, id: cancels the user's booked appointment, unless its time has come. */
    static Object cancelmake(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject make = appointment(user, req.param("id"));
        if (make == null) {
            return reply("400", "不存在该预约", "");
        }
        if (!"1".equals(status(make)) || seconds(make.getString("appointment")) * 1000 <= System.currentTimeMillis()) {
            return reply("400", "该预约不可取消", "");
        }
        make.put("status", "4");
        JSONObject store = find("stores", "mendian_id", make.getString("storeId"));
        HomeApi.notice(user.getString("uid"), "3", "您预约的" + (store == null ? "" : text(store, "name"))
                + names(projects(ids(make.getString("projectId")))) + "（" + format(seconds(make.getString("appointment")), "yyyy-MM-dd HH:mm")
                + "）已取消。");
        return ok("");
    }

    /** getmakeinfo1 token, makeId: one of the user's appointments with its projects, store, staff and evaluation. */
    static Object getmakeinfo(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return reply("-1", "请重新登录", null);
        }
        JSONObject make = appointment(user, req.param("makeId"));
        if (make == null) {
            return reply("400", "不存在该预约", null);
        }
        List<JSONObject> projects = projects(ids(make.getString("projectId")));
        if (projects == null) {
            projects = new ArrayList<>();
        }
        JSONObject store = find("stores", "mendian_id", make.getString("storeId"));
        JSONArray info = new JSONArray();
        for (JSONObject project : projects) {
            info.add(obj("probject_name", text(project, "probject_name"), "server_time", number(project.getString("server_time")),
                    "url", text(project, "url")));
        }
        JSONObject data = obj("makeId", make.getString("id"), "orderId", make.getString("id"), "projectName", names(projects),
                "projectImg", projects.isEmpty() ? "" : text(projects.get(0), "url"),
                "makeTime", format(seconds(make.getString("appointment")), "yyyy-MM-dd HH:mm"),
                "storeName", store == null ? "" : text(store, "name"), "storeAddress", store == null ? "" : text(store, "address"),
                "storephone", store == null ? "" : text(store, "phone"), "makeStatus", status(make), "project_info", info);
        List<JSONObject> roles = rows("staffTypes");
        String[] slots = {"staff01", "staff02", "staff03"};
        for (int i = 0; i < slots.length; i++) {
            JSONObject member = find("staff", "uid", make.getString(slots[i]));
            if (member != null) {
                data.put(slots[i], obj("name", i < roles.size() ? text(roles.get(i), "name") : "", "userName", text(member, "nickname"),
                        "userImg", text(member, "img")));
            }
        }
        if ("3".equals(status(make))) {
            data.put("score", obj("store_milieu", text(make, "store_milieu"), "project_effect", text(make, "project_effect"),
                    "staff_attitude", text(make, "staff_attitude"), "staff_face", text(make, "staff_face"),
                    "staff_txt", text(make, "comments")));
        }
        return ok(data);
    }

    /**
     * addscore token, makeId, store_milieu, project_effect, staff_attitude, staff_face, comments:
     * evaluates a done appointment of the user (marks 1 to 5) and gives the user 20 points.
     */
    static Object addscore(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject make = appointment(user, req.param("makeId"));
        if (make == null) {
            return reply("400", "不存在该预约", "");
        }
        String status = status(make);
        if ("1".equals(status)) {
            return reply("400", "预约中不可评价", "");
        }
        if ("4".equals(status)) {
            return reply("400", "预约已取消", "");
        }
        if ("3".equals(status)) {
            return reply("400", "该预约已评价", "");
        }
        String[] keys = {"store_milieu", "project_effect", "staff_attitude", "staff_face"};
        Map<String, String> marks = new HashMap<>();
        for (String key : keys) {
            double mark;
            try {
                mark = Double.parseDouble(req.param(key));
            } catch (NumberFormatException notNumber) {
                return reply("400", "请评分", "");
            }
            if (mark < 1 || mark > 5) {
                return reply("400", "评分为1到5星", "");
            }
            marks.put(key, oneDecimal(mark));
        }
        make.putAll(marks);
        make.put("comments", req.param("comments").trim());
        make.put("scoretime", HomeApi.now());
        make.put("status", "3");
        user.put("integral", number(text(user, "integral")) + EVALUATE_POINTS);
        table("integralRecords").add(obj("uid", user.getString("uid"), "type", "1", "title", "评价预约",
                "content", "+" + EVALUATE_POINTS, "time", String.valueOf(System.currentTimeMillis() / 1000)));
        return ok(obj("integral", EVALUATE_POINTS));
    }

    // ---------------------------------------------------------------- helpers

    /** The appointment's status; a booking whose service time has passed is done ("2") from then on. */
    private static String status(JSONObject make) {
        if ("1".equals(make.getString("status"))) {
            List<JSONObject> projects = projects(ids(make.getString("projectId")));
            long end = seconds(make.getString("appointment")) + serviceSeconds(projects == null ? new ArrayList<JSONObject>() : projects);
            if (end * 1000 <= System.currentTimeMillis()) {
                make.put("status", "2");
            }
        }
        return text(make, "status");
    }

    /** The user's appointments, latest booked first. */
    private static List<JSONObject> mine(JSONObject user) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject make : rows("appointments")) {
            if (user.getString("uid").equals(make.getString("uid"))) {
                found.add(make);
            }
        }
        Collections.reverse(found);
        return found;
    }

    /** The user's appointment of that id, or null. */
    private static JSONObject appointment(JSONObject user, String id) {
        JSONObject make = find("appointments", "id", value(id));
        return make != null && user.getString("uid").equals(make.getString("uid")) ? make : null;
    }

    /** Whether staff member uid has a booking overlapping [time, time + length). */
    private static boolean busy(String uid, long time, long length) {
        for (JSONObject make : rows("appointments")) {
            if (!"1".equals(status(make))) {
                continue;
            }
            if (uid.equals(make.getString("staff01")) || uid.equals(make.getString("staff02")) || uid.equals(make.getString("staff03"))) {
                long start = seconds(make.getString("appointment"));
                List<JSONObject> projects = projects(ids(make.getString("projectId")));
                long end = start + serviceSeconds(projects == null ? new ArrayList<JSONObject>() : projects);
                if (time < end && start < time + length) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The half hours (seconds) in which the store's bookings take all its working client managers. */
    private static List<Long> fullSlots(String storeId) {
        List<JSONObject> roles = rows("staffTypes");
        String managerType = roles.isEmpty() ? "1" : text(roles.get(0), "userType");
        int managers = 0;
        for (JSONObject member : rows("staff")) {
            if (storeId.equals(member.getString("mendian_id")) && managerType.equals(member.getString("userType"))
                    && !"1".equals(member.getString("rest"))) {
                managers++;
            }
        }
        Map<Long, Integer> taken = new HashMap<>();
        for (JSONObject make : rows("appointments")) {
            if (storeId.equals(make.getString("storeId")) && "1".equals(status(make))) {
                long start = seconds(make.getString("appointment"));
                List<JSONObject> projects = projects(ids(make.getString("projectId")));
                long end = start + serviceSeconds(projects == null ? new ArrayList<JSONObject>() : projects);
                for (long slot = start; slot < end; slot += SLOT) {
                    Integer count = taken.get(slot);
                    taken.put(slot, count == null ? 1 : count + 1);
                }
            }
        }
        List<Long> full = new ArrayList<>();
        for (Map.Entry<Long, Integer> slot : taken.entrySet()) {
            if (slot.getValue() >= Math.max(1, managers)) {
                full.add(slot.getKey());
            }
        }
        return full;
    }

    /** Service time of the projects in seconds, rounded up to half hours (at least one). */
    private static long serviceSeconds(List<JSONObject> projects) {
        long minutes = Math.max(30, minutes(projects));
        return (minutes + 29) / 30 * SLOT;
    }

    private static int minutes(List<JSONObject> projects) {
        int minutes = 0;
        for (JSONObject project : projects) {
            minutes += number(project.getString("server_time"));
        }
        return minutes;
    }

    private static String staffScore(JSONObject member) {
        String uid = member.getString("uid");
        double sum = 0;
        int count = 0;
        for (JSONObject make : rows("appointments")) {
            if ("3".equals(status(make))
                    && (uid.equals(make.getString("staff01")) || uid.equals(make.getString("staff02")) || uid.equals(make.getString("staff03")))) {
                sum += (mark(make, "staff_attitude") + mark(make, "staff_face")) / 2;
                count++;
            }
        }
        return count == 0 ? text(member, "score") : oneDecimal(sum / count);
    }

    /**
     * Whether the order is the user's paid project order (buyType "2", status 3 paid or 11 booked)
     * of the booked project: an unpaid, cancelled or refunded order books nothing.
     */
    private static boolean paidBy(String uid, String orderId, List<String> projectIds) {
        JSONObject order = find("orders", "orderId", orderId);
        String status = order == null ? "" : text(order, "orderStatus");
        return order != null && uid.equals(order.getString("uid")) && "2".equals(order.getString("buyType"))
                && ("3".equals(status) || "11".equals(status)) && projectIds.contains(text(order, "projectId"));
    }

    /** Whether the card project proid is on the user's card pid, is the booked project and has uses left. */
    private static boolean onCard(String uid, String cardId, String cardProjectId, List<String> projectIds) {
        JSONObject card = find("cards", "c_id", cardId);
        JSONObject item = find("cardProjects", "id", cardProjectId);
        return card != null && item != null && cardId.equals(item.getString("cid"))
                && (uid.equals(card.getString("uid")) || uid.equals(item.getString("get_user_id")))
                && projectIds.contains(text(item, "project_id")) && number(text(item, "last_num")) > 0;
    }

    /** The projects of the ids, or null when one does not exist. */
    private static List<JSONObject> projects(List<String> ids) {
        List<JSONObject> projects = new ArrayList<>();
        for (String id : ids) {
            JSONObject project = find("projects", "id", id);
            if (project == null) {
                return null;
            }
            projects.add(project);
        }
        return projects;
    }

    private static boolean offersAll(JSONObject store, List<String> projectIds) {
        for (String id : projectIds) {
            if (!HomeApi.offers(store, id)) {
                return false;
            }
        }
        return true;
    }

    private static String names(List<JSONObject> projects) {
        StringBuilder names = new StringBuilder();
        if (projects != null) {
            for (JSONObject project : projects) {
                names.append(names.length() == 0 ? "" : "、").append(text(project, "probject_name"));
            }
        }
        return names.toString();
    }

    /** The ids of a comma-joined list, without blanks. */
    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : value(joined == null ? "" : joined).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static String joined(List<String> ids) {
        StringBuilder text = new StringBuilder();
        for (String id : ids) {
            text.append(text.length() == 0 ? "" : ",").append(id);
        }
        return text.toString();
    }

    private static long seconds(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    private static double mark(JSONObject make, String key) {
        try {
            return Double.parseDouble(text(make, key));
        } catch (NumberFormatException notNumber) {
            return 5;
        }
    }

    private static double average(JSONObject make) {
        return (mark(make, "store_milieu") + mark(make, "project_effect") + mark(make, "staff_attitude") + mark(make, "staff_face")) / 4;
    }

    private static String oneDecimal(double value) {
        return String.valueOf(Math.round(value * 10) / 10.0);
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
