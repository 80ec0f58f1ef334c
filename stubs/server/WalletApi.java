// Stand-in for the PolyBeauty backend, wallet endpoints (jobs G1-G8): wallet summary, balance
// recharge orders (created unpaid; only a real payment could mark them paid, and the payment
// stand-ins never do), records of 丽币 (live-gift coins), points, goods and recharges, the points
// rules page, vouchers (list, use), the card bag and card packages.
// Tables used: users (integral: points, shared with ShopApi), wallets {uid, memberMoney, dd},
// distributors (through DistributeApi.isDistribution), recharges {id, uid,
// payType, money, zbb_total, type (1 recharge, 2 exchange to live coins), status (0 unpaid, 1 paid),
// create_time}, coinRecords {uid, type (1 gift received, 2 gift sent), name, nickname, total_num,
// zbb, create_time}, integralRecords {uid, type (1 earned, 2 spent), title, content, time},
// orders (placed by ShopApi, read for the goods records), coupons (shared with ShopApi) {id, uid,
// coupon_name, parvalue, full (least spend), valid_time (end, seconds), details, online ("1" usable
// from the voucher screen), status ("1" unused, "2" used), region_name, is_with, is_make, live_rule},
// cardTypes {id, mname}, cards {c_id, uid, mid, pcard_* fields, add_time, is_blq, rule[], off_share,
// share_title, share_ftitle}, cardProjects {id, cid, project_name, project_id, project_dval,
// project_num, project_zval, project_status, is_use, get_user_id, last_num}, documents {name, title,
// html} (the integralRule and cardRule pages).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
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
import static server.MyApi.format;
import static server.MyApi.newestFirst;
import static server.MyApi.now;
import static server.MyApi.page;
import static server.MyApi.str;
import static server.MyApi.toLong;
import static server.MyApi.totalPages;
import static server.MyApi.whereEq;

final class WalletApi {

    private WalletApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("MyWallet", WalletApi::myWallet);
        routes.put("payYue", WalletApi::payYue);
        routes.put("Deatailed", WalletApi::deatailed);
        routes.put("payList1", WalletApi::payList1);
        routes.put("integralRule", req -> document("integralRule"));
        routes.put("cardRule", req -> document("cardRule"));
        routes.put("couponList", WalletApi::couponList);
        routes.put("usecoupon", WalletApi::useCoupon);
        routes.put("mainCard", WalletApi::mainCard);
        routes.put("pcard_info", WalletApi::pcardInfo);
    }

    // ---------------------------------------------------------------- wallet and recharge (G1, G2)

    /**
     * MyWallet token: data is a list holding the wallet: memberMoney (balance) and dd (丽币) from
     * wallets, integral (points) from the user, total (distribution income) and is_dis ("1" for an
     * approved distributor) from DistributeApi.
     */
    static Object myWallet(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject wallet = find("wallets", "uid", user.getString("uid"));
        // income and distributor status as the distribution screens compute them (approved = "2")
        JSONObject distribution = ((JSONObject) DistributeApi.isDistribution(req)).getJSONObject("data");
        JSONArray data = new JSONArray();
        data.add(obj("memberMoney", money(str(wallet, "memberMoney")), "dd", String.valueOf(toLong(str(wallet, "dd"))),
                "integral", String.valueOf(toLong(str(user, "integral"))), "total", money(str(distribution, "total")),
                "is_dis", "2".equals(str(distribution, "status")) ? "1" : "0"));
        return ok(data);
    }

    /**
     * payYue token, payType (1 Alipay, 2 WeChat), money: records an unpaid recharge order and answers
     * the payment request for the chosen channel (Alipay order string, WeChat PayReq fields). The
     * balance only changes when a payment is confirmed, which no stand-in does. Refusals answer
     * state "0" with the message in data.
     */
    static Object payYue(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String payType = req.param("payType");
        double amount;
        try {
            amount = Double.parseDouble(req.param("money").trim());
        } catch (NumberFormatException notNumber) {
            amount = 0;
        }
        if (amount <= 0) {
            return reply("0", "充值金额有误", "充值金额有误");
        }
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return reply("0", "请选择支付方式", "请选择支付方式");
        }
        String id = BackendServer.nextId("recharges", "id");
        String orderNo = "R" + now() + id;
        String money = money(String.valueOf(amount));
        table("recharges").add(obj("id", id, "uid", user.getString("uid"), "orderNo", orderNo, "payType", payType,
                "money", money, "zbb_total", "0", "type", "1", "status", "0", "create_time", String.valueOf(now())));
        Object payRes;
        if ("1".equals(payType)) {
            payRes = "biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + money
                    + "\",\"subject\":\"余额充值\"}&method=alipay.trade.app.pay&charset=utf-8";
        } else {
            payRes = obj("appid", "", "partnerid", "", "prepayid", orderNo, "package", "Sign=WXPay",
                    "noncestr", BackendServer.digits(16), "timestamp", String.valueOf(now()), "sign", "");
        }
        return ok(obj("orderNo", orderNo, "payRes", payRes));
    }

    // ---------------------------------------------------------------- records (G3, G4)

    /**
     * Deatailed token, type (coin, integral, goods), page: the user's records of that kind, newest
     * first, as {status, data{list, totalPage}}; coin answers all its rows at once. status "204" when
     * there are none (on that page).
     */
    static Object deatailed(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return obj("status", "-1", "msg", "请重新登录", "data", "");
        }
        String uid = user.getString("uid");
        String type = req.param("type");
        List<JSONObject> rows;
        JSONArray list = new JSONArray();
        if ("coin".equals(type)) {
            rows = newestFirst(whereEq(rows("coinRecords"), "uid", uid), "create_time");
            for (JSONObject row : rows) {
                list.add(obj("type", str(row, "type"), "name", str(row, "name"), "nickname", str(row, "nickname"),
                        "total_num", str(row, "total_num"), "zbb", str(row, "zbb"), "create_time", str(row, "create_time")));
            }
            return records(list, 1);
        } else if ("integral".equals(type)) {
            rows = newestFirst(whereEq(rows("integralRecords"), "uid", uid), "time");
            for (JSONObject row : page(rows, page(req))) {
                list.add(obj("type", str(row, "type"), "title", str(row, "title"), "content", str(row, "content"),
                        "oper_time", format(str(row, "time"), "yyyy-MM-dd HH:mm")));
            }
        } else if ("goods".equals(type)) {
            rows = goodsRecords(uid);
            for (JSONObject row : page(rows, page(req))) {
                row.remove("sortTime");
                list.add(row);
            }
        } else {
            return obj("status", "400", "msg", "参数错误", "data", "");
        }
        return records(list, totalPages(rows.size()));
    }

    /** payList1 token, page: the user's paid recharges and coin exchanges, newest first (Deatailed's shape). */
    static Object payList1(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return obj("status", "-1", "msg", "请重新登录", "data", "");
        }
        List<JSONObject> paid = new ArrayList<>();
        for (JSONObject row : whereEq(rows("recharges"), "uid", user.getString("uid"))) {
            if ("1".equals(str(row, "status"))) {
                paid.add(row);
            }
        }
        paid = newestFirst(paid, "create_time");
        JSONArray list = new JSONArray();
        for (JSONObject row : page(paid, page(req))) {
            list.add(obj("type", str(row, "type"), "money", str(row, "money"), "zbb_total", str(row, "zbb_total"),
                    "create_time", str(row, "create_time")));
        }
        return records(list, totalPages(paid.size()));
    }

    /**
     * The shop records of a user, from the orders table (OrderApi): a payment row {title,
     * order_amount, add_time} for every order that was paid (any status but 0 cancelled and 1
     * unpaid), and a refund row {title, refund_price, refund_time} for every refunded one (5),
     * newest first.
     */
    private static List<JSONObject> goodsRecords(String uid) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : whereEq(rows("orders"), "uid", uid)) {
            String status = str(o, "orderStatus");
            if (status.isEmpty() || "0".equals(status) || "1".equals(status)) {
                continue;
            }
            StringBuilder title = new StringBuilder();
            JSONArray goods = o.getJSONArray("goods");
            for (int i = 0; goods != null && i < goods.size(); i++) {
                title.append(i == 0 ? "" : "、").append(str(goods.getJSONObject(i), "title"));
            }
            if (title.length() == 0) {
                title.append(str(o, "projectName"));
            }
            rows.add(obj("title", title.toString(), "order_amount", money(str(o, "orderAmount")),
                    "add_time", str(o, "addTime"), "sortTime", str(o, "addTime")));
            if ("5".equals(status)) {
                JSONObject refund = o.getJSONObject("refund");
                JSONArray steps = refund == null ? null : refund.getJSONArray("steps");
                String time = steps == null || steps.isEmpty() ? str(o, "addTime") : str(steps.getJSONObject(steps.size() - 1), "details_time");
                rows.add(obj("title", title.toString(), "refund_price", money(str(o, "orderAmount")),
                        "refund_time", time, "sortTime", time));
            }
        }
        return newestFirst(rows, "sortTime");
    }

    private static JSONObject records(JSONArray list, int totalPage) {
        boolean empty = list.isEmpty();
        return obj("status", empty ? "204" : "200", "msg", empty ? "暂无记录" : "成功",
                "data", obj("totalPage", totalPage, "list", list));
    }

    /** A page of the documents table (integralRule, cardRule), as HTML. */
    static Object document(String name) {
        JSONObject doc = find("documents", "name", name);
        if (doc == null) {
            return "<html><body></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + str(doc, "title") + "</title></head><body>"
                + str(doc, "html") + "</body></html>";
    }

    // ---------------------------------------------------------------- vouchers (G6)

    /** couponList token: the user's vouchers, usable ones first; status "1" unused, "2" used, "0" expired. */
    static Object couponList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONArray usable = new JSONArray();
        JSONArray others = new JSONArray();
        for (JSONObject c : whereEq(rows("coupons"), "uid", user.getString("uid"))) {
            JSONObject row = obj("id", str(c, "id"), "coupon_name", str(c, "coupon_name"), "parvalue", str(c, "parvalue"),
                    "money", str(c, "parvalue"), "status", couponStatus(c), "valid_time", str(c, "valid_time"),
                    "valid_end", str(c, "valid_time"), "goods_rule", str(c, "full"), "details", str(c, "details"),
                    "online", str(c, "online"), "region_name", str(c, "region_name"), "is_with", str(c, "is_with"),
                    "is_make", str(c, "is_make"), "live_rule", str(c, "live_rule"));
            ("1".equals(row.getString("status")) ? usable : others).add(row);
        }
        usable.addAll(others);
        if (usable.isEmpty()) {
            return reply("204", "暂无代金券", new JSONArray());
        }
        return ok(usable);
    }

    /** usecoupon token, id: uses one of the user's unused, unexpired vouchers that can be used from this screen. */
    static Object useCoupon(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject c = find("coupons", "id", req.param("id"));
        if (c == null || !user.getString("uid").equals(str(c, "uid"))) {
            return reply("400", "代金券不存在", "");
        }
        if (!"1".equals(couponStatus(c)) || !"1".equals(str(c, "online"))) {
            return reply("400", "该代金券不可使用", "");
        }
        c.put("status", "2");
        c.put("use_time", String.valueOf(now()));
        return reply("200", "使用成功", "");
    }

    /** "2" used, "0" expired (valid_time passed), else "1". */
    static String couponStatus(JSONObject c) {
        if ("2".equals(str(c, "status"))) {
            return "2";
        }
        long end = toLong(str(c, "valid_time"));
        return end != 0 && end < now() ? "0" : "1";
    }

    // ---------------------------------------------------------------- card bag (G7, G8)

    /**
     * mainCard token, page[, mid]: one page of card types, each with the number of the user's cards
     * of that type (psum) and, for the type mid, those cards; status "400" past the last page.
     */
    static Object mainCard(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return obj("status", "-1", "msg", "请重新登录", "data", "");
        }
        String uid = user.getString("uid");
        List<JSONObject> types = rows("cardTypes");
        int page = page(req);
        List<JSONObject> onPage = page(types, page);
        if (onPage.isEmpty()) {
            return obj("status", "400", "msg", "已经是最后一页", "data", "");
        }
        String mid = req.param("mid");
        JSONArray list = new JSONArray();
        for (JSONObject type : onPage) {
            String typeId = str(type, "id");
            JSONArray cards = new JSONArray();
            int psum = 0;
            for (JSONObject card : whereEq(rows("cards"), "uid", uid)) {
                if (typeId.equals(str(card, "mid"))) {
                    psum++;
                    if (typeId.equals(mid)) {
                        // the type carries the mid; a card row without one lets MyBagActivity pass it on
                        JSONObject row = pcardinfo(card);
                        row.remove("mid");
                        cards.add(row);
                    }
                }
            }
            list.add(obj("id", typeId, "mid", typeId, "mname", str(type, "mname"), "psum", psum, "pcardinfo", cards));
        }
        return obj("status", "200", "msg", "成功", "data", obj("totalPage", totalPages(types.size()), "page", page,
                "cardRule", BackendServer.host() + "/api/cardRule", "list", list));
    }

    /** pcard_info token, pid (card id)[, mid]: a card package the user owns or has a project of, with owner, rules and projects. */
    static Object pcardInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return obj("status", "-1", "msg", "请重新登录", "data", "");
        }
        String uid = user.getString("uid");
        JSONObject card = find("cards", "c_id", req.param("pid"));
        List<JSONObject> projects = card == null ? new ArrayList<JSONObject>() : whereEq(rows("cardProjects"), "cid", str(card, "c_id"));
        boolean mine = card != null && uid.equals(str(card, "uid"));
        for (JSONObject p : projects) {
            mine |= uid.equals(str(p, "get_user_id"));
        }
        if (!mine) {
            return obj("status", "400", "msg", "卡片不存在", "data", "");
        }
        JSONObject owner = find("users", "uid", str(card, "uid"));
        JSONObject detail = pcardinfo(card);
        detail.remove("c_id");
        detail.remove("mid");
        detail.remove("pid");
        detail.remove("is_blq");
        detail.put("id", str(card, "c_id"));
        JSONArray projectInfo = new JSONArray();
        for (JSONObject p : projects) {
            JSONObject row = new JSONObject(true);
            for (String key : new String[] {"id", "cid", "project_name", "project_id", "project_dval", "project_num",
                    "project_zval", "project_status", "is_use", "get_user_id", "last_num"}) {
                row.put(key, str(p, key));
            }
            projectInfo.add(row);
        }
        return obj("status", "200", "msg", "成功", "data", obj(
                "userinfo", obj("nickname", str(owner, "nickname"), "useravatar", str(owner, "avatar")),
                "pcard_info", detail, "project_info", projectInfo, "rule", MyApi.list(card, "rule"),
                "share_url", BackendServer.host() + "/api/pcard_share/" + str(card, "c_id"),
                "logo", str(card, "pcard_imgurl"), "share_title", str(card, "share_title"),
                "share_ftitle", str(card, "share_ftitle"), "off_share", str(card, "off_share")));
    }

    /** A card in the Pcardinfo shape. */
    private static JSONObject pcardinfo(JSONObject card) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[] {"c_id", "pcard_name", "pcard_number", "pcard_start", "pcard_end", "pcard_type",
                "pcard_city", "pcard_shop", "pcard_style", "pcard_desc", "pcard_english", "pcard_value", "add_time",
                "pcard_status", "mid", "is_blq", "pcard_imgurl"}) {
            row.put(key, str(card, key));
        }
        row.put("pid", str(card, "c_id"));
        return row;
    }

    /** A money text with two decimals ("" counts as 0). */
    static String money(String value) {
        double amount;
        try {
            amount = Double.parseDouble(value.trim());
        } catch (NumberFormatException notNumber) {
            amount = 0;
        }
        return String.format(Locale.US, "%.2f", amount);
    }
}
