// Stand-in for the PolyBeauty backend, home module endpoints (jobs B1-B6): banner, project
// categories, the home live/video feed, cities, hot and fuzzy project search (which also keeps the
// appointment bag), projects of a category, project details, system notices. (Collecting a project,
// addCollection type 3, is MyApi's; the collected state here reads its collections table.)
// Tables: carousels {type, value, url, urlname, time, goods_id, article_id, article_title,
// article_addtime, thumbnail}, projectTypes {id, probject_name}, projects {id, probject_name,
// class_pid, url, server_time (minutes), content (HTML), hot, shangjia ("0" off sale)}, stores
// {mendian_id, name, phone, address, city, url, img, storeImg [], projects [ids]}, medias
// {media_url, media_img, media_name}, notices {id, uid ("" everyone), type, content, addtime},
// makeCar {uid, probject_id, addtime} (the appointment bag). Read: lives (LiveApi's), regions
// (MyApi's), collections (MyApi's: {uid, type, id}), articles (FindApi's), users.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.BackendServer.Handler;
import server.BackendServer.Req;

import static server.BackendServer.find;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.old;
import static server.BackendServer.relogin;
import static server.BackendServer.reloginOld;
import static server.BackendServer.rows;
import static server.BackendServer.table;

final class HomeApi {

    /** Rows per page of the home live feed, the city search and the fuzzy search. */
    private static final int PAGE = 10;
    /** Rows per page of a category's projects (HomeSelectionCategoryActivity counts pages of 8). */
    private static final int PROJECT_PAGE = 8;

    private HomeApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("Carousel", HomeApi::carousel);
        routes.put("ProbjectType", HomeApi::probjectType);
        routes.put("livePushIndex", HomeApi::livePushIndex);
        routes.put("medias", HomeApi::medias);
        routes.put("CityList", HomeApi::cityList);
        routes.put("Citysearch", HomeApi::citySearch);
        routes.put("HotPorbject", HomeApi::hotPorbject);
        routes.put("LikeSearch", HomeApi::likeSearch);
        routes.put("ProbjectList", HomeApi::probjectList);
        routes.put("ProbjectInfo", HomeApi::probjectInfo);
        routes.put("noticeList", HomeApi::noticeList);
    }

    /**
     * Carousel token: the banners in table order. A live banner (type 3) carries the live it links
     * to (value = live id) as list{url, rtmp, roomid, anchor_name, streamName, theme}; the rtmp and
     * room are given only while that live is on (status 1). An article banner (type 6) carries its
     * article's (value = article id) id, title, time and thumbnail.
     */
    static Object carousel(Req req) {
        if (req.user() == null) {
            return reloginOld();
        }
        JSONArray info = new JSONArray();
        for (JSONObject row : rows("carousels")) {
            JSONObject banner = copy(row, "type", "value", "url", "urlname", "time", "goods_id",
                    "article_id", "article_title", "article_addtime", "thumbnail");
            if ("3".equals(row.getString("type"))) {
                JSONObject live = find("lives", "id", row.getString("value"));
                if (live != null) {
                    boolean on = "1".equals(live.getString("status"));
                    banner.put("list", obj("url", text(live, "liveCover"), "rtmp", on ? text(live, "liveUrl") : "",
                            "roomid", on ? text(live, "roomCode") : "", "anchor_name", anchorName(live),
                            "streamName", text(live, "streamName"), "theme", text(live, "liveTheme")));
                }
            }
            if ("6".equals(row.getString("type"))) {
                JSONObject article = find("articles", "id", row.getString("value"));
                if (article != null) {
                    banner.put("article_id", text(article, "id"));
                    banner.put("article_title", text(article, "title"));
                    banner.put("article_addtime", text(article, "addtime"));
                    banner.put("thumbnail", text(article, "thumbnail"));
                }
            }
            info.add(banner);
        }
        return old("1", info);
    }

    /** ProbjectType token: the project categories in table order. */
    static Object probjectType(Req req) {
        if (req.user() == null) {
            return reloginOld();
        }
        JSONArray info = new JSONArray();
        for (JSONObject type : rows("projectTypes")) {
            info.add(copy(type, "id", "probject_name"));
        }
        return old("1", info);
    }

    /**
     * livePushIndex token, page: the home feed of lives, those on air first, then the upcoming
     * ones, then the replays, newest first within each; 10 a page.
     */
    static Object livePushIndex(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        List<JSONObject> lives = rows("lives");
        final List<String> order = Arrays.asList("1", "0", "2");
        Collections.sort(lives, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int byStatus = rank(order, a.getString("status")) - rank(order, b.getString("status"));
                return byStatus != 0 ? byStatus : number(b.getString("id")) - number(a.getString("id"));
            }
        });
        JSONArray list = new JSONArray();
        for (JSONObject live : page(lives, pageParam(req), PAGE)) {
            JSONObject item = copy(live, "id", "roomCode", "liveUrl", "streamName", "liveTheme", "liveCover",
                    "shareimg", "status");
            item.put("launchTime", text(live, "launch_time"));
            JSONObject anchor = find("users", "uid", live.getString("uid"));
            item.put("userAvatar", anchor != null ? text(anchor, "avatar") : text(live, "userAvatar"));
            item.put("userNikce", anchorName(live));
            list.add(item);
        }
        return ok(obj("totalPage", totalPages(lives.size(), PAGE), "list", list));
    }

    /** medias token: the videos shown after the last page of lives. */
    static Object medias(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONArray data = new JSONArray();
        for (JSONObject media : rows("medias")) {
            data.add(copy(media, "media_url", "media_img", "media_name"));
        }
        return ok(data);
    }

    /** CityList token: every region (provinces type 1, cities type 2); the hot cities are those with stores. */
    static Object cityList(Req req) {
        if (req.user() == null) {
            return reloginOld();
        }
        JSONArray citylist = new JSONArray();
        JSONArray hotcity = new JSONArray();
        for (JSONObject city : rows("regions")) {
            JSONObject region = copy(city, "region_id", "parent_id", "region_name", "region_type");
            citylist.add(region);
            if ("2".equals(city.getString("region_type")) && hasStore(text(city, "region_name"))) {
                hotcity.add(copy(region, "region_id", "parent_id", "region_name", "region_type"));
            }
        }
        return old("1", obj("hotcity", hotcity, "citylist", citylist));
    }

    /** Citysearch token, city_name: the cities (type 2) whose name contains the text. */
    static Object citySearch(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        String name = req.param("city_name").trim();
        JSONArray data = new JSONArray();
        for (JSONObject city : rows("regions")) {
            if ("2".equals(city.getString("region_type")) && text(city, "region_name").contains(name)) {
                data.add(copy(city, "region_id", "region_name"));
            }
        }
        return ok(data);
    }

    /** HotPorbject token: the projects marked hot that are on sale; state "1" when the user collected one. */
    static Object hotPorbject(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return reloginOld();
        }
        JSONArray info = new JSONArray();
        for (JSONObject project : rows("projects")) {
            if ("1".equals(project.getString("hot")) && onSale(project)) {
                info.add(projectItem(project, user, null));
            }
        }
        return old("1", info);
    }

    /**
     * LikeSearch token, probject_name[, city_id][, page][, id[, del=1]][, class_pid]: the projects
     * on sale whose name contains the text, in the city (a store there offers them), 10 a page when
     * page is sent. With id it first changes the user's appointment bag: del=1 takes the project
     * out, else it goes in, if it is of the bag's category. Each row says whether it is in the bag
     * (already 1) and whether it may join it (xuanzhong "1": same category as the bag, or as
     * class_pid while the bag is empty).
     */
    static Object likeSearch(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return reloginOld();
        }
        String uid = user.getString("uid");
        String id = value(req.param("id"));
        if (!id.isEmpty()) {
            JSONObject project = find("projects", "id", id);
            if (project == null) {
                return old("0", "不存在该项目");
            }
            JSONObject inBag = bagRow(uid, id);
            if ("1".equals(req.param("del"))) {
                table("makeCar").remove(inBag);
            } else if (inBag == null) {
                JSONObject bagType = bagCategory(uid);
                if (bagType != null && !bagType.getString("id").equals(project.getString("class_pid"))) {
                    return old("0", "请选择与" + bagType.getString("probject_name") + "同类的项目");
                }
                table("makeCar").add(obj("uid", uid, "probject_id", id, "addtime", now()));
            }
        }
        String name = req.param("probject_name").trim();
        String city = value(req.param("city_id"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject project : rows("projects")) {
            if (onSale(project) && text(project, "probject_name").contains(name) && inCity(project, city)) {
                found.add(project);
            }
        }
        if (!req.param("page").isEmpty()) {
            found = page(found, pageParam(req), PAGE);
        }
        JSONObject bagType = bagCategory(uid);
        String category = bagType != null ? bagType.getString("id") : value(req.param("class_pid"));
        JSONArray info = new JSONArray();
        for (JSONObject project : found) {
            info.add(projectItem(project, user, category));
        }
        return old("1", info);
    }

    /**
     * ProbjectList token, probject_id, page, city_id: the projects on sale of a category that a
     * store in the city offers, 8 a page; count is how many there are in all.
     */
    static Object probjectList(Req req) {
        if (req.user() == null) {
            return reloginOld();
        }
        String typeId = req.param("probject_id");
        if (find("projectTypes", "id", typeId) == null) {
            return old("0", "不存在该项目类型");
        }
        String city = value(req.param("city_id"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject project : rows("projects")) {
            if (typeId.equals(project.getString("class_pid")) && onSale(project) && inCity(project, city)) {
                found.add(project);
            }
        }
        JSONArray two = new JSONArray();
        for (JSONObject project : page(found, pageParam(req), PROJECT_PAGE)) {
            two.add(copy(project, "id", "probject_name", "url"));
        }
        return old("1", obj("count", found.size(), "probject_two", two));
    }

    /** ProbjectInfo token, probject_id: the project's HTML content and name; state "1" when the user collected it. */
    static Object probjectInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return reloginOld();
        }
        JSONObject project = find("projects", "id", req.param("probject_id"));
        if (project == null) {
            return old("0", "不存在该项目");
        }
        JSONObject info = copy(project, "id", "probject_name", "content", "url", "server_time");
        info.put("state", collected(user, "3", project.getString("id")) ? "1" : "0");
        JSONArray list = new JSONArray();
        list.add(info);
        return old("1", list);
    }

    /**
     * noticeList token, page: the user's notices and those for everyone (uid ""), newest first, 10
     * a page; page in the answer is the number of pages.
     */
    static Object noticeList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> notices = new ArrayList<>();
        for (JSONObject notice : rows("notices")) {
            String uid = text(notice, "uid");
            if (uid.isEmpty() || uid.equals(user.getString("uid"))) {
                notices.add(notice);
            }
        }
        Collections.sort(notices, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int byTime = text(b, "addtime").compareTo(text(a, "addtime"));
                return byTime != 0 ? byTime : number(b.getString("id")) - number(a.getString("id"));
            }
        });
        JSONArray data = new JSONArray();
        for (JSONObject notice : page(notices, pageParam(req), PAGE)) {
            data.add(copy(notice, "id", "type", "content", "addtime"));
        }
        JSONObject answer = ok(data);
        answer.put("page", totalPages(notices.size(), PAGE));
        return answer;
    }

    // ---------------------------------------------------------------- shared with AppointApi

    /** Adds a notice for one user (type 1 system, 2 payment, 3 appointment). */
    static void notice(String uid, String type, String content) {
        table("notices").add(obj("id", BackendServer.nextId("notices", "id"), "uid", uid, "type", type,
                "content", content, "addtime", now()));
    }

    /** A project row as the search lists send it; category null leaves every row selectable. */
    static JSONObject projectItem(JSONObject project, JSONObject user, String category) {
        String uid = user.getString("uid");
        String pid = project.getString("id");
        JSONObject type = find("projectTypes", "id", project.getString("class_pid"));
        JSONObject item = copy(project, "id", "probject_name", "url");
        item.put("class_pid", number(project.getString("class_pid")));
        item.put("server_time", number(project.getString("server_time")));
        item.put("pname", type == null ? "" : text(type, "probject_name"));
        item.put("state", collected(user, "3", pid) ? "1" : "0");
        item.put("already", bagRow(uid, pid) != null ? 1 : 0);
        boolean selectable = category == null || category.isEmpty() || category.equals(project.getString("class_pid"));
        item.put("xuanzhong", selectable ? "1" : "0");
        return item;
    }

    /** The user's bag entry of a project, or null. */
    static JSONObject bagRow(String uid, String projectId) {
        for (JSONObject row : rows("makeCar")) {
            if (uid.equals(row.getString("uid")) && projectId.equals(row.getString("probject_id"))) {
                return row;
            }
        }
        return null;
    }

    /** The category of the projects in the user's bag, or null while it is empty. */
    static JSONObject bagCategory(String uid) {
        for (JSONObject row : rows("makeCar")) {
            if (uid.equals(row.getString("uid"))) {
                JSONObject project = find("projects", "id", row.getString("probject_id"));
                if (project != null) {
                    return find("projectTypes", "id", project.getString("class_pid"));
                }
            }
        }
        return null;
    }

    /** A project is on sale unless its shangjia is "0". */
    static boolean onSale(JSONObject project) {
        return !"0".equals(project.getString("shangjia"));
    }

    /** Whether a store of the city offers the project (any city when city is empty). */
    static boolean inCity(JSONObject project, String city) {
        for (JSONObject store : rows("stores")) {
            if ((city.isEmpty() || sameCity(city, text(store, "city"))) && offers(store, project.getString("id"))) {
                return true;
            }
        }
        return false;
    }

    /** City names compared without the trailing 市 ("北京市" is "北京"). */
    static boolean sameCity(String a, String b) {
        return a.replace("市", "").equals(b.replace("市", ""));
    }

    /** Whether the store's projects list holds the project id. */
    static boolean offers(JSONObject store, String projectId) {
        JSONArray projects = store.getJSONArray("projects");
        return projects != null && projects.contains(projectId);
    }

    /** A param value, with the text "null" (a null the app sent) as "". */
    static String value(String param) {
        return "null".equals(param) ? "" : param.trim();
    }

    static String text(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null ? "" : value;
    }

    /** The listed fields of a row, "" for those it lacks. */
    static JSONObject copy(JSONObject row, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String key : keys) {
            Object value = row.get(key);
            out.put(key, value == null ? "" : value);
        }
        return out;
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    /** The page param (1 when missing or not a number). */
    static int pageParam(Req req) {
        return Math.max(1, number(req.param("page").isEmpty() ? "1" : req.param("page")));
    }

    /** The rows of one page (1-based). */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int totalPages(int count, int size) {
        return (count + size - 1) / size;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- helpers

    private static int rank(List<String> order, String status) {
        int at = order.indexOf(status);
        return at < 0 ? order.size() : at;
    }

    /** The anchor's nickname (from users by the live's uid), else the live's own userNikce. */
    private static String anchorName(JSONObject live) {
        JSONObject anchor = find("users", "uid", live.getString("uid"));
        return anchor != null ? text(anchor, "nickname") : text(live, "userNikce");
    }

    /** Whether the user collected the item (MyApi's collections {uid, type, id}). */
    private static boolean collected(JSONObject user, String type, String id) {
        for (JSONObject row : rows("collections")) {
            if (user.getString("uid").equals(row.getString("uid")) && type.equals(row.getString("type"))
                    && id.equals(row.getString("id"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasStore(String city) {
        for (JSONObject store : rows("stores")) {
            if (sameCity(city, text(store, "city"))) {
                return true;
            }
        }
        return false;
    }
}
