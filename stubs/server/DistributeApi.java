// Stand-in for the PolyBeauty backend, distribution endpoints (jobs O1-O12: distributor status and
// application, income summary, goods to promote, promotion orders, clients, invitations, settlement,
// income records, withdrawals, bank cards), plus my projects, the web pages of the about/agreement/
// rules screens (P7), of health monitoring (H4) and of the distribution rules (O1), and the settings
// endpoints P1 (password), P3 (feedback), P4 (version).
// A distributor's clients are the users they invited (table invites, shared with MyApi: level 1) and
// the users those invited (level 2). The promotion orders are the shop orders (table orders, written
// by ShopApi/OrderApi) of level-1 clients for goods that carry a commission (table benefitGoods);
// a completed order (orderStatus 6, 7, 10) is settled income, a paid one not yet completed is
// unsettled. Tables used: users, tokens, smsCodes, invites, orders, goods, distributors, shareTexts,
// benefitGoods, withdrawals, bankCards, bankBins, cards and cardProjects (the card bag, WalletApi),
// documents (pages, shared with WalletApi), feedbacks, appVersions.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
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
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.old;
import static server.BackendServer.relogin;
import static server.BackendServer.reloginOld;
import static server.BackendServer.reply;
import static server.BackendServer.rows;
import static server.BackendServer.table;

final class DistributeApi {

    /** Rows per page of every paged list here. */
    static final int PAGE_SIZE = 10;

    private DistributeApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("isDistribution", DistributeApi::isDistribution);
        routes.put("distributorApply", DistributeApi::distributorApply);
        routes.put("distribution", DistributeApi::distribution);
        routes.put("benefitGoods", DistributeApi::benefitGoods);
        routes.put("benefitList", DistributeApi::benefitList);
        routes.put("customerList", DistributeApi::customerList);
        routes.put("distributionList", DistributeApi::distributionList);
        routes.put("withdrawals", DistributeApi::withdrawals);
        routes.put("profitList", DistributeApi::profitList);
        routes.put("addWithdrawals", DistributeApi::addWithdrawals);
        routes.put("withdrawalsList", DistributeApi::withdrawalsList);
        routes.put("bankList", DistributeApi::bankList);
        routes.put("bankDel", DistributeApi::bankDel);
        routes.put("checkBank", DistributeApi::checkBank);
        routes.put("bankAdd", DistributeApi::bankAdd);
        routes.put("myProbjectList", DistributeApi::myProbjectList);
        routes.put("webPage", DistributeApi::webPage);
        routes.put("document", DistributeApi::webPage);
        routes.put("spreadAbout", req -> WalletApi.document("spreadAbout"));
        routes.put("ModifyLoginPwd", DistributeApi::modifyLoginPwd);
        routes.put("feedback", DistributeApi::feedback);
        routes.put("Version_Update", DistributeApi::versionUpdate);
    }

    // ---------------------------------------------------------------- distributor (O1, O2, O3)

    /**
     * isDistribution token: the user's distributor status (table distributors; no row = "0" not
     * applied, "1" in review, "2" approved, "3" rejected, "-1" abnormal), income, invitations and
     * the invitation share texts (shareTexts row of type "distribute").
     */
    static Object isDistribution(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        JSONObject row = find("distributors", "uid", uid);
        String status = row == null ? "0" : row.getString("status");
        JSONObject texts = find("shareTexts", "type", "distribute");
        return ok(obj("status", status,
                "is_share", "2".equals(status) ? "1" : "0",
                "total", money(totalIncome(uid)),
                "invit", String.valueOf(levelOne(uid).size()),
                "share_title", texts == null ? "" : text(texts, "share_title"),
                "share_ftitle", texts == null ? "" : text(texts, "share_ftitle"),
                "share_url", BackendServer.host() + "/api/userSharing/" + uid,
                "user_name", row == null ? "" : text(row, "user_name"),
                "user_card", row == null ? "" : text(row, "user_card"),
                "return_reason", row == null ? "" : text(row, "return_reason")));
    }

    /**
     * distributorApply token, user_name, user_card: a real (Chinese) name and a valid ID card number
     * put the user's application in review (status "1"); refused while one is in review, when the
     * user is a distributor already, and for a user without a phone.
     */
    static Object distributorApply(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String name = req.param("user_name").trim();
        String card = req.param("user_card").trim().toUpperCase(Locale.ROOT);
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) {
            return reply("400", "请输入您的正确姓名", "");
        }
        if (!idCardValid(card)) {
            return reply("400", "请输入正确的身份证号", "");
        }
        if (text(user, "phone").isEmpty()) {
            return reply("400", "请先绑定手机号", "");
        }
        String uid = user.getString("uid");
        JSONObject row = find("distributors", "uid", uid);
        if (row != null && "1".equals(row.getString("status"))) {
            return reply("400", "您的申请正在审核中", "");
        }
        if (row != null && "2".equals(row.getString("status"))) {
            return reply("400", "您已经是分销商了", "");
        }
        if (row == null) {
            row = obj("uid", uid);
            table("distributors").add(row);
        }
        row.put("status", "1");
        row.put("user_name", name);
        row.put("user_card", card);
        row.put("phone", user.getString("phone"));
        row.put("return_reason", "");
        row.put("apply_time", now());
        return reply("200", "申请已提交，请等待审核", "");
    }

    /**
     * distribution token: total income, the commission of paid orders not completed yet
     * (unsettled), the withdrawable balance, and the numbers of invitations, promotion orders and
     * clients (both levels).
     */
    static Object distribution(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        double unsettled = 0;
        List<JSONObject> promotions = promotions(uid);
        for (JSONObject row : promotions) {
            if ("1".equals(row.getString("order_status")) && !row.getBooleanValue("settled")) {
                unsettled += row.getDoubleValue("commission");
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("total", round(totalIncome(uid)));
        data.put("unsettled", round(unsettled));
        data.put("useMoney", round(useMoney(uid)));
        data.put("InvitationCount", levelOne(uid).size());
        data.put("orderCount", promotions.size());
        data.put("benefitCount", levelOne(uid).size() + levelTwo(uid).size());
        return ok(data);
    }

    // ---------------------------------------------------------------- promotion (O4, O5)

    /**
     * benefitGoods token, group, page: the goods on sale (goods.state "1") that carry a commission
     * (benefitGoods: goods_id, commission_sysconfig in percent, create_time listed), sorted by
     * commission (group 1 rising, 2 falling), by listing time (3 oldest first, 4 newest first) or by
     * paid sales (5 rising, 6 falling); money is the commission one sale earns.
     */
    static Object benefitGoods(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows("benefitGoods")) {
            JSONObject goods = find("goods", "id", row.getString("goods_id"));
            if (goods == null || !"1".equals(goods.getString("state"))) {
                continue;
            }
            double rate = number(row, "commission_sysconfig");
            JSONObject item = obj("id", goods.getString("id"), "good_title", text(goods, "title"),
                    "thumbnail", text(goods, "thumbnail"), "money", money(number(goods, "price") * rate / 100),
                    "commission_sysconfig", money(rate), "state", goods.getString("state"));
            item.put("create_time", row.getLongValue("create_time"));
            item.put("sales", sales(goods.getString("id")));
            list.add(item);
        }
        String group = req.param("group");
        final String key;
        if ("3".equals(group) || "4".equals(group)) {
            key = "create_time";
        } else if ("5".equals(group) || "6".equals(group)) {
            key = "sales";
        } else {
            key = "commission_sysconfig";
        }
        Comparator<JSONObject> order = new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(number(a, key), number(b, key));
            }
        };
        if ("2".equals(group) || "4".equals(group) || "6".equals(group)) {
            order = Collections.reverseOrder(order);
        }
        Collections.sort(list, order);
        return ok(obj("list", page(list, req), "sum", pages(list.size())));
    }

    /**
     * benefitList token, page, type: the promotion orders, newest first; type "0" unpaid, "1" paid,
     * "2" refunding or refunded, empty all. order_status: 0 unpaid, 1 paid, 2 refunding, 3 refunded.
     */
    static Object benefitList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String type = req.param("type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : promotions(user.getString("uid"))) {
            String status = row.getString("order_status");
            if (type.isEmpty() || type.equals(status) || ("2".equals(type) && "3".equals(status))) {
                rows.add(row);
            }
        }
        sortNewest(rows, "create_time");
        JSONArray list = new JSONArray();
        for (JSONObject row : page(rows, req)) {
            list.add(obj("nickname", row.getString("nickname"), "avatar", row.getString("avatar"),
                    "create_time", row.getLongValue("create_time"), "good_title", row.getString("good_title"),
                    "thumbnail", row.getString("thumbnail"), "commission_sysconfig", money(row.getDoubleValue("rate")),
                    "money", money(row.getDoubleValue("commission")), "order_status", row.getString("order_status")));
        }
        return ok(obj("list", list, "sum", pages(rows.size())));
    }

    // ---------------------------------------------------------------- clients (O6, O7)

    /**
     * customerList token, page, level: the users the user invited ("1"), the users those invited
     * ("2"), or both (empty), newest invitation first.
     */
    static Object customerList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        String level = req.param("level");
        List<JSONObject> clients = new ArrayList<>();
        if (!"2".equals(level)) {
            clients.addAll(levelOne(uid));
        }
        if (!"1".equals(level)) {
            clients.addAll(levelTwo(uid));
        }
        sortNewest(clients, "create_time");
        return ok(obj("list", page(clients, req), "sum", pages(clients.size())));
    }

    /** distributionList token, page: the users the user invited, newest invitation first. */
    static Object distributionList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> invited = levelOne(user.getString("uid"));
        sortNewest(invited, "create_time");
        return ok(obj("list", page(invited, req), "sum", pages(invited.size())));
    }

    // ---------------------------------------------------------------- settlement (O8, O9, O10)

    /** withdrawals token: the withdrawable balance (income less withdrawals in review or paid). */
    static Object withdrawals(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        return ok(obj("useMoney", money(useMoney(user.getString("uid")))));
    }

    /** profitList token, page: the income records (commission of completed promotion orders), newest first. */
    static Object profitList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> income = income(user.getString("uid"));
        sortNewest(income, "create_time");
        return ok(obj("list", page(income, req), "sum", pages(income.size())));
    }

    /**
     * addWithdrawals token, money, bank_id: a withdrawal (status "1" in review) to one of the
     * user's bank cards, refused above the withdrawable balance.
     */
    static Object addWithdrawals(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        if (req.param("bank_id").isEmpty()) {
            return reply("400", "请选择提现账户", "");
        }
        JSONObject card = find("bankCards", "bank_id", req.param("bank_id"));
        if (card == null || !uid.equals(card.getString("uid"))) {
            return reply("400", "提现账户不存在", "");
        }
        double amount;
        try {
            amount = Double.parseDouble(req.param("money"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        amount = round(amount);
        if (amount <= 0) {
            return reply("400", "不允许提现金额为0", "");
        }
        if (amount > round(useMoney(uid))) {
            return reply("400", "超过提款金额", "");
        }
        String number = card.getString("bank_number");
        long time = now();
        table("withdrawals").add(obj("id", BackendServer.nextId("withdrawals", "id"), "uid", uid,
                "bank_id", card.getString("bank_id"), "money", money(amount), "status", "1",
                "reason", "提现到" + card.getString("bank_name") + "(尾号" + number.substring(number.length() - 4) + ")",
                "create_time", time, "update_time", time));
        return reply("200", "提现申请已提交", "");
    }

    /** withdrawalsList token, page: the user's withdrawals, newest first. */
    static Object withdrawalsList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject row : rows("withdrawals")) {
            if (user.getString("uid").equals(row.getString("uid"))) {
                mine.add(row);
            }
        }
        sortNewest(mine, "create_time");
        JSONArray list = new JSONArray();
        for (JSONObject row : page(mine, req)) {
            list.add(obj("id", row.getString("id"), "reason", text(row, "reason"), "status", row.getString("status"),
                    "money", money(number(row, "money")), "update_time", row.getLongValue("update_time")));
        }
        return ok(obj("list", list, "sum", pages(mine.size())));
    }

    // ---------------------------------------------------------------- bank cards (O11, O12)

    /** bankList token, page: the user's bank cards in the order added, numbers masked but the last 4 digits. */
    static Object bankList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> cards = new ArrayList<>();
        for (JSONObject row : rows("bankCards")) {
            if (user.getString("uid").equals(row.getString("uid"))) {
                cards.add(row);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : page(cards, req)) {
            String number = row.getString("bank_number");
            list.add(obj("bank_id", row.getString("bank_id"), "bank_name", text(row, "bank_name"),
                    "bank_number", "**** **** **** " + number.substring(number.length() - 4)));
        }
        return ok(list);
    }

    /** bankDel token, id: removes one of the user's bank cards. */
    static Object bankDel(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject card = find("bankCards", "bank_id", req.param("id"));
        if (card == null || !user.getString("uid").equals(card.getString("uid"))) {
            return reply("400", "银行卡不存在", "");
        }
        table("bankCards").remove(card);
        return reply("200", "删除成功", "");
    }

    /** checkBank bank_number: the bank of a valid card number, by the longest matching prefix in bankBins. */
    static Object checkBank(Req req) {
        String bank = bankName(req.param("bank_number"));
        if (bank == null) {
            return reply("400", "未查询到所属银行", "");
        }
        return ok(bank);
    }

    /**
     * bankAdd token, bank_number, user_name, phone, code [, bank_name]: adds a bank card when the
     * phone is the user's own, the SMS code is the one last sent to it (getSmsCode), and the number
     * is a valid card number the user has not added yet. The bank name, when not sent, is looked up.
     */
    static Object bankAdd(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String phone = req.param("phone");
        if (!phone.equals(user.getString("phone"))) {
            return reply("400", "请使用登录手机号验证", "");
        }
        JSONObject sms = find("smsCodes", "mobile", phone);
        if (sms == null || req.param("code").isEmpty() || !req.param("code").equals(sms.getString("code"))) {
            return reply("400", "验证码错误", "");
        }
        String number = req.param("bank_number").replace(" ", "");
        if (!luhn(number)) {
            return reply("400", "请填写正确的银行卡号", "");
        }
        if (req.param("user_name").trim().isEmpty()) {
            return reply("400", "请输入持卡人姓名", "");
        }
        for (JSONObject row : rows("bankCards")) {
            if (user.getString("uid").equals(row.getString("uid")) && number.equals(row.getString("bank_number"))) {
                return reply("400", "该银行卡已添加", "");
            }
        }
        String bank = req.param("bank_name");
        if (bank.isEmpty()) {
            bank = bankName(number);
        }
        table("bankCards").add(obj("bank_id", BackendServer.nextId("bankCards", "bank_id"),
                "uid", user.getString("uid"), "bank_name", bank == null ? "银行卡" : bank, "bank_number", number,
                "user_name", req.param("user_name").trim(), "create_time", now()));
        table("smsCodes").remove(sms);
        return reply("200", "添加成功", "");
    }

    // ---------------------------------------------------------------- my projects

    /**
     * myProbjectList token, page: the names of the projects the user has claimed on their cards
     * (cards and cardProjects of the card bag) and can still book (is_use "1"); "204" when none.
     */
    static Object myProbjectList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        Set<String> names = new LinkedHashSet<>();
        for (JSONObject project : rows("cardProjects")) {
            JSONObject card = find("cards", "c_id", project.getString("cid"));
            if (card != null && uid.equals(card.getString("uid")) && uid.equals(project.getString("get_user_id"))
                    && "1".equals(project.getString("is_use"))) {
                names.add(project.getString("project_name"));
            }
        }
        List<String> pageNames = page(new ArrayList<>(names), req);
        if (pageNames.isEmpty()) {
            return reply("204", "暂无项目", new JSONArray());
        }
        return ok(pageNames);
    }

    // ---------------------------------------------------------------- pages and settings (P1, P3, P4, P7)

    /**
     * webPage/NAME and document/NAME (or name=NAME): the page of that name in the table documents (shared
     * with WalletApi: loginprotocol, useprotocol, aboutus, recharge, inviterules, homeproject, jiance
     * ...), as HTML. spreadAbout/ is the page spreadAbout.
     */
    static Object webPage(Req req) {
        return WalletApi.document(req.rest.isEmpty() ? req.param("name") : req.rest);
    }

    /**
     * ModifyLoginPwd token, oldpwd, newpwd, qnewpwd: sets the new password (8 to 16 characters,
     * both entries the same) when the old one is right. Old style envelope: "1" done, "400" refused.
     */
    static Object modifyLoginPwd(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return reloginOld();
        }
        String newpwd = req.param("newpwd");
        if (!req.param("oldpwd").equals(user.getString("password"))) {
            return old("400", "原密码错误");
        }
        if (newpwd.length() < 8 || newpwd.length() > 16) {
            return old("400", "密码为8-16位");
        }
        if (!newpwd.equals(req.param("qnewpwd"))) {
            return old("400", "两次密码不一致");
        }
        user.put("password", newpwd);
        return old("1", "修改成功");
    }

    /** feedback token, content, utype: stores the user's feedback. */
    static Object feedback(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String content = req.param("content").trim();
        if (content.isEmpty()) {
            return reply("400", "请输入反馈内容", "");
        }
        table("feedbacks").add(obj("id", BackendServer.nextId("feedbacks", "id"), "uid", user.getString("uid"),
                "content", content, "utype", req.param("utype"), "create_time", now()));
        return reply("200", "反馈成功，感谢您的建议", "");
    }

    /**
     * Version_Update [token]: the highest version in appVersions with its APK path and description
     * (the app compares it with its own versionName).
     */
    static Object versionUpdate(Req req) {
        JSONObject latest = null;
        for (JSONObject row : rows("appVersions")) {
            if (latest == null || compareVersions(row.getString("version"), latest.getString("version")) > 0) {
                latest = row;
            }
        }
        if (latest == null) {
            return reply("204", "暂无版本信息", "");
        }
        return ok(obj("version", latest.getString("version"), "path", text(latest, "path"),
                "describe", text(latest, "describe")));
    }

    // ---------------------------------------------------------------- helpers

    /** The users uid invited (invites.uid = uid), as client rows {uid, nickname, avatar, level "1", create_time}. */
    private static List<JSONObject> levelOne(String uid) {
        return invitees(uid, "1");
    }

    /** The users invited by the users uid invited, as client rows of level "2". */
    private static List<JSONObject> levelTwo(String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject one : levelOne(uid)) {
            list.addAll(invitees(one.getString("uid"), "2"));
        }
        return list;
    }

    private static List<JSONObject> invitees(String uid, String level) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject invite : rows("invites")) {
            if (!uid.equals(invite.getString("uid"))) {
                continue;
            }
            JSONObject invitee = find("users", "uid", invite.getString("inviteeUid"));
            if (invitee != null) {
                list.add(obj("uid", invitee.getString("uid"), "nickname", text(invitee, "nickname"),
                        "avatar", text(invitee, "avatar"), "level", level,
                        "create_time", invite.getLongValue("create_time")));
            }
        }
        return list;
    }

    /**
     * The promotion rows of a distributor: one per goods line, with a commission (benefitGoods), of
     * each order (not cancelled) of a level-1 client. order_status maps the shop's orderStatus: 1
     * unpaid to "0", 4 refunding to "2", 5 refunded to "3", the others (paid) to "1"; settled when
     * the order is completed (6, 7, 10).
     */
    private static List<JSONObject> promotions(String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject client : levelOne(uid)) {
            for (JSONObject order : rows("orders")) {
                String shopStatus = text(order, "orderStatus");
                JSONArray goods = order.getJSONArray("goods");
                if (!client.getString("uid").equals(order.getString("uid")) || "0".equals(shopStatus) || goods == null) {
                    continue;
                }
                for (int i = 0; i < goods.size(); i++) {
                    JSONObject line = goods.getJSONObject(i);
                    JSONObject benefit = find("benefitGoods", "goods_id", line.getString("id"));
                    if (benefit == null) {
                        continue;
                    }
                    double rate = number(benefit, "commission_sysconfig");
                    double amount = number(line, "price") * Math.max(1, line.getIntValue("buy_num"));
                    JSONObject row = obj("order_id", order.getString("orderId"), "nickname", client.getString("nickname"),
                            "avatar", client.getString("avatar"), "create_time", order.getLongValue("addTime"),
                            "good_title", text(line, "title"), "thumbnail", text(line, "thumbnail"),
                            "rate", rate, "commission", amount * rate / 100, "order_status", promotionStatus(shopStatus));
                    row.put("settled", "6".equals(shopStatus) || "7".equals(shopStatus) || "10".equals(shopStatus));
                    list.add(row);
                }
            }
        }
        return list;
    }

    private static String promotionStatus(String shopStatus) {
        if ("1".equals(shopStatus)) {
            return "0";
        }
        if ("4".equals(shopStatus)) {
            return "2";
        }
        if ("5".equals(shopStatus)) {
            return "3";
        }
        return "1";
    }

    /** How many of a goods were sold in paid orders (not unpaid, cancelled, refunding or refunded). */
    private static int sales(String goodsId) {
        int sold = 0;
        for (JSONObject order : rows("orders")) {
            JSONArray goods = order.getJSONArray("goods");
            if (goods == null || !"1".equals(promotionStatus(text(order, "orderStatus"))) || "0".equals(order.getString("orderStatus"))) {
                continue;
            }
            for (int i = 0; i < goods.size(); i++) {
                JSONObject line = goods.getJSONObject(i);
                if (goodsId.equals(line.getString("id"))) {
                    sold += Math.max(1, line.getIntValue("buy_num"));
                }
            }
        }
        return sold;
    }

    /** The income records: the commission of the settled promotion rows {type "1", reason, money1, create_time}. */
    private static List<JSONObject> income(String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : promotions(uid)) {
            if (row.getBooleanValue("settled")) {
                list.add(obj("type", "1", "reason", "推广佣金：" + row.getString("good_title"),
                        "money1", money(row.getDoubleValue("commission")), "create_time", row.getLongValue("create_time")));
            }
        }
        return list;
    }

    private static double totalIncome(String uid) {
        double total = 0;
        for (JSONObject row : income(uid)) {
            total += number(row, "money1");
        }
        return total;
    }

    /** Income less the withdrawals in review ("1") or paid ("2"); rejected ones ("3") count back. */
    private static double useMoney(String uid) {
        double left = totalIncome(uid);
        for (JSONObject row : rows("withdrawals")) {
            String status = row.getString("status");
            if (uid.equals(row.getString("uid")) && ("1".equals(status) || "2".equals(status))) {
                left -= number(row, "money");
            }
        }
        return Math.max(0, left);
    }

    private static String bankName(String number) {
        if (!luhn(number)) {
            return null;
        }
        String bank = null;
        int best = 0;
        for (JSONObject row : rows("bankBins")) {
            String bin = row.getString("bin");
            if (bin != null && number.startsWith(bin) && bin.length() > best) {
                best = bin.length();
                bank = row.getString("bank_name");
            }
        }
        return bank;
    }

    /** 15 to 19 digits with a right Luhn check digit. */
    private static boolean luhn(String number) {
        if (number == null || !number.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = number.length() - 1, j = 0; i >= 0; i--, j++) {
            int k = number.charAt(i) - '0';
            if (j % 2 == 1) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            sum += k;
        }
        return sum % 10 == 0;
    }

    /** An 18-digit ID card number (the last may be X) with a right check digit and a past birth date. */
    private static boolean idCardValid(String card) {
        if (!card.matches("\\d{17}[\\dX]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            if (format.parse(card.substring(6, 14)).getTime() > System.currentTimeMillis()) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int[] power = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * power[i];
        }
        return card.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    /** Compares dotted version numbers part by part as numbers ("1.10.0" is above "1.9.0"). */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parseInt(pa[i]) : 0;
            int y = i < pb.length ? parseInt(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The rows of the requested page (param page, from 1). */
    private static <T> List<T> page(List<T> all, Req req) {
        int page = Math.max(1, parseInt(req.param("page")));
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The number of pages n rows take (0 for none). */
    private static int pages(int n) {
        return (n + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static void sortNewest(List<JSONObject> list, final String key) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.getLongValue(key), a.getLongValue(key));
            }
        });
    }

    private static String text(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null ? "" : value;
    }

    private static double number(JSONObject row, String key) {
        try {
            return Double.parseDouble(text(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** Now, in seconds since 1970. */
    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
