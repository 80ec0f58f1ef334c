// Stand-in for the PolyBeauty backend, order endpoints (jobs E1-E10): my orders (all, unpaid,
// finished), order details, paying a pending order (answers the payment request for the
// Alipay/WeChat billing stand-ins; the order stays unpaid), cancelling, confirming receipt,
// refunds and their progress, goods reviews (with photos) and the multi-goods evaluation.
// Table orders (placed by ShopApi): {orderId, orderCode, uid, type ("1" goods order), orderType,
// buyType (1 goods, 2 project), goods [{id, title, thumbnail, modelId, name (spec), price,
// original_price, buy_num, tel, is_evaluate}], goodsMoney, freightPrice, couponId, couponPrice,
// integral, integralPrice, orderAmount, payMode, payType, orderStatus (0 cancelled, 1 unpaid,
// 3 paid, 4 refunding, 5 refunded, 6/10 finished, 7 evaluated, 8 sent, 9 to send, 11 booked),
// addTime (seconds), receiver, receiverPhone, receiverAddress, is_express, express, express_long,
// tracking_name, tracking_number, shippingStatus, projectId, projectName, is_make, projectCode,
// projectLastNum, projectCodeList [{useTime, storeName}], refund {reason, people, phone, longst,
// statusBefore, steps [{detaisl, details_time}]}, expressScore, expressLongScore (the delivery
// rating: the lists answer is_express "1" with them as express / express_long once it is given)}.
// Also: goodsEvaluates (reviews, read by ShopApi), refundReasons {reason}, refundReminders {text}.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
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
import static server.ShopApi.date;
import static server.ShopApi.decimal;
import static server.ShopApi.now;
import static server.ShopApi.text;
import static server.ShopApi.userRow;
import static server.ShopApi.userRows;

final class OrderApi {

    private OrderApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("userOrderList", OrderApi::userOrderList);
        routes.put("userOrderInfo", OrderApi::userOrderInfo);
        routes.put("orderNoPay", OrderApi::orderNoPay);
        routes.put("cancelOrder", OrderApi::cancelOrder);
        routes.put("sureOrder", OrderApi::sureOrder);
        routes.put("goodsRefund", OrderApi::goodsRefund);
        routes.put("goodsRefund1", OrderApi::goodsRefund1);
        routes.put("refundLong", OrderApi::refundLong);
        routes.put("orderEvaluate", OrderApi::orderEvaluate);
        routes.put("goodsScore", OrderApi::goodsScore);
        routes.put("scoreOne", OrderApi::scoreOne);
    }

    /**
     * userOrderList token, page, orderType ("0" all, "1" unpaid, "2" finished): the user's orders,
     * newest first, 10 a page; cancelled orders are left out.
     */
    static Object userOrderList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String kind = text(req.param("orderType"), "0");
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject o : userRows("orders", user.getString("uid"))) {
            String status = text(o.getString("orderStatus"), "1");
            boolean wanted = "1".equals(kind) ? "1".equals(status)
                    : "2".equals(kind) ? "6".equals(status) || "7".equals(status) || "10".equals(status)
                    : true;
            if (!"0".equals(status) && wanted) {
                orders.add(o);
            }
        }
        Collections.sort(orders, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int byTime = Long.compare(ShopApi.toLong(b.getString("addTime")), ShopApi.toLong(a.getString("addTime")));
                return byTime != 0 ? byTime : Long.compare(ShopApi.toLong(b.getString("orderId")), ShopApi.toLong(a.getString("orderId")));
            }
        });
        JSONArray list = new JSONArray();
        for (JSONObject o : ShopApi.page(orders, req.param("page"))) {
            list.add(listInfo(o));
        }
        return ok(obj("totalPage", ShopApi.totalPage(orders.size()), "list", list));
    }

    /** userOrderInfo token, orderType, orderId: the user's order in full. */
    static Object userOrderInfo(Req req) {
        JSONObject o = order(req, "orderId");
        if (o == null) {
            return noOrder(req);
        }
        JSONObject first = firstItem(o);
        JSONArray goodsinfos = new JSONArray();
        int payNum = 0;
        for (Object i : items(o)) {
            JSONObject item = (JSONObject) i;
            payNum += item.getIntValue("buy_num");
            goodsinfos.add(obj("id", item.getString("id"), "title", item.getString("title"), "thumbnail", item.getString("thumbnail"),
                    "name", item.getString("name"), "price", item.getString("price"), "buy_num", item.getIntValue("buy_num"),
                    "is_evaluate", text(item.getString("is_evaluate"), "0")));
        }
        JSONObject data = obj("orderId", o.getString("orderId"), "orderCode", o.getString("orderCode"),
                "orderStatus", o.getString("orderStatus"), "orderType", o.getString("orderType"),
                "godosBuyType", o.getString("buyType"), "goodsId", first.getString("id"),
                "goodsTitle", first.getString("title"), "goodsThumbnail", first.getString("thumbnail"),
                "goodsPrice", first.getString("price"), "goodsZprice", text(o.getString("goodsMoney"), "0.00"),
                "goodsOriginalPrice", text(o.getString("goodsMoney"), "0.00"),
                "payAmount", o.getString("orderAmount"), "orderAmount", o.getString("orderAmount"),
                "freightPrice", text(o.getString("freightPrice"), "0.00"), "couponPrice", text(o.getString("couponPrice"), "0.00"),
                "integralPrice", text(o.getString("integralPrice"), "0.00"), "payType", text(o.getString("payType"), "2"),
                "payNum", String.valueOf(payNum), "receiver", text(o.getString("receiver"), ""),
                "receiverPhone", text(o.getString("receiverPhone"), ""), "receiverAddress", text(o.getString("receiverAddress"), ""),
                "tracking_name", text(o.getString("tracking_name"), ""), "trackingNumber", text(o.getString("tracking_number"), ""),
                "tracking_number", text(o.getString("tracking_number"), ""),
                "shippingStatus", text(o.getString("shippingStatus"), "8".equals(o.getString("orderStatus")) ? "2" : "1"),
                "is_refund", refundable(o) ? "1" : "2", "is_make", text(o.getString("is_make"), "0"),
                "projectId", text(o.getString("projectId"), ""), "projectName", text(o.getString("projectName"), ""),
                "projectCode", text(o.getString("projectCode"), ""), "projectLastNum", text(o.getString("projectLastNum"), "0"),
                "projectCodeList", o.getJSONArray("projectCodeList") == null ? new JSONArray() : o.getJSONArray("projectCodeList"),
                "modeName", text(first.getString("name"), first.getString("title")), "telephone", text(first.getString("tel"), ""),
                "addTime", date(o.getString("addTime"), "yyyy-MM-dd HH:mm:ss"), "goodsinfos", goodsinfos,
                "is_express", o.getString("expressScore") == null ? "2" : "1", "express", text(o.getString("expressScore"), ""),
                "express_long", text(o.getString("expressLongScore"), ""));
        return ok(data);
    }

    /**
     * orderNoPay token, orderId, payType (1 Alipay, 2 WeChat) [, orderType]: the payment request for
     * an unpaid order. The order stays unpaid: only a real payment could change that.
     */
    static Object orderNoPay(Req req) {
        JSONObject o = order(req, "orderId");
        if (o == null) {
            return noOrder(req);
        }
        if (!"1".equals(o.getString("orderStatus"))) {
            return reply("400", "该订单不是待支付订单", "");
        }
        String payType = req.param("payType");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return reply("400", "请选择支付方式", "");
        }
        o.put("payType", payType);
        return ok(obj("orderId", o.getString("orderId"), "payType", payType, "payRes", ShopApi.payRes(o, payType)));
    }

    /** cancelOrder token, orderId: cancels an unpaid order and gives back its stock, coupon and points. */
    static Object cancelOrder(Req req) {
        JSONObject o = order(req, "orderId");
        if (o == null) {
            return noOrder(req);
        }
        if (!"1".equals(o.getString("orderStatus"))) {
            return reply("400", "该订单不能取消", "");
        }
        o.put("orderStatus", "0");
        ShopApi.giveBack(o);
        return reply("200", "订单取消成功", "");
    }

    /** sureOrder token, orderId: a sent order (or a paid project) is received: finished (6). */
    static Object sureOrder(Req req) {
        JSONObject o = order(req, "orderId");
        if (o == null) {
            return noOrder(req);
        }
        String status = o.getString("orderStatus");
        if (!"8".equals(status) && !("3".equals(status) && "2".equals(o.getString("buyType")))) {
            return reply("400", "该订单不能确认收货", "");
        }
        o.put("orderStatus", "6");
        o.put("shippingStatus", "2");
        return reply("200", "确认收货成功", "");
    }

    /** goodsRefund token, orderid: what the refund form shows for a refundable order. */
    static Object goodsRefund(Req req) {
        return refund(req, false);
    }

    /** goodsRefund1 token, orderid, refund_reason, refund_people, refund_phone: applies for the refund; the order is refunding (4). */
    static Object goodsRefund1(Req req) {
        return refund(req, true);
    }

    private static Object refund(Req req, boolean apply) {
        JSONObject o = order(req, "orderid");
        if (o == null) {
            return noOrder(req);
        }
        if (!refundable(o)) {
            return reply("400", "该订单不能申请退款", "");
        }
        if (!apply) {
            JSONObject user = req.user();
            JSONArray reminder = new JSONArray();
            for (JSONObject r : rows("refundReminders")) {
                reminder.add(r.getString("text"));
            }
            JSONArray reasons = new JSONArray();
            for (JSONObject r : rows("refundReasons")) {
                reasons.add(r.getString("reason"));
            }
            return ok(obj("reminder", reminder, "refund_reason", reasons,
                    "refund_people", text(o.getString("receiver"), text(user.getString("nickname"), "")),
                    "refund_phone", text(o.getString("receiverPhone"), text(user.getString("phone"), ""))));
        }
        if (req.param("refund_people").trim().isEmpty()) {
            return reply("400", "请输入退款联系人", "");
        }
        if (req.param("refund_phone").trim().isEmpty()) {
            return reply("400", "请输入退款联系方式", "");
        }
        JSONArray steps = new JSONArray();
        steps.add(obj("detaisl", "退款申请已提交，等待商家审核", "details_time", String.valueOf(now())));
        o.put("refund", obj("reason", req.param("refund_reason").trim(), "people", req.param("refund_people").trim(),
                "phone", req.param("refund_phone").trim(), "longst", "待审核", "statusBefore", o.getString("orderStatus"),
                "steps", steps));
        o.put("orderStatus", "4");
        return reply("200", "退款申请已提交", "");
    }

    /** refundLong token, orderid: the order's refund: reason, progress ("long") and its steps. */
    static Object refundLong(Req req) {
        JSONObject o = order(req, "orderid");
        if (o == null || o.getJSONObject("refund") == null) {
            return req.user() == null ? relogin() : reply("400", "该订单没有退款记录", "");
        }
        JSONObject refund = o.getJSONObject("refund");
        return ok(obj("orderCode", o.getString("orderCode"), "long", refund.getString("longst"),
                "refund_reason", refund.getString("reason"), "tt", refund.getJSONArray("steps")));
    }

    /**
     * orderEvaluate token, orderId, score, content [, content_img]: reviews (with the photos) every
     * goods of a finished order not reviewed yet; the order is then evaluated (7).
     */
    static Object orderEvaluate(Req req) {
        JSONObject o = order(req, "orderId");
        if (o == null) {
            return noOrder(req);
        }
        if (!evaluable(o)) {
            return reply("400", "该订单不能评价", "");
        }
        if (req.param("content").trim().isEmpty()) {
            return reply("400", "请输入评价内容", "");
        }
        int reviewed = 0;
        for (Object i : items(o)) {
            JSONObject item = (JSONObject) i;
            if (!"1".equals(item.getString("is_evaluate"))) {
                addReview(o, item, req.param("score"), req.param("content").trim(), req.param("content_img"));
                reviewed++;
            }
        }
        if (reviewed == 0) {
            return reply("400", "该订单已评价", "");
        }
        finishEvaluation(o);
        return reply("200", "评价成功", "");
    }

    /**
     * goodsScore token, order_id, goods_id, score, content, express, express_long: reviews one goods
     * of a finished order (when goods_id is given) and/or rates the delivery; when every goods is
     * reviewed the order is evaluated (7).
     */
    static Object goodsScore(Req req) {
        JSONObject o = order(req, "order_id");
        if (o == null) {
            return noOrder(req);
        }
        if (!evaluable(o)) {
            return reply("400", "该订单不能评价", "");
        }
        String goodsId = req.param("goods_id");
        if (!goodsId.isEmpty()) {
            JSONObject item = null;
            for (Object i : items(o)) {
                if (goodsId.equals(((JSONObject) i).getString("id"))) {
                    item = (JSONObject) i;
                }
            }
            if (item == null) {
                return reply("400", "订单中没有该商品", "");
            }
            if ("1".equals(item.getString("is_evaluate"))) {
                return reply("400", "该商品已评价", "");
            }
            if (req.param("content").trim().isEmpty()) {
                return reply("400", "请输入评价内容", "");
            }
            addReview(o, item, req.param("score"), req.param("content").trim(), "");
        } else if (req.param("express").isEmpty() && req.param("express_long").isEmpty()) {
            return reply("400", "请选择评价的商品", "");
        }
        if (!req.param("express").isEmpty()) {
            o.put("expressScore", req.param("express"));
        }
        if (!req.param("express_long").isEmpty()) {
            o.put("expressLongScore", req.param("express_long"));
        }
        finishEvaluation(o);
        return reply("200", "评价成功", "");
    }

    /** scoreOne token, orderid, goodsid: the user's review of that goods in that order. */
    static Object scoreOne(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        for (JSONObject r : rows("goodsEvaluates")) {
            if (user.getString("uid").equals(r.getString("uid")) && req.param("orderid").equals(r.getString("orderId"))
                    && req.param("goodsid").equals(r.getString("goodsId"))) {
                return ok(obj("score", r.getString("score"), "content", r.getString("content"),
                        "content_img", text(r.getString("content_img"), "")));
            }
        }
        return reply("400", "暂无评价", "");
    }

    // ---------------------------------------------------------------- helpers

    /** The request's user's order (named by param), or null; cancelled orders are gone. */
    private static JSONObject order(Req req, String param) {
        JSONObject user = req.user();
        if (user == null) {
            return null;
        }
        JSONObject o = userRow("orders", user.getString("uid"), req.param(param));
        return o == null || "0".equals(o.getString("orderStatus")) ? null : o;
    }

    /** The answer when order(req, ...) finds none: re-login without a user, else no such order. */
    private static Object noOrder(Req req) {
        return req.user() == null ? relogin() : reply("400", "不存在该订单", "");
    }

    private static JSONArray items(JSONObject o) {
        JSONArray goods = o.getJSONArray("goods");
        return goods == null ? new JSONArray() : goods;
    }

    private static JSONObject firstItem(JSONObject o) {
        JSONArray goods = items(o);
        return goods.isEmpty() ? new JSONObject() : goods.getJSONObject(0);
    }

    /** Paid and not yet received or finished, with money paid: 3 (paid project), 9 (to send), 8 (sent). */
    private static boolean refundable(JSONObject o) {
        String status = o.getString("orderStatus");
        return ("3".equals(status) || "8".equals(status) || "9".equals(status)) && decimal(o.getString("orderAmount")).signum() > 0;
    }

    /** Finished (6, 10), or a paid project (3). */
    private static boolean evaluable(JSONObject o) {
        String status = o.getString("orderStatus");
        return "6".equals(status) || "10".equals(status) || ("3".equals(status) && "2".equals(o.getString("buyType")));
    }

    private static void addReview(JSONObject o, JSONObject item, String score, String content, String images) {
        BigDecimal stars = decimal(score);
        if (stars.signum() <= 0 || stars.compareTo(BigDecimal.valueOf(5)) > 0) {
            stars = BigDecimal.valueOf(5);
        }
        table("goodsEvaluates").add(obj("id", BackendServer.nextId("goodsEvaluates", "id"), "goodsId", item.getString("id"),
                "orderId", o.getString("orderId"), "uid", o.getString("uid"), "score", stars.stripTrailingZeros().toPlainString(),
                "content", content, "content_img", text(images, ""), "addtime", String.valueOf(now())));
        item.put("is_evaluate", "1");
    }

    /** A finished order whose goods are all reviewed is evaluated (7). */
    private static void finishEvaluation(JSONObject o) {
        for (Object i : items(o)) {
            if (!"1".equals(((JSONObject) i).getString("is_evaluate"))) {
                return;
            }
        }
        o.put("orderStatus", "7");
    }

    /** One order as the order list shows it. */
    private static JSONObject listInfo(JSONObject o) {
        if (!"1".equals(text(o.getString("type"), "1"))) {
            JSONObject other = o.clone();
            other.remove("uid");
            return other;
        }
        JSONObject first = firstItem(o);
        JSONArray goodsinfo = new JSONArray();
        JSONArray imgarr = new JSONArray();
        int payNum = 0;
        for (Object i : items(o)) {
            JSONObject item = (JSONObject) i;
            payNum += item.getIntValue("buy_num");
            goodsinfo.add(obj("id", item.getString("id"), "title", item.getString("title"),
                    "thumbnail", item.getString("thumbnail"), "is_evaluate", text(item.getString("is_evaluate"), "0")));
            imgarr.add(text(item.getString("thumbnail"), ""));
        }
        return obj("type", "1", "orderId", o.getString("orderId"), "orderCode", o.getString("orderCode"),
                "orderType", o.getString("orderType"), "orderStatus", o.getString("orderStatus"), "buyType", o.getString("buyType"),
                "goodsId", first.getString("id"), "goodsTitle", first.getString("title"), "goodsThumbnail", first.getString("thumbnail"),
                "orderAmount", o.getString("orderAmount"), "goodsOriginalPrice", text(o.getString("goodsMoney"), "0.00"),
                "originalPrice", text(o.getString("goodsMoney"), "0.00"), "payNum", payNum,
                "is_make", text(o.getString("is_make"), "0"), "projectId", text(o.getString("projectId"), ""),
                "addTime", date(o.getString("addTime"), "yyyy-MM-dd HH:mm:ss"), "goodsinfo", goodsinfo, "imgarr", imgarr,
                "is_express", o.getString("expressScore") == null ? "2" : "1", "express", text(o.getString("expressScore"), ""),
                "express_long", text(o.getString("expressLongScore"), ""));
    }
}
