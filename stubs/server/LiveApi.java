// Stand-in for the PolyBeauty backend, live-streaming endpoints (jobs N1-N11): watch data of a live
// (also the notice page of an upcoming or paid live), leaving a live (trial seconds watched), anchor
// and viewer cards, the gift list, sending a gift (paid from the live-coin balance), the balance, the
// coin packages and their (unpaid) orders, buying a paid live (unpaid order), starting and ending a
// live, muting a room, my scheduled live and my past broadcasts.
// A paid live (charge) is open to a user only with a paid liveOrders row; orders made here stay
// unpaid (status "0") because the payment stand-ins never pay, so the trial (testLook, longTime
// seconds, minus the seconds already watched) is all a user gets. Coins are bought the same way, so
// a balance only comes from the data file.
// Tables used: users, lives {id, uid (anchor), roomCode (chat room), streamName (anchor's IM
// account), liveTheme, liveIntroduction, liveCover, shareimg, liveUrl (pull address while on, the
// replay once ended), pushUrl, status (0 upcoming, 1 live, 2 ended), launch_time, startTime,
// endTime (seconds), charge, price, playPrice, testLook, longTime (trial seconds), disable_time
// (mute seconds), muteAll}, gifts {id, name, img, zbb (price in coins), type ("2" big animation)},
// liveCoins {uid, total}, liveGifts {id, liveId, uid (sender), anchorUid, giftId, num, zbb (cost),
// create_time}, liveWatches {uid, liveId, watchTime (trial seconds watched)}, zbbTypes {id, zbb,
// money}, zbbOrders {orderId, uid, zbbTypeId, zbb, money, payType, status, create_time},
// liveOrders {orderId, uid, liveId, buyType, payType, price, status, create_time}; follows {uid,
// attentionUid} (MyApi's, read here; MyApi answers follow); a sent gift is also written to
// WalletApi's coinRecords and adds to the anchor's wallets.dd.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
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
import static server.BackendServer.reply;
import static server.BackendServer.rows;
import static server.BackendServer.table;
import static server.MyApi.newestFirst;
import static server.MyApi.now;
import static server.MyApi.page;
import static server.MyApi.str;
import static server.MyApi.toLong;
import static server.MyApi.totalPages;
import static server.MyApi.whereEq;

final class LiveApi {

    private LiveApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("liveWatch", LiveApi::liveWatch);
        routes.put("liveLeave", LiveApi::liveLeave);
        routes.put("Anchorinfo", LiveApi::anchorinfo);
        routes.put("giftList", LiveApi::giftList);
        routes.put("sendGift", LiveApi::sendGift);
        routes.put("zbbTotal", LiveApi::zbbTotal);
        routes.put("zbbType", LiveApi::zbbType);
        routes.put("payZbb", LiveApi::payZbb);
        routes.put("payLook", LiveApi::payLook);
        routes.put("liveStart", LiveApi::liveStart);
        routes.put("muteall", LiveApi::muteall);
        routes.put("liveEnd", LiveApi::liveEnd);
        routes.put("myBetween", LiveApi::myBetween);
        routes.put("livePlayback", LiveApi::livePlayback);
    }

    // ---------------------------------------------------------------- watching (N1, N6, N7, N9)

    /**
     * liveWatch token, id: the live as this user sees it: anchor, state, whether the user follows
     * the anchor, the paid-live gate (charge, pay, testLook, longTime, watchTime) and the notice
     * fields (face, launch_time, accid).
     */
    static Object liveWatch(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject live = find("lives", "id", req.param("id"));
        if (live == null) {
            return reply("400", "直播不存在", "");
        }
        String uid = user.getString("uid");
        JSONObject anchor = find("users", "uid", str(live, "uid"));
        JSONObject watch = watchRow(uid, str(live, "id"));
        JSONObject data = obj("id", str(live, "id"), "nickname", str(anchor, "nickname"), "url", str(anchor, "avatar"),
                "face", str(anchor, "avatar"), "accid", str(anchor, "accid"), "state", str(live, "status"),
                "liveTheme", str(live, "liveTheme"), "liveIntroduction", str(live, "liveIntroduction"),
                "liveCover", str(live, "liveCover"), "roomCode", str(live, "roomCode"), "liveUrl", str(live, "liveUrl"),
                "launch_time", str(live, "launch_time"), "disable_time", (int) toLong(str(live, "disable_time")),
                "attentionAnchor", follows(uid, str(live, "uid")),
                "charge", live.getBooleanValue("charge"), "pay", paid(uid, str(live, "id")),
                "testLook", live.getBooleanValue("testLook"), "longTime", String.valueOf(toLong(str(live, "longTime"))),
                "watchTime", String.valueOf(toLong(str(watch, "watchTime"))),
                "price", str(live, "price"), "playPrice", str(live, "playPrice"));
        return ok(data);
    }

    /** liveLeave token, id, watchTime: adds the trial seconds watched in this visit to the user's total. */
    static Object liveLeave(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject live = find("lives", "id", req.param("id"));
        if (live == null) {
            return reply("400", "直播不存在", "");
        }
        String uid = user.getString("uid");
        JSONObject watch = watchRow(uid, str(live, "id"));
        if (watch == null) {
            watch = obj("uid", uid, "liveId", str(live, "id"), "watchTime", "0");
            table("liveWatches").add(watch);
        }
        long seconds = Math.max(0, toLong(req.param("watchTime")));
        watch.put("watchTime", String.valueOf(toLong(str(watch, "watchTime")) + seconds));
        return reply("200", "已退出直播间", obj("watchTime", watch.getString("watchTime")));
    }

    /**
     * Anchorinfo token, streamName (an IM account) [, type]: that user's card (old envelope):
     * giftnum = coins of the gifts received in their current live, gains_num = all gifts received,
     * fains_num = fans, comment_num = users they follow.
     */
    static Object anchorinfo(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return reloginOld();
        }
        JSONObject person = find("users", "accid", req.param("streamName"));
        if (person == null) {
            return old("0", "用户不存在");
        }
        String uid = str(person, "uid");
        JSONObject current = null;
        for (JSONObject live : whereEq(rows("lives"), "uid", uid)) {
            if ("1".equals(str(live, "status"))) {
                current = live;
            }
        }
        long giftnum = 0;
        long gains = 0;
        for (JSONObject gift : whereEq(rows("liveGifts"), "anchorUid", uid)) {
            gains += toLong(str(gift, "zbb"));
            if (current != null && str(current, "id").equals(str(gift, "liveId"))) {
                giftnum += toLong(str(gift, "zbb"));
            }
        }
        return old("1", obj("uid", uid, "nickname", str(person, "nickname"), "url", str(person, "avatar"),
                "sex", "1".equals(str(person, "sex")) ? "男" : "女", "giftnum", String.valueOf(giftnum),
                "gains_num", String.valueOf(gains),
                "fains_num", String.valueOf(whereEq(rows("follows"), "attentionUid", uid).size()),
                "comment_num", String.valueOf(whereEq(rows("follows"), "uid", uid).size())));
    }

    // ---------------------------------------------------------------- gifts and coins (N2, N3)

    /** giftList token: data.list of the gifts {id, name, img, zbb, type}. */
    static Object giftList(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONArray list = new JSONArray();
        for (JSONObject gift : rows("gifts")) {
            list.add(obj("id", str(gift, "id"), "name", str(gift, "name"), "img", str(gift, "img"),
                    "zbb", str(gift, "zbb"), "type", str(gift, "type")));
        }
        return ok(obj("list", list));
    }

    /**
     * sendGift token, giftId, num, recordingId (the live): pays num gifts from the sender's coins
     * and credits the anchor. A balance short of the price answers state "0" with the message in
     * data; gifts go only to a live that is on.
     */
    static Object sendGift(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject gift = find("gifts", "id", req.param("giftId"));
        if (gift == null) {
            return reply("400", "礼物不存在", "");
        }
        JSONObject live = find("lives", "id", req.param("recordingId"));
        if (live == null || !"1".equals(str(live, "status"))) {
            return reply("400", "直播未开始或已结束", "");
        }
        long num = req.param("num").isEmpty() ? 1 : toLong(req.param("num"));
        if (num < 1) {
            return reply("400", "礼物数量有误", "");
        }
        String uid = user.getString("uid");
        long cost = toLong(str(gift, "zbb")) * num;
        JSONObject coins = coinsOf(uid);
        long total = toLong(str(coins, "total"));
        if (total < cost) {
            return reply("0", "余额不足", "直播币余额不足，请先充值");
        }
        coins.put("total", String.valueOf(total - cost));
        String anchorUid = str(live, "uid");
        JSONObject anchor = find("users", "uid", anchorUid);
        String time = String.valueOf(now());
        table("liveGifts").add(obj("id", BackendServer.nextId("liveGifts", "id"), "liveId", str(live, "id"), "uid", uid,
                "anchorUid", anchorUid, "giftId", str(gift, "id"), "num", String.valueOf(num),
                "zbb", String.valueOf(cost), "create_time", time));
        table("coinRecords").add(obj("uid", uid, "type", "2", "name", str(gift, "name"), "nickname", str(anchor, "nickname"),
                "total_num", String.valueOf(num), "zbb", String.valueOf(cost), "create_time", time));
        table("coinRecords").add(obj("uid", anchorUid, "type", "1", "name", str(gift, "name"), "nickname", str(user, "nickname"),
                "total_num", String.valueOf(num), "zbb", String.valueOf(cost), "create_time", time));
        JSONObject wallet = find("wallets", "uid", anchorUid);
        if (wallet == null) {
            wallet = obj("uid", anchorUid, "dd", "0");
            table("wallets").add(wallet);
        }
        wallet.put("dd", String.valueOf(toLong(str(wallet, "dd")) + cost));
        return reply("200", "赠送成功", obj("total", coins.getString("total")));
    }

    /** zbbTotal token: data.total, the user's live coins. */
    static Object zbbTotal(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject coins = find("liveCoins", "uid", user.getString("uid"));
        return ok(obj("total", String.valueOf(toLong(str(coins, "total")))));
    }

    /** zbbType token: data.list of the coin packages {id, zbb, money}. */
    static Object zbbType(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONArray list = new JSONArray();
        for (JSONObject type : rows("zbbTypes")) {
            list.add(obj("id", str(type, "id"), "zbb", str(type, "zbb"), "money", str(type, "money")));
        }
        return ok(obj("list", list));
    }

    /**
     * payZbb token, payType (1 Alipay, 2 WeChat), id (package): records an unpaid coin order and
     * answers the payment request; the coins are only added when the order is paid.
     */
    static Object payZbb(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject type = find("zbbTypes", "id", req.param("id"));
        if (type == null) {
            return reply("400", "请选择套餐", "");
        }
        String payType = req.param("payType");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return reply("400", "请选择支付方式", "");
        }
        String orderId = "Z" + now() + BackendServer.digits(4);
        table("zbbOrders").add(obj("orderId", orderId, "uid", user.getString("uid"), "zbbTypeId", str(type, "id"),
                "zbb", str(type, "zbb"), "money", str(type, "money"), "payType", payType, "status", "0",
                "create_time", String.valueOf(now())));
        return ok(obj("orderId", orderId, "payRes", payRes(payType, orderId, str(type, "money"), str(type, "zbb") + "直播币")));
    }

    /**
     * payLook token, buyType, payType (1 Alipay, 2 WeChat), id (live): records an unpaid order for
     * a paid live and answers the payment request; the live opens to the user only once it is paid.
     */
    static Object payLook(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject live = find("lives", "id", req.param("id"));
        if (live == null) {
            return reply("400", "直播不存在", "");
        }
        String uid = user.getString("uid");
        if (!live.getBooleanValue("charge")) {
            return reply("400", "该直播免费，无需购买", "");
        }
        if (paid(uid, str(live, "id"))) {
            return reply("400", "您已购买该直播", "");
        }
        String payType = req.param("payType");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return reply("400", "请选择支付方式", "");
        }
        String orderId = "L" + now() + BackendServer.digits(4);
        table("liveOrders").add(obj("orderId", orderId, "uid", uid, "liveId", str(live, "id"), "buyType", req.param("buyType"),
                "payType", payType, "price", str(live, "price"), "status", "0", "create_time", String.valueOf(now())));
        return ok(obj("orderId", orderId, "payRes", payRes(payType, orderId, str(live, "price"), str(live, "liveTheme"))));
    }

    // ---------------------------------------------------------------- broadcasting (N8, N11)

    /**
     * liveStart token: puts the user's live on (the one on already, else the earliest upcoming)
     * and answers its room and push address; a user without a scheduled live may not broadcast.
     */
    static Object liveStart(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject live = scheduledLive(user.getString("uid"));
        if (live == null) {
            return reply("400", "您还没有直播预告，暂时不能开播", "");
        }
        if (!"1".equals(str(live, "status"))) {
            live.put("status", "1");
            live.put("startTime", String.valueOf(now()));
        }
        String pushUrl = str(live, "pushUrl");
        if (pushUrl.isEmpty()) {
            pushUrl = BackendServer.host() + "/live/push/" + str(user, "accid");
            live.put("pushUrl", pushUrl);
        }
        return ok(obj("id", str(live, "id"), "uid", str(live, "uid"), "userName", str(user, "nickname"),
                "userImg", str(user, "avatar"), "liveCover", str(live, "liveCover"), "liveTheme", str(live, "liveTheme"),
                "liveCurrency", "0", "streamName", str(user, "accid"), "creator", str(user, "accid"),
                "roomCode", str(live, "roomCode"), "streamurl", pushUrl,
                "liveIntroduction", str(live, "liveIntroduction")));
    }

    /** muteall token, roomid, operator, mute (true/false): the anchor mutes or unmutes the whole room. */
    static Object muteall(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject live = find("lives", "roomCode", req.param("roomid"));
        if (live == null) {
            return reply("400", "直播间不存在", "");
        }
        if (!str(live, "uid").equals(user.getString("uid"))) {
            return reply("400", "只有主播可以设置全体禁言", "");
        }
        boolean mute = "true".equals(req.param("mute"));
        live.put("muteAll", mute);
        return reply("200", mute ? "已开启全体禁言" : "已解除全体禁言", obj("mute", mute));
    }

    /** liveEnd token (old envelope): ends the user's live that is on; it becomes a past broadcast. */
    static Object liveEnd(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return reloginOld();
        }
        for (JSONObject live : whereEq(rows("lives"), "uid", user.getString("uid"))) {
            if ("1".equals(str(live, "status"))) {
                live.put("status", "2");
                live.put("endTime", String.valueOf(now()));
                return old("1", "直播已结束");
            }
        }
        return old("0", "没有正在进行的直播");
    }

    /** myBetween token: the user's live that is on or next upcoming (no data when there is none). */
    static Object myBetween(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject live = scheduledLive(user.getString("uid"));
        if (live == null) {
            return reply("200", "暂无直播预告", null);
        }
        return ok(obj("uid", str(live, "uid"), "liveCover", str(live, "liveCover"), "liveTheme", str(live, "liveTheme"),
                "liveStart", str(live, "launch_time"), "roomCode", str(live, "roomCode"),
                "liveIntroduction", str(live, "liveIntroduction")));
    }

    /**
     * livePlayback token, page: the user's past broadcasts, newest first by the time they went on
     * (their scheduled time when not known), {totalPage, list}.
     */
    static Object livePlayback(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> ended = new ArrayList<>();
        for (JSONObject live : whereEq(whereEq(rows("lives"), "uid", user.getString("uid")), "status", "2")) {
            JSONObject row = live.clone();
            row.put("liveTime", str(live, "startTime").isEmpty() ? str(live, "launch_time") : str(live, "startTime"));
            ended.add(row);
        }
        ended = newestFirst(ended, "liveTime");
        JSONArray list = new JSONArray();
        for (JSONObject live : page(ended, page(req))) {
            list.add(obj("liveCover", str(live, "liveCover"), "liveTheme", str(live, "liveTheme"),
                    "liveUrl", str(live, "liveUrl"), "liveTime", str(live, "liveTime"), "roomCode", str(live, "roomCode")));
        }
        return ok(obj("totalPage", totalPages(ended.size()), "list", list));
    }

    // ---------------------------------------------------------------- helpers

    /** The user's live that is on, else their earliest upcoming one, else null. */
    private static JSONObject scheduledLive(String uid) {
        JSONObject next = null;
        for (JSONObject live : whereEq(rows("lives"), "uid", uid)) {
            if ("1".equals(str(live, "status"))) {
                return live;
            }
            if ("0".equals(str(live, "status"))
                    && (next == null || toLong(str(live, "launch_time")) < toLong(str(next, "launch_time")))) {
                next = live;
            }
        }
        return next;
    }

    private static JSONObject watchRow(String uid, String liveId) {
        for (JSONObject row : rows("liveWatches")) {
            if (uid.equals(str(row, "uid")) && liveId.equals(str(row, "liveId"))) {
                return row;
            }
        }
        return null;
    }

    private static boolean follows(String uid, String attentionUid) {
        for (JSONObject row : rows("follows")) {
            if (uid.equals(str(row, "uid")) && attentionUid.equals(str(row, "attentionUid"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user has a paid order for the live. */
    private static boolean paid(String uid, String liveId) {
        for (JSONObject row : rows("liveOrders")) {
            if (uid.equals(str(row, "uid")) && liveId.equals(str(row, "liveId")) && "1".equals(str(row, "status"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's live-coin row (added with 0 coins when missing). */
    private static JSONObject coinsOf(String uid) {
        JSONObject coins = find("liveCoins", "uid", uid);
        if (coins == null) {
            coins = obj("uid", uid, "total", "0");
            table("liveCoins").add(coins);
        }
        return coins;
    }

    /**
     * The payment request the Alipay/WeChat billing stand-ins are started with: an Alipay order
     * string (payType 1) or a WeChat pay object (payType 2). Nothing here pays the order.
     */
    private static Object payRes(String payType, String orderId, String money, String subject) {
        if ("1".equals(payType)) {
            return "app_id=&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + now()
                    + "&biz_content=" + JSON.toJSONString(obj("out_trade_no", orderId, "total_amount", money,
                    "subject", subject));
        }
        return obj("appid", "", "partnerid", "", "prepayid", "wx" + orderId, "package", "Sign=WXPay",
                "noncestr", BackendServer.digits(16), "timestamp", String.valueOf(now()), "sign", "");
    }
}
