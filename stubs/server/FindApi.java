// Stand-in for the PolyBeauty backend, experience posts and express news (jobs I1-I5, J1-J2): the
// experience square by category, post details and comments (list, add, like), an author's notes
// on one project, publishing a post in three steps, the express news list and article page. The
// like of a post (xinfabulous), follow, collect (addCollection) and the image upload (danfileadd)
// these screens also call are MyApi's, on the same tables.
// Tables used (shared with MyApi: gains, gainsDays, gainsLikes, follows, collections, profiles,
// regions): findTypes {id, square_name}; doneProjects (a user's finished projects, the subjects of
// notes) {id, uid, probject_name, pic, addtime, shopId, shopName, staff01, staff02, tag[], classId,
// minute1..minute4 (the project's scores)}; gains (one series of notes per project) {notesId, uid,
// orderId (doneProjects id), projectName, shopId, shopName, pic01..pic03, fwUser[], minute0..minute4,
// addTime}; gainsDays (the posts) {notesDayId, notesId, uid, notesClassId, after_days, content
// (HTML), img_arry[], tag[], zan_num, look_num, comment_num, time}; gainsLikes {uid, notesDayId};
// gainsComments {id, notesDayId, uid, comment, zan_num, addtime}; commentLikes {commentId, uid};
// follows {uid, attentionUid}; collections {uid, type, id}; articles {id, title, article (the
// subtitle), thumbnail, content (HTML), addtime}; users. Times are in seconds.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.BackendServer.Handler;
import server.BackendServer.Req;

import static server.BackendServer.find;
import static server.BackendServer.nextId;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.relogin;
import static server.BackendServer.reply;
import static server.BackendServer.rows;
import static server.BackendServer.table;

final class FindApi {

    /** Rows per page of the paged lists of this module (and of StaffApi, ExpertApi). */
    static final int PAGE_SIZE = 10;

    private FindApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("findtype", FindApi::findType);
        routes.put("findlist", FindApi::findList);
        routes.put("finddetails", FindApi::findDetails);
        routes.put("Publilist", FindApi::publiList);
        routes.put("Publishping", FindApi::publishPing);
        routes.put("pingfabulous", FindApi::pingFabulous);
        routes.put("other", FindApi::other);
        routes.put("probjectlist", FindApi::probjectList);
        routes.put("experience", FindApi::experience);
        routes.put("Releaseone", FindApi::releaseOne);
        routes.put("Release", FindApi::release);
        routes.put("articleList", FindApi::articleList);
        routes.put("articleDetails", FindApi::articleDetails);
    }

    /** findtype token: the categories of the square. */
    static Object findType(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONArray data = new JSONArray();
        for (JSONObject type : rows("findTypes")) {
            data.add(obj("id", type.getString("id"), "square_name", type.getString("square_name")));
        }
        return ok(data);
    }

    /**
     * findlist notesClassId, token, page: the posts of a category (all when none is given), newest
     * first. A post without a category of its own is in its project's.
     */
    static Object findList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String classId = req.param("notesClassId");
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject day : rows("gainsDays")) {
            if (classId.isEmpty() || classId.equals(categoryOf(day))) {
                posts.add(day);
            }
        }
        newestFirst(posts, "time");
        JSONArray list = new JSONArray();
        for (JSONObject day : page(posts, req.param("page"))) {
            list.add(postItem(day, user));
        }
        return ok(obj("totalPage", totalPage(posts.size()), "list", list));
    }

    /** finddetails token, notesDayId: one post with its author, project and scores; counts the view. */
    static Object findDetails(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject day = find("gainsDays", "notesDayId", req.param("notesDayId"));
        if (day == null) {
            return reply("400", "心得不存在", "");
        }
        day.put("look_num", String.valueOf(number(day.getString("look_num")) + 1));
        String notesDayId = day.getString("notesDayId");
        JSONObject data = authorInfo(find("users", "uid", day.getString("uid")), user);
        data.put("gainsId", text(day.getString("notesId")));
        gainsInfo(data, find("gains", "notesId", day.getString("notesId")));
        data.put("notesDayCount", String.valueOf(count("gainsDays", "notesId", text(day.getString("notesId")))));
        data.put("isLike", String.valueOf(liked(user, notesDayId)));
        data.put("likeNum", String.valueOf(number(day.getString("zan_num"))));
        data.put("state", collected(user, notesDayId, "2"));
        data.put("content", text(day.getString("content")));
        data.put("after_days", text(day.getString("after_days")));
        data.put("m", time(day.getString("time"), "MM月"));
        data.put("d", time(day.getString("time"), "dd"));
        return ok(data);
    }

    /** Publilist token, notesDayId, page: the comments of a post, newest first. */
    static Object publiList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String notesDayId = req.param("notesDayId");
        if (find("gainsDays", "notesDayId", notesDayId) == null) {
            return reply("400", "心得不存在", "");
        }
        List<JSONObject> comments = new ArrayList<>();
        for (JSONObject comment : rows("gainsComments")) {
            if (notesDayId.equals(comment.getString("notesDayId"))) {
                comments.add(comment);
            }
        }
        newestFirst(comments, "addtime");
        JSONArray list = new JSONArray();
        for (JSONObject comment : page(comments, req.param("page"))) {
            JSONObject writer = find("users", "uid", comment.getString("uid"));
            String id = comment.getString("id");
            list.add(obj("id", id, "nickname", writer == null ? "" : text(writer.getString("nickname")),
                    "url", writer == null ? "" : text(writer.getString("avatar")),
                    "comment", text(comment.getString("comment")), "addtime", text(comment.getString("addtime")),
                    "zan_num", String.valueOf(number(comment.getString("zan_num"))),
                    "isLike", String.valueOf(commentLike(id, uid(user)) != null)));
        }
        return ok(obj("totalPage", totalPage(comments.size()), "list", list));
    }

    /** Publishping notesDayId, content, token: adds the user's comment to the post. */
    static Object publishPing(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String content = req.param("content").trim();
        if (content.isEmpty()) {
            return reply("400", "不允许为空", "");
        }
        JSONObject day = find("gainsDays", "notesDayId", req.param("notesDayId"));
        if (day == null) {
            return reply("400", "心得不存在", "");
        }
        String id = nextId("gainsComments", "id");
        table("gainsComments").add(obj("id", id, "notesDayId", day.getString("notesDayId"), "uid", uid(user),
                "comment", content, "zan_num", "0", "addtime", now()));
        day.put("comment_num", String.valueOf(number(day.getString("comment_num")) + 1));
        return reply("200", "发表成功", obj("id", id));
    }

    /** pingfabulous commentId, token: likes the comment, or takes the like back; data.state "0" = now liked. */
    static Object pingFabulous(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject comment = find("gainsComments", "id", req.param("commentId"));
        if (comment == null) {
            return reply("400", "参数错误", "");
        }
        String commentId = comment.getString("id");
        JSONObject like = commentLike(commentId, uid(user));
        long likes = number(comment.getString("zan_num"));
        if (like == null) {
            table("commentLikes").add(obj("commentId", commentId, "uid", uid(user)));
            likes++;
        } else {
            table("commentLikes").remove(like);
            likes = Math.max(0, likes - 1);
        }
        comment.put("zan_num", String.valueOf(likes));
        return ok(obj("state", like == null ? "0" : "1", "likeNum", String.valueOf(likes)));
    }

    /** other gainsId, token: an author's notes on one project (author, covers, scores, store) and its posts by day. */
    static Object other(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject gains = find("gains", "notesId", req.param("gainsId"));
        if (gains == null) {
            return reply("400", "心得不存在", "");
        }
        JSONObject data = authorInfo(find("users", "uid", gains.getString("uid")), user);
        data.put("pic01", text(gains.getString("pic01")));
        data.put("pic02", text(gains.getString("pic02")));
        data.put("pic03", text(gains.getString("pic03")));
        gainsInfo(data, gains);
        data.put("addTime", time(gains.getString("addTime"), "yyyy-MM-dd"));
        List<JSONObject> days = new ArrayList<>();
        for (JSONObject day : rows("gainsDays")) {
            if (gains.getString("notesId").equals(day.getString("notesId"))) {
                days.add(day);
            }
        }
        Collections.sort(days, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(number(a.getString("after_days")), number(b.getString("after_days")));
            }
        });
        JSONArray list = new JSONArray();
        for (JSONObject day : days) {
            String notesDayId = day.getString("notesDayId");
            list.add(obj("notesDayId", notesDayId, "state", collected(user, notesDayId, "2"),
                    "m", time(day.getString("time"), "MM月"), "d", time(day.getString("time"), "dd"),
                    "content", plain(day.getString("content")), "img_arry", list(day.getJSONArray("img_arry")),
                    "tag", list(day.getJSONArray("tag")), "zan_num", String.valueOf(number(day.getString("zan_num"))),
                    "look_num", String.valueOf(number(day.getString("look_num"))),
                    "comment_num", String.valueOf(number(day.getString("comment_num"))),
                    "isLike", String.valueOf(liked(user, notesDayId))));
        }
        data.put("totalPage", 1);
        data.put("list", list);
        return ok(data);
    }

    /** probjectlist token, page: the user's finished projects, newest first, with the notes written on each. */
    static Object probjectList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> projects = new ArrayList<>();
        for (JSONObject project : rows("doneProjects")) {
            if (uid(user).equals(project.getString("uid"))) {
                projects.add(project);
            }
        }
        if (projects.isEmpty()) {
            return reply("204", "暂无已完成的项目", "");
        }
        newestFirst(projects, "addtime");
        JSONArray list = new JSONArray();
        for (JSONObject project : page(projects, req.param("page"))) {
            JSONObject gains = find("gains", "orderId", project.getString("id"));
            list.add(obj("id", project.getString("id"), "probject_name", text(project.getString("probject_name")),
                    "createtime", time(project.getString("addtime"), "yyyy·MM·dd"), "pic", text(project.getString("pic")),
                    "notesID", gains == null ? "0" : gains.getString("notesId"),
                    "notesDayNum", gains == null ? "0" : String.valueOf(count("gainsDays", "notesId", gains.getString("notesId")))));
        }
        return ok(obj("totalPage", totalPage(projects.size()), "list", list));
    }

    /** experience orderId, token: the user's finished project a post is written about. */
    static Object experience(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject project = ownProject(user, req.param("orderId"));
        if (project == null) {
            return reply("400", "项目不存在", "");
        }
        JSONArray pClass = new JSONArray();
        JSONObject type = find("findTypes", "id", text(project.getString("classId")));
        if (type != null) {
            pClass.add(type.getString("id"));
            pClass.add(type.getString("square_name"));
        }
        return ok(obj("orderId", project.getString("id"), "pic", text(project.getString("pic")),
                "projectName", text(project.getString("probject_name")),
                "createtime", time(project.getString("addtime"), "yyyy·MM·dd"),
                "addTime", number(project.getString("addtime")), "p_class", pClass,
                "showName", text(project.getString("shopName")), "staff01", text(project.getString("staff01")),
                "staff02", text(project.getString("staff02")), "tag", list(project.getJSONArray("tag"))));
    }

    /**
     * Releaseone token, orderId, img01, img02, img03 (uploaded "before" pictures): step 2, starts
     * the series of notes of a finished project. A project has one series: a second call renews
     * its pictures.
     */
    static Object releaseOne(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject project = ownProject(user, req.param("orderId"));
        if (project == null) {
            return reply("400", "项目不存在", "");
        }
        String[] pics = {req.param("img01"), req.param("img02"), req.param("img03")};
        String[] names = {"第一张", "第二张", "第三张"};
        for (int i = 0; i < pics.length; i++) {
            if (pics[i].isEmpty()) {
                return reply("400", "请上传" + names[i] + "图片", "");
            }
        }
        JSONObject gains = find("gains", "orderId", project.getString("id"));
        if (gains == null) {
            gains = newGains(user, project);
            table("gains").add(gains);
        }
        gains.put("pic01", pics[0]);
        gains.put("pic02", pics[1]);
        gains.put("pic03", pics[2]);
        return ok(obj("notesId", gains.getString("notesId")));
    }

    /**
     * Release token, after_days, notesId, notesClassId, content (HTML), imgarry (the image URLs,
     * comma separated): step 3, publishes one day's post in the user's series. Without a category
     * the project's own is used; without imgarry the images are taken from the content, and a post
     * needs at least one.
     */
    static Object release(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject gains = find("gains", "notesId", req.param("notesId"));
        if (gains == null || !uid(user).equals(gains.getString("uid"))) {
            return reply("400", "心得不存在", "");
        }
        String content = req.param("content");
        if (content.trim().isEmpty()) {
            return reply("400", "请输入分享内容", "");
        }
        JSONArray imgs = new JSONArray();
        for (String url : req.param("imgarry").split(",")) {
            if (!url.trim().isEmpty()) {
                imgs.add(url.trim());
            }
        }
        if (imgs.isEmpty()) {
            Matcher m = Pattern.compile("<img[^>]*src=\"([^\"]*)\"").matcher(content);
            while (m.find()) {
                imgs.add(m.group(1));
            }
        }
        if (imgs.isEmpty()) {
            return reply("400", "最少插入一张图片", "");
        }
        JSONObject project = find("doneProjects", "id", text(gains.getString("orderId")));
        String classId = req.param("notesClassId");
        if (classId.isEmpty() && project != null) {
            classId = text(project.getString("classId"));
        }
        String notesDayId = nextId("gainsDays", "notesDayId");
        table("gainsDays").add(obj("notesDayId", notesDayId, "notesId", gains.getString("notesId"), "uid", uid(user),
                "notesClassId", classId, "after_days", req.param("after_days").isEmpty() ? "1" : req.param("after_days"),
                "content", content, "img_arry", imgs, "tag", project == null ? new JSONArray() : list(project.getJSONArray("tag")),
                "zan_num", "0", "look_num", "0", "comment_num", "0", "time", now()));
        return reply("200", "发布成功", obj("notesDayId", notesDayId, "state", collected(user, notesDayId, "2")));
    }

    /** articleList token, page: the express news, newest first; page is the number of pages. */
    static Object articleList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> articles = rows("articles");
        if (articles.isEmpty()) {
            return reply("204", "暂无快报", "");
        }
        newestFirst(articles, "addtime");
        JSONArray data = new JSONArray();
        for (JSONObject article : page(articles, req.param("page"))) {
            String id = article.getString("id");
            data.add(obj("id", id, "article_title", text(article.getString("title")),
                    "article_vicetitle", text(article.getString("article")), "thumbnail", text(article.getString("thumbnail")),
                    "addtime", text(article.getString("addtime")), "state", collected(user, id, "1")));
        }
        JSONObject answer = ok(data);
        answer.put("page", totalPage(articles.size()));
        return answer;
    }

    /** articleDetails/ID: the article as an HTML page (what the article screen shows in its WebView). */
    static Object articleDetails(Req req) {
        JSONObject article = find("articles", "id", req.rest.isEmpty() ? req.param("id") : req.rest);
        if (article == null) {
            return "<html><head><meta charset=\"utf-8\"/></head><body><p>文章不存在</p></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"/></head><body><h3>" + text(article.getString("title"))
                + "</h3><p>" + time(article.getString("addtime"), "yyyy-MM-dd") + "</p>"
                + text(article.getString("content")) + "</body></html>";
    }

    // ---------------------------------------------------------------- helpers

    /** A post as the square lists it, for the viewer. */
    private static JSONObject postItem(JSONObject day, JSONObject viewer) {
        JSONObject gains = find("gains", "notesId", text(day.getString("notesId")));
        JSONObject author = find("users", "uid", day.getString("uid"));
        String notesDayId = day.getString("notesDayId");
        String name = author == null ? "" : text(author.getString("nickname"));
        return obj("notesDayId", notesDayId, "notesId", text(day.getString("notesId")),
                "order_id", gains == null ? "" : text(gains.getString("orderId")), "uid", day.getString("uid"),
                "userName", name, "userNickname", name, "userImg", author == null ? "" : text(author.getString("avatar")),
                "time", time(day.getString("time"), "yyyy-MM-dd HH:mm"), "formatTime", time(day.getString("time"), "yyyy-MM-dd"),
                "tag", list(day.getJSONArray("tag")), "content", plain(day.getString("content")),
                "img_arry", list(day.getJSONArray("img_arry")), "zan_num", String.valueOf(number(day.getString("zan_num"))),
                "look_num", String.valueOf(number(day.getString("look_num"))),
                "comment_num", String.valueOf(number(day.getString("comment_num"))),
                "isLike", String.valueOf(liked(viewer, notesDayId)), "battention", following(uid(viewer), day.getString("uid")),
                "state", collected(viewer, notesDayId, "2"),
                "notesDayCount", String.valueOf(count("gainsDays", "notesId", text(day.getString("notesId")))));
    }

    /** A post's category: its own, else its project's. */
    private static String categoryOf(JSONObject day) {
        if (!text(day.getString("notesClassId")).isEmpty()) {
            return day.getString("notesClassId");
        }
        JSONObject gains = find("gains", "notesId", text(day.getString("notesId")));
        JSONObject project = gains == null ? null : find("doneProjects", "id", text(gains.getString("orderId")));
        return project == null ? "" : text(project.getString("classId"));
    }

    /**
     * The author part of a header: profile, region (the profile's city), projects (the profile's
     * list, else the author's finished projects), followed by the viewer or not ("true"/"false").
     */
    private static JSONObject authorInfo(JSONObject author, JSONObject viewer) {
        String authorUid = author == null ? "" : uid(author);
        JSONObject profile = find("profiles", "uid", authorUid);
        JSONArray projects = new JSONArray();
        for (String name : (profile == null ? "" : text(profile.getString("probject_name"))).split(",")) {
            if (!name.isEmpty()) {
                projects.add(name);
            }
        }
        if (projects.isEmpty()) {
            for (JSONObject project : rows("doneProjects")) {
                String name = text(project.getString("probject_name"));
                if (authorUid.equals(project.getString("uid")) && !name.isEmpty() && !projects.contains(name)) {
                    projects.add(name);
                }
            }
        }
        String region = "";
        for (String regionId : (profile == null ? "" : text(profile.getString("city"))).split(" ")) {
            JSONObject row = regionId.isEmpty() ? null : find("regions", "region_id", regionId);
            if (row != null) {
                region = text(row.getString("region_name"));
            }
        }
        return obj("userId", authorUid, "userImag", author == null ? "" : text(author.getString("avatar")),
                "userName", author == null ? "" : text(author.getString("nickname")),
                "userSex", author == null ? "" : sexText(author.getString("sex")), "userRegion", region,
                "userProject", projects, "isAttention", String.valueOf(following(uid(viewer), authorUid)));
    }

    /** The project part of a header: name, store, staff who served, scores (minute0 their mean). */
    private static void gainsInfo(JSONObject data, JSONObject gains) {
        double sum = 0;
        int scores = 0;
        for (int i = 1; i <= 4; i++) {
            String score = gains == null ? "" : text(gains.getString("minute" + i));
            data.put("minute" + i, score);
            if (!score.isEmpty()) {
                sum += Double.parseDouble(score);
                scores++;
            }
        }
        String mean = gains == null ? "" : text(gains.getString("minute0"));
        data.put("minute0", !mean.isEmpty() || scores == 0 ? mean : String.format(Locale.US, "%.1f", sum / scores));
        data.put("projectName", gains == null ? "" : text(gains.getString("projectName")));
        data.put("shopId", gains == null ? "" : text(gains.getString("shopId")));
        data.put("shopName", gains == null ? "" : text(gains.getString("shopName")));
        data.put("fwUser", gains == null ? new JSONArray() : list(gains.getJSONArray("fwUser")));
    }

    /** A new series of notes on a finished project, with the project's store, staff and scores. */
    private static JSONObject newGains(JSONObject user, JSONObject project) {
        JSONArray fwUser = new JSONArray();
        for (String key : new String[] {"staff01", "staff02"}) {
            if (!text(project.getString(key)).isEmpty()) {
                fwUser.add(project.getString(key));
            }
        }
        JSONObject gains = obj("notesId", nextId("gains", "notesId"), "uid", uid(user), "orderId", project.getString("id"),
                "projectName", text(project.getString("probject_name")), "shopId", text(project.getString("shopId")),
                "shopName", text(project.getString("shopName")), "fwUser", fwUser);
        for (int i = 1; i <= 4; i++) {
            gains.put("minute" + i, text(project.getString("minute" + i)));
        }
        gains.put("addTime", now());
        return gains;
    }

    private static JSONObject ownProject(JSONObject user, String projectId) {
        JSONObject project = find("doneProjects", "id", projectId);
        return project != null && uid(user).equals(project.getString("uid")) ? project : null;
    }

    /** Whether the user liked the post (table gainsLikes, written by MyApi's xinfabulous). */
    private static boolean liked(JSONObject user, String notesDayId) {
        for (JSONObject row : rows("gainsLikes")) {
            if (notesDayId.equals(row.getString("notesDayId")) && uid(user).equals(row.getString("uid"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject commentLike(String commentId, String uid) {
        for (JSONObject row : rows("commentLikes")) {
            if (commentId.equals(row.getString("commentId")) && uid.equals(row.getString("uid"))) {
                return row;
            }
        }
        return null;
    }

    /** "1" when the user has collected the item of that type (table collections), else "0". */
    static String collected(JSONObject user, String id, String type) {
        for (JSONObject row : rows("collections")) {
            if (uid(user).equals(row.getString("uid")) && id.equals(row.getString("id")) && type.equals(row.getString("type"))) {
                return "1";
            }
        }
        return "0";
    }

    /** Whether uid follows attentionUid (table follows). */
    static boolean following(String uid, String attentionUid) {
        for (JSONObject row : rows("follows")) {
            if (uid.equals(row.getString("uid")) && attentionUid.equals(row.getString("attentionUid"))) {
                return true;
            }
        }
        return false;
    }

    /** Follows, or unfollows when already following; true when following afterwards. */
    static boolean toggleFollow(String uid, String attentionUid) {
        for (JSONObject row : rows("follows")) {
            if (uid.equals(row.getString("uid")) && attentionUid.equals(row.getString("attentionUid"))) {
                table("follows").remove(row);
                return false;
            }
        }
        table("follows").add(obj("uid", uid, "attentionUid", attentionUid, "create_time", now()));
        return true;
    }

    static String uid(JSONObject user) {
        return user.getString("uid");
    }

    static int count(String table, String field, String value) {
        int n = 0;
        for (JSONObject row : rows(table)) {
            if (value.equals(row.getString(field))) {
                n++;
            }
        }
        return n;
    }

    /** Sorts rows by a time field (seconds), newest first. */
    static void newestFirst(List<JSONObject> rows, final String field) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(number(b.getString(field)), number(a.getString(field)));
            }
        });
    }

    /** The rows of page n (from 1; an unreadable page is the first). */
    static List<JSONObject> page(List<JSONObject> rows, String page) {
        int n = Math.max(1, (int) number(page));
        int from = Math.min(rows.size(), (n - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    static int totalPage(int rows) {
        return (rows + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /** Now, in seconds, as text. */
    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /** A time in seconds, formatted; "" when there is none. */
    static String time(String seconds, String pattern) {
        if (seconds == null || seconds.isEmpty()) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(number(seconds) * 1000L));
    }

    static long number(String text) {
        try {
            return text == null ? 0 : (long) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String text(String value) {
        return value == null ? "" : value;
    }

    static String sexText(String sex) {
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
    }

    /** A copy of a stored list (empty when there is none). */
    static JSONArray list(JSONArray stored) {
        return stored == null ? new JSONArray() : new JSONArray(new ArrayList<Object>(stored));
    }

    /** The text of an HTML post, without tags. */
    private static String plain(String html) {
        return text(html).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }
}
