// Stand-in for the PolyBeauty backend, experts and contact groups (jobs L1-L5, M1-M4): expert
// categories, experts by category, an expert's profile, following an expert, reviews (list and
// add), starting a consultation (LookPlus, which records it), and an expert's contact groups (list,
// add, rename, delete, move a contact). An expert is a user (users.uid, nickname, avatar, accid,
// phone) with a profile row. Tables used: expertTypes {id, name}; experts {id, uid, jobTitle, lvli
// (short introduction), trades (introduction), goodAt[], classIds[], renzheng, push}; expertComments
// {id, expert_id (the expert's uid), uid, score, comments, addtime}; consults {id, uid, expert_id,
// addtime}; follows {uid, attentionUid}; contactGroups {id, uid (the owner), group_name};
// groupMembers {group_id, uid (the owner), memberUid} (shared with MyApi's userInfo); users. The
// owner's contacts are the users who consulted them; those in no group are in the default group
// (id 0).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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
import static server.FindApi.count;
import static server.FindApi.newestFirst;
import static server.FindApi.number;
import static server.FindApi.page;
import static server.FindApi.text;
import static server.FindApi.totalPage;
import static server.FindApi.uid;

final class ExpertApi {

    /** Name of the group that holds the contacts put in no other group. */
    static final String DEFAULT_GROUP = "默认分组";

    private ExpertApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("getType", ExpertApi::getType);
        routes.put("getList", ExpertApi::getList);
        routes.put("getContent", ExpertApi::getContent);
        routes.put("expert_follow", ExpertApi::expertFollow);
        routes.put("LookPlus", ExpertApi::lookPlus);
        routes.put("expertCommentsList", ExpertApi::expertCommentsList);
        routes.put("expertComments", ExpertApi::expertComments);
        routes.put("groupList", ExpertApi::groupList);
        routes.put("addGroup", ExpertApi::addGroup);
        routes.put("movePeople", ExpertApi::movePeople);
    }

    /** getType (GET) token: the expert categories. */
    static Object getType(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONArray data = new JSONArray();
        for (JSONObject type : rows("expertTypes")) {
            data.add(obj("id", type.getString("id"), "name", type.getString("name")));
        }
        return ok(data);
    }

    /** getList classId, token, page: the experts of a category, recommended ones first; 204 when it has none. */
    static Object getList(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        String classId = req.param("classId");
        List<JSONObject> experts = new ArrayList<>();
        for (JSONObject expert : rows("experts")) {
            JSONArray classIds = expert.getJSONArray("classIds");
            if (classId.isEmpty() || (classIds != null && classIds.contains(classId))) {
                experts.add(expert);
            }
        }
        if (experts.isEmpty()) {
            return reply("204", "目前还没有专家列表！", "");
        }
        Collections.sort(experts, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int byPush = Boolean.compare(b.getBooleanValue("push"), a.getBooleanValue("push"));
                return byPush != 0 ? byPush : Long.compare(number(a.getString("id")), number(b.getString("id")));
            }
        });
        JSONArray list = new JSONArray();
        for (JSONObject expert : page(experts, req.param("page"))) {
            JSONObject user = find("users", "uid", expert.getString("uid"));
            list.add(obj("id", expert.getString("id"), "uid", expert.getString("uid"),
                    "nickname", user == null ? "" : text(user.getString("nickname")), "jobTitle", text(expert.getString("jobTitle")),
                    "score", score(expert.getString("uid")), "push", expert.getBooleanValue("push"),
                    "lvli", text(expert.getString("lvli")), "goodAt", FindApi.list(expert.getJSONArray("goodAt")),
                    "img", user == null ? "" : text(user.getString("avatar"))));
        }
        return ok(obj("totalPage", totalPage(experts.size()), "list", list));
    }

    /**
     * getContent expert_id (the expert's uid), token: the expert's profile with the mean rating,
     * the number of consultations, the rank by consultations and whether the user follows them.
     */
    static Object getContent(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject expert = find("experts", "uid", req.param("expert_id"));
        JSONObject expertUser = expert == null ? null : find("users", "uid", expert.getString("uid"));
        if (expertUser == null) {
            return reply("400", "不存在该专家", "");
        }
        String expertUid = uid(expertUser);
        int consults = count("consults", "expert_id", expertUid);
        int rank = 1;
        for (JSONObject other : rows("experts")) {
            if (count("consults", "expert_id", other.getString("uid")) > consults) {
                rank++;
            }
        }
        JSONArray zxClass = new JSONArray();
        JSONArray classIds = expert.getJSONArray("classIds");
        if (classIds != null) {
            for (Object id : classIds) {
                JSONObject type = find("expertTypes", "id", id);
                if (type != null) {
                    zxClass.add(type.getString("name"));
                }
            }
        }
        StringBuilder goodAt = new StringBuilder();
        JSONArray goodAtList = expert.getJSONArray("goodAt");
        if (goodAtList != null) {
            for (Object item : goodAtList) {
                goodAt.append(goodAt.length() == 0 ? "" : "、").append(item);
            }
        }
        return ok(obj("nickname", text(expertUser.getString("nickname")), "juese", text(expert.getString("jobTitle")),
                "pingfen", score(expertUid), "renzheng", text(expert.getString("renzheng")),
                "zixun", String.valueOf(consults), "paiming", String.valueOf(rank), "shanchang", goodAt.toString(),
                "trades", text(expert.getString("trades")), "status", FindApi.following(uid(user), expertUid) ? "1" : "0",
                "accid", text(expertUser.getString("accid")), "zx_class", zxClass, "url", text(expertUser.getString("avatar"))));
    }

    /** expert_follow expert_id, token: follows the expert, or unfollows; data "1" = now followed. */
    static Object expertFollow(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject expert = find("experts", "uid", req.param("expert_id"));
        if (expert == null) {
            return reply("400", "不存在该专家", "");
        }
        if (uid(user).equals(expert.getString("uid"))) {
            return reply("400", "不能关注自己", "");
        }
        boolean followed = FindApi.toggleFollow(uid(user), expert.getString("uid"));
        return reply("200", followed ? "关注成功" : "取消关注", followed ? "1" : "0");
    }

    /**
     * LookPlus expert_id, token: whether the user may consult the expert now (state "1", which
     * starts the chat); the consultation is recorded, so the user becomes one of the expert's
     * contacts. "0" with msg when not.
     */
    static Object lookPlus(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject expert = find("experts", "uid", req.param("expert_id"));
        JSONObject expertUser = expert == null ? null : find("users", "uid", expert.getString("uid"));
        if (expertUser == null) {
            return reply("0", "不存在该专家", "");
        }
        if (uid(user).equals(uid(expertUser))) {
            return reply("0", "不能咨询自己", "");
        }
        table("consults").add(obj("id", nextId("consults", "id"), "uid", uid(user), "expert_id", uid(expertUser), "addtime", FindApi.now()));
        return reply("1", "可以咨询", obj("accid", text(expertUser.getString("accid"))));
    }

    /** expertCommentsList expert_id, token, page: the expert's reviews, newest first; 400 when there are none (more). */
    static Object expertCommentsList(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        String expertId = req.param("expert_id");
        if (find("experts", "uid", expertId) == null) {
            return reply("400", "不存在该专家", "");
        }
        List<JSONObject> comments = new ArrayList<>();
        for (JSONObject comment : rows("expertComments")) {
            if (expertId.equals(comment.getString("expert_id"))) {
                comments.add(comment);
            }
        }
        if (comments.isEmpty()) {
            return reply("400", "暂无评价", "");
        }
        newestFirst(comments, "addtime");
        List<JSONObject> rows = page(comments, req.param("page"));
        if (rows.isEmpty()) {
            return reply("400", "没有更多评价了", "");
        }
        JSONArray list = new JSONArray();
        for (JSONObject comment : rows) {
            JSONObject writer = find("users", "uid", comment.getString("uid"));
            list.add(obj("nickname", writer == null ? "" : text(writer.getString("nickname")),
                    "userImg", writer == null ? "" : text(writer.getString("avatar")),
                    "comments", text(comment.getString("comments")), "score", text(comment.getString("score")),
                    "addtime", FindApi.time(comment.getString("addtime"), "yyyy-MM-dd")));
        }
        return ok(obj("totalPage", totalPage(comments.size()), "list", list));
    }

    /** expertComments token, score (0 to 5), content, expert_id: adds the user's review of the expert. */
    static Object expertComments(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String expertId = req.param("expert_id");
        if (find("experts", "uid", expertId) == null) {
            return reply("400", "不存在该专家", "");
        }
        String content = req.param("content").trim();
        if (content.isEmpty()) {
            return reply("400", "请输入评价内容!", "");
        }
        double score;
        try {
            score = Double.parseDouble(req.param("score"));
        } catch (NumberFormatException e) {
            score = -1;
        }
        if (score < 0 || score > 5) {
            return reply("400", "评分有误", "");
        }
        table("expertComments").add(obj("id", nextId("expertComments", "id"), "expert_id", expertId, "uid", uid(user),
                "score", String.format(Locale.US, "%.1f", score), "comments", content, "addtime", FindApi.now()));
        return reply("200", "评价成功", "");
    }

    /** groupList token, page: the user's contact groups with their members, the default group first. */
    static Object groupList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String owner = uid(user);
        Set<String> grouped = new LinkedHashSet<>();
        for (JSONObject member : rows("groupMembers")) {
            if (owner.equals(member.getString("uid"))) {
                grouped.add(member.getString("memberUid"));
            }
        }
        JSONArray defaultUsers = new JSONArray();
        for (String contact : contactsOf(owner)) {
            if (!grouped.contains(contact)) {
                defaultUsers.add(member(contact, "0"));
            }
        }
        JSONArray data = new JSONArray();
        data.add(obj("id", 0, "group_name", DEFAULT_GROUP, "users", defaultUsers));
        for (JSONObject group : groupsOf(owner)) {
            JSONArray users = new JSONArray();
            for (JSONObject member : rows("groupMembers")) {
                if (owner.equals(member.getString("uid")) && group.getString("id").equals(member.getString("group_id"))) {
                    users.add(member(member.getString("memberUid"), group.getString("id")));
                }
            }
            data.add(obj("id", number(group.getString("id")), "group_name", text(group.getString("group_name")), "users", users));
        }
        return ok(data);
    }

    /**
     * addGroup token, type: "add" (group_name) adds a group, "save" (group_id, group_name) renames
     * one, "del" (group_id) deletes one; its members go back to the default group.
     */
    static Object addGroup(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String owner = uid(user);
        String type = req.param("type");
        String name = req.param("group_name").trim();
        if ("add".equals(type)) {
            if (name.isEmpty()) {
                return reply("400", "请输入群组名称", "");
            }
            if (DEFAULT_GROUP.equals(name) || groupNamed(owner, name) != null) {
                return reply("400", "该分组已存在", "");
            }
            String id = nextId("contactGroups", "id");
            table("contactGroups").add(obj("id", id, "uid", owner, "group_name", name));
            return reply("200", "添加群组成功", obj("id", id));
        }
        JSONObject group = groupOf(owner, req.param("group_id"));
        if (!"save".equals(type) && !"del".equals(type)) {
            return reply("400", "参数错误", "");
        }
        if (group == null) {
            return reply("400", "分组不存在", "");
        }
        if ("save".equals(type)) {
            if (name.isEmpty()) {
                return reply("400", "请输入群组名称", "");
            }
            JSONObject same = groupNamed(owner, name);
            if (DEFAULT_GROUP.equals(name) || (same != null && same != group)) {
                return reply("400", "该分组已存在", "");
            }
            group.put("group_name", name);
            return reply("200", "修改成功", "");
        }
        for (JSONObject member : rows("groupMembers")) {
            if (owner.equals(member.getString("uid")) && group.getString("id").equals(member.getString("group_id"))) {
                table("groupMembers").remove(member);
            }
        }
        table("contactGroups").remove(group);
        return reply("200", "删除成功", "");
    }

    /**
     * movePeople token, group1 (the contact's group now), group2 (the new group, "0" = the default
     * group), user_id: moves one of the user's contacts to another group.
     */
    static Object movePeople(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String owner = uid(user);
        String contact = req.param("user_id");
        if (find("users", "uid", contact) == null) {
            return reply("400", "用户不存在", "");
        }
        String target = req.param("group2");
        if (!"0".equals(target) && groupOf(owner, target) == null) {
            return reply("400", "分组不存在", "");
        }
        for (JSONObject member : rows("groupMembers")) {
            if (owner.equals(member.getString("uid")) && contact.equals(member.getString("memberUid"))) {
                table("groupMembers").remove(member);
            }
        }
        if (!"0".equals(target)) {
            table("groupMembers").add(obj("group_id", target, "uid", owner, "memberUid", contact));
        }
        return reply("200", "移动成功", obj("state", "1", "group_id", target));
    }

    // ---------------------------------------------------------------- helpers

    /** The mean of the expert's review scores, one decimal; "5.0" before any review. */
    private static String score(String expertUid) {
        double sum = 0;
        int n = 0;
        for (JSONObject comment : rows("expertComments")) {
            if (expertUid.equals(comment.getString("expert_id"))) {
                sum += Double.parseDouble(text(comment.getString("score")).isEmpty() ? "0" : comment.getString("score"));
                n++;
            }
        }
        return String.format(Locale.US, "%.1f", n == 0 ? 5.0 : sum / n);
    }

    /** The owner's contacts: the users who consulted them and those the owner put in a group. */
    private static Set<String> contactsOf(String owner) {
        Set<String> contacts = new LinkedHashSet<>();
        for (JSONObject consult : rows("consults")) {
            if (owner.equals(consult.getString("expert_id"))) {
                contacts.add(consult.getString("uid"));
            }
        }
        for (JSONObject member : rows("groupMembers")) {
            if (owner.equals(member.getString("uid"))) {
                contacts.add(member.getString("memberUid"));
            }
        }
        return contacts;
    }

    private static JSONObject member(String userId, String groupId) {
        JSONObject contact = find("users", "uid", userId);
        return obj("nickname", contact == null ? "" : text(contact.getString("nickname")),
                "phone", contact == null ? "" : text(contact.getString("phone")),
                "url", contact == null ? "" : text(contact.getString("avatar")), "group_id", groupId);
    }

    private static List<JSONObject> groupsOf(String owner) {
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject group : rows("contactGroups")) {
            if (owner.equals(group.getString("uid"))) {
                groups.add(group);
            }
        }
        Collections.sort(groups, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(number(a.getString("id")), number(b.getString("id")));
            }
        });
        return groups;
    }

    private static JSONObject groupOf(String owner, String id) {
        for (JSONObject group : groupsOf(owner)) {
            if (group.getString("id").equals(id)) {
                return group;
            }
        }
        return null;
    }

    private static JSONObject groupNamed(String owner, String name) {
        for (JSONObject group : groupsOf(owner)) {
            if (name.equals(group.getString("group_name"))) {
                return group;
            }
        }
        return null;
    }
}
