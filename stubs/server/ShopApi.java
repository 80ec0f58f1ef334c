// Stand-in for the PolyBeauty backend, shop mall endpoints (jobs D1-D12): mall home (banners,
// categories, theme rows), goods by category and theme, goods details (and its web description
// page), goods reviews, the cart, delivery addresses, coupons, and checkout: buy now and cart
// checkout create orders. The payment step only answers a payment request (payRes) for the
// Alipay/WeChat billing stand-ins; it never marks an order paid. An order with nothing to pay
// (free goods) is placed as paid at once.
// Tables: shopBanners {id, pic}, shopClasses {id, pid ("0" top level), name, pic},
// goods {id, classId, title, f_title, price, original_price, deposit ("1" allows a deposit),
// deposit_price, freight ("1" charges freight_price), freight_price, num (stock), thumbnail, wid_img,
// img [], label [], tel, buyType (1 goods sent by post, 2 a project used in store), projectId,
// projectName, state, content (HTML), model [{id, name, price, stock}]},
// goodsThemes {id, title, img, hotGoodsId, goodsIds []}, goodsEvaluates {id, goodsId, orderId, uid,
// score, content, content_img, addtime (seconds)}, carts {id, uid, good_id, model, num, update_time},
// addresses {id, uid, name, phone, city, address, defaults ("1" default)}, coupons {id, uid,
// coupon_name, parvalue (money off), full (least spend), goods_rule (goods ids, "" any), valid_time
// (expiry in seconds, "" never), status ("1" unused, "2" used), details}, orders (see OrderApi),
// collections {uid, type ("4" goods), id}. User fields read: integral (points; 1 point = 1 yuan off),
// nickname, avatar, phone.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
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
import static server.BackendServer.relogin;
import static server.BackendServer.reply;
import static server.BackendServer.rows;
import static server.BackendServer.table;

final class ShopApi {

    static final int PAGE_SIZE = 10;

    private ShopApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("shopBanner", ShopApi::shopBanner);
        routes.put("shopClass", ShopApi::shopClass);
        routes.put("goodsTheme", ShopApi::goodsTheme);
        routes.put("shopindexClass", ShopApi::shopindexClass);
        routes.put("goodsList", ShopApi::goodsList);
        routes.put("goodsThemeInfo", ShopApi::goodsThemeInfo);
        routes.put("goodsIndex", ShopApi::goodsIndex);
        routes.put("goodsDetails", ShopApi::goodsDetails);
        routes.put("buildInvitation", ShopApi::buildInvitation);
        routes.put("goodsEvaluate", ShopApi::goodsEvaluate);
        routes.put("addCar", ShopApi::addCar);
        routes.put("MyCar", ShopApi::myCar);
        routes.put("saveCar", ShopApi::saveCar);
        routes.put("orderAddress", ShopApi::orderAddress);
        routes.put("AddressOperating", ShopApi::addressOperating);
        routes.put("addAddress", ShopApi::addAddress);
        routes.put("editAddress", ShopApi::editAddress);
        routes.put("goodsCoupon", ShopApi::goodsCoupon);
        routes.put("carCoupon", ShopApi::goodsCoupon);
        routes.put("getUserOrder", ShopApi::getUserOrder);
        routes.put("carList", ShopApi::carList);
        routes.put("postOrder", ShopApi::postOrder);
        routes.put("buyCar", ShopApi::buyCar);
    }

    // ---------------------------------------------------------------- mall home, lists

    /** shopBanner token: the banner pictures. */
    static Object shopBanner(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONArray data = new JSONArray();
        for (JSONObject banner : rows("shopBanners")) {
            data.add(obj("pic", banner.getString("pic")));
        }
        return ok(data);
    }

    /** shopClass token: the top-level categories. */
    static Object shopClass(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONArray data = new JSONArray();
        for (JSONObject c : rows("shopClasses")) {
            if ("0".equals(c.getString("pid"))) {
                data.add(obj("id", c.getString("id"), "name", c.getString("name"), "pic", c.getString("pic")));
            }
        }
        return ok(data);
    }

    /** goodsTheme token: each theme as a row of its id, title, featured goods and goods. */
    static Object goodsTheme(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONArray data = new JSONArray();
        for (JSONObject theme : rows("goodsThemes")) {
            JSONObject hotGoods = find("goods", "id", theme.getString("hotGoodsId"));
            JSONObject hot = null;
            if (hotGoods != null) {
                hot = obj("id", hotGoods.getString("id"), "title", hotGoods.getString("title"),
                        "f_title", hotGoods.getString("f_title"), "wid_img", hotGoods.getString("wid_img"),
                        "price", hotGoods.getString("price"), "original_price", hotGoods.getString("original_price"),
                        "state", hotGoods.getString("state"));
            }
            JSONArray goods = new JSONArray();
            for (JSONObject g : themeGoods(theme)) {
                goods.add(obj("id", g.getString("id"), "title", g.getString("title"), "f_title", g.getString("f_title"),
                        "thumbnail", g.getString("thumbnail"), "price", g.getString("price"),
                        "original_price", g.getString("original_price"), "state", g.getString("state")));
            }
            data.add(obj("id", theme.getString("id"), "title", theme.getString("title"), "hot", hot, "goods", goods));
        }
        return ok(data);
    }

    /** shopindexClass token, classId: the category's sub-categories; 204 when it has none. */
    static Object shopindexClass(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONArray data = new JSONArray();
        for (JSONObject c : rows("shopClasses")) {
            if (req.param("classId").equals(c.getString("pid"))) {
                data.add(obj("id", c.getString("id"), "name", c.getString("name")));
            }
        }
        if (data.isEmpty()) {
            return reply("204", "暂无分类", "");
        }
        return ok(data);
    }

    /** goodsList token, classId, page: the goods of the category and of its sub-categories, 10 a page; 204 when it has none. */
    static Object goodsList(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        String classId = req.param("classId");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject g : rows("goods")) {
            JSONObject c = find("shopClasses", "id", g.getString("classId"));
            if (classId.equals(g.getString("classId")) || (c != null && classId.equals(c.getString("pid")))) {
                goods.add(g);
            }
        }
        if (goods.isEmpty()) {
            return reply("204", "暂无商品", "");
        }
        JSONArray list = new JSONArray();
        for (JSONObject g : page(goods, req.param("page"))) {
            list.add(goodsListInfo(g));
        }
        return ok(obj("totalPage", totalPage(goods.size()), "list", list));
    }

    /** goodsThemeInfo token, themeId: the theme's picture and goods. */
    static Object goodsThemeInfo(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONObject theme = find("goodsThemes", "id", req.param("themeId"));
        if (theme == null) {
            return reply("400", "不存在该主题", "");
        }
        JSONArray list = new JSONArray();
        for (JSONObject g : themeGoods(theme)) {
            list.add(goodsListInfo(g));
        }
        return ok(obj("img", theme.getString("img"), "list", list));
    }

    // ---------------------------------------------------------------- goods details, reviews

    /**
     * goodsIndex goodsId, invit, token: the goods with its specs, the latest review, whether the
     * user collected it, the user's cart count, and is_buyed (1 while the user may buy it: a free
     * goods can be had once).
     */
    static Object goodsIndex(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject g = find("goods", "id", req.param("goodsId"));
        if (g == null) {
            return reply("400", "不存在该商品", "");
        }
        String uid = user.getString("uid");
        List<JSONObject> reviews = reviews(g.getString("id"));
        JSONObject data = obj("id", g.getString("id"), "title", g.getString("title"), "f_title", g.getString("f_title"),
                "price", g.getString("price"), "original_price", g.getString("original_price"),
                "deposit", text(g.getString("deposit"), "0"), "deposit_price", text(g.getString("deposit_price"), "0.00"),
                "freight", text(g.getString("freight"), "0"), "freight_price", text(g.getString("freight_price"), "0.00"),
                "num", g.getIntValue("num"), "thumbnail", g.getString("thumbnail"), "img", g.getJSONArray("img"),
                "label", g.getJSONArray("label"), "tel", g.getString("tel"), "buyType", g.getIntValue("buyType"),
                "state", g.getString("state"), "model", g.getJSONArray("model") == null ? new JSONArray() : g.getJSONArray("model"),
                "collection", collected(uid, "4", g.getString("id")) ? "1" : "0",
                "evaluateNum", reviews.size(), "wEvaluate", !reviews.isEmpty(),
                "evaluate", reviews.isEmpty() ? null : evaluateData(reviews.get(0)),
                "invit_url", BackendServer.host() + "/api/goodsDetails/" + g.getString("id") + "?invit=" + uid,
                "carNum", cartCount(uid),
                "is_buyed", isFree(g) && hasOrderOf(uid, g.getString("id")) ? 0 : 1);
        return ok(data);
    }

    /** goodsDetails/ID: the goods' description page (HTML) for the details WebView. */
    static Object goodsDetails(Req req) {
        JSONObject g = find("goods", "id", req.rest);
        if (g == null) {
            return "<html><body><p>不存在该商品</p></body></html>";
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        html.append("<h3>").append(g.getString("title")).append("</h3>");
        html.append(text(g.getString("content"), ""));
        JSONArray imgs = g.getJSONArray("img");
        if (imgs != null) {
            for (Object img : imgs) {
                if (!String.valueOf(img).isEmpty()) {
                    html.append("<img style=\"width:100%\" src=\"").append(img).append("\"/>");
                }
            }
        }
        return html.append("</body></html>").toString();
    }

    /** buildInvitation token: the user's invitation code for sharing goods. */
    static Object buildInvitation(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        return ok(obj("invitation", "PB" + user.getString("uid")));
    }

    /** goodsEvaluate page, goodsId, token: the goods' reviews, newest first, 10 a page. */
    static Object goodsEvaluate(Req req) {
        if (req.user() == null) {
            return relogin();
        }
        JSONObject g = find("goods", "id", req.param("goodsId"));
        if (g == null) {
            return reply("400", "不存在该商品", "");
        }
        List<JSONObject> reviews = reviews(g.getString("id"));
        JSONArray list = new JSONArray();
        for (JSONObject r : page(reviews, req.param("page"))) {
            list.add(evaluateData(r));
        }
        return ok(obj("totalPage", totalPage(reviews.size()), "list", list));
    }

    // ---------------------------------------------------------------- cart

    /** addCar token, goodsId, number, model: adds to the user's cart row of that goods and spec, within the stock. */
    static Object addCar(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject g = find("goods", "id", req.param("goodsId"));
        if (g == null) {
            return reply("400", "不存在该商品", "");
        }
        if (g.getIntValue("buyType") != 1) {
            return reply("400", "该商品不能加入购物车", "");
        }
        int number = toInt(req.param("number"));
        if (number < 1) {
            return reply("400", "请选择商品数量", "");
        }
        String model = text(req.param("model"), "0");
        JSONObject spec = spec(g, model);
        if (!"0".equals(model) && spec == null) {
            return reply("400", "请选择商品规格", "");
        }
        String uid = user.getString("uid");
        JSONObject row = null;
        for (JSONObject c : rows("carts")) {
            if (uid.equals(c.getString("uid")) && g.getString("id").equals(c.getString("good_id")) && model.equals(c.getString("model"))) {
                row = c;
            }
        }
        int inCart = row == null ? 0 : row.getIntValue("num");
        if (inCart + number > stock(g, spec)) {
            return reply("400", "库存不足", "");
        }
        if (row == null) {
            row = obj("id", BackendServer.nextId("carts", "id"), "uid", uid, "good_id", g.getString("id"), "model", model, "num", 0);
            table("carts").add(row);
        }
        row.put("num", inCart + number);
        row.put("update_time", String.valueOf(now()));
        return reply("200", "加入购物车成功", obj("carNum", cartCount(uid)));
    }

    /** MyCar token: the user's cart rows, newest first. */
    static Object myCar(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONArray list = new JSONArray();
        List<JSONObject> carts = userRows("carts", user.getString("uid"));
        Collections.reverse(carts);
        for (JSONObject c : carts) {
            JSONObject g = find("goods", "id", c.getString("good_id"));
            if (g == null) {
                continue;
            }
            JSONObject spec = spec(g, c.getString("model"));
            list.add(obj("id", c.getString("id"), "good_id", g.getString("id"), "good_name", g.getString("title"),
                    "good_pic", g.getString("thumbnail"), "model_name", spec == null ? "" : spec.getString("name"),
                    "price", money(unitPrice(g, spec)), "stock", String.valueOf(stock(g, spec)),
                    "num", c.getIntValue("num"), "update_time", c.getString("update_time")));
        }
        return ok(obj("list", list));
    }

    /**
     * saveCar token, type: "del" removes the user's cart rows goods_id (cart ids, comma separated);
     * "save" sets the quantities goods_info ([{"id": goods id, "num": n}]) within the stock.
     */
    static Object saveCar(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        if ("del".equals(req.param("type"))) {
            List<String> ids = Arrays.asList(req.param("goods_id").split(","));
            for (JSONObject c : userRows("carts", uid)) {
                if (ids.contains(c.getString("id"))) {
                    table("carts").remove(c);
                }
            }
            return reply("200", "删除成功", "");
        }
        if ("save".equals(req.param("type"))) {
            JSONArray info;
            try {
                info = JSON.parseArray(req.param("goods_info"));
            } catch (RuntimeException notJson) {
                info = null;
            }
            if (info == null) {
                return reply("400", "保存失败", "");
            }
            for (Object o : info) {
                JSONObject item = (JSONObject) o;
                int num = item.getIntValue("num");
                for (JSONObject c : userRows("carts", uid)) {
                    if (item.getString("id").equals(c.getString("good_id"))) {
                        JSONObject g = find("goods", "id", c.getString("good_id"));
                        if (num < 1 || g == null || num > stock(g, spec(g, c.getString("model")))) {
                            return reply("400", "库存不足", "");
                        }
                    }
                }
            }
            for (Object o : info) {
                JSONObject item = (JSONObject) o;
                for (JSONObject c : userRows("carts", uid)) {
                    if (item.getString("id").equals(c.getString("good_id"))) {
                        c.put("num", item.getIntValue("num"));
                        c.put("update_time", String.valueOf(now()));
                    }
                }
            }
            return reply("200", "保存成功", "");
        }
        return reply("400", "操作有误", "");
    }

    // ---------------------------------------------------------------- addresses

    /** orderAddress page, token: the user's delivery addresses, the default first (one page). */
    static Object orderAddress(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONArray data = new JSONArray();
        if (toInt(req.param("page")) <= 1) {
            List<JSONObject> list = userRows("addresses", user.getString("uid"));
            JSONObject def = defaultAddress(user.getString("uid"));
            if (def != null) {
                list.remove(def);
                list.add(0, def);
            }
            for (JSONObject a : list) {
                data.add(obj("id", a.getString("id"), "name", a.getString("name"), "phone", a.getString("phone"),
                        "city", a.getString("city"), "address", a.getString("address"), "defaults", text(a.getString("defaults"), "0")));
            }
        }
        return ok(data);
    }

    /** AddressOperating type ("del" | "default"), token, addressId: deletes the address or makes it the default. */
    static Object addressOperating(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        JSONObject address = userRow("addresses", uid, req.param("addressId"));
        if (address == null) {
            return reply("400", "地址不存在", "");
        }
        if ("del".equals(req.param("type"))) {
            table("addresses").remove(address);
            List<JSONObject> left = userRows("addresses", uid);
            if ("1".equals(address.getString("defaults")) && !left.isEmpty()) {
                left.get(0).put("defaults", "1");
            }
            return reply("200", "删除成功", "");
        }
        if ("default".equals(req.param("type"))) {
            for (JSONObject a : userRows("addresses", uid)) {
                a.put("defaults", a == address ? "1" : "0");
            }
            return reply("200", "修改成功", "");
        }
        return reply("400", "操作有误", "");
    }

    /** addAddress name, phone, city, address, token: a new address (the default when it is the user's first). */
    static Object addAddress(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String error = addressError(req);
        if (error != null) {
            return reply("400", error, "");
        }
        String uid = user.getString("uid");
        JSONObject address = obj("id", BackendServer.nextId("addresses", "id"), "uid", uid,
                "defaults", userRows("addresses", uid).isEmpty() ? "1" : "0");
        fillAddress(address, req);
        table("addresses").add(address);
        return reply("200", "新增成功", obj("addressId", address.getString("id")));
    }

    /** editAddress name, phone, city, address, token, addressId: changes the user's address. */
    static Object editAddress(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject address = userRow("addresses", user.getString("uid"), req.param("addressId"));
        if (address == null) {
            return reply("400", "地址不存在", "");
        }
        String error = addressError(req);
        if (error != null) {
            return reply("400", error, "");
        }
        fillAddress(address, req);
        return reply("200", "修改成功", "");
    }

    // ---------------------------------------------------------------- coupons

    /**
     * goodsCoupon / carCoupon token, goodsId (comma separated for the cart), money: the user's
     * unused, unexpired coupons for those goods whose least spend the money reaches; 204 when none.
     */
    static Object goodsCoupon(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        List<JSONObject> coupons = usableCoupons(user.getString("uid"), Arrays.asList(req.param("goodsId").split(",")),
                decimal(req.param("money")));
        if (coupons.isEmpty()) {
            return reply("204", "暂无可用优惠券", "");
        }
        JSONArray data = new JSONArray();
        for (JSONObject c : coupons) {
            String validTime = text(c.getString("valid_time"), "");
            data.add(obj("id", c.getString("id"), "name", c.getString("coupon_name"), "money", c.getString("parvalue"),
                    "effectiveTime", validTime.isEmpty() ? "" : "有效期至" + date(validTime, "yyyy-MM-dd"),
                    "coupon_name", c.getString("coupon_name"), "parvalue", c.getString("parvalue"),
                    "valid_time", validTime, "status", c.getString("status"), "goods_rule", c.getString("goods_rule"),
                    "details", c.getString("details")));
        }
        return ok(data);
    }

    // ---------------------------------------------------------------- checkout

    /**
     * getUserOrder token, goodsId, modelId, num, deposit, invit_url, money: the user's points (all,
     * usable on money, their value), the number of coupons usable, and the default address.
     */
    static Object getUserOrder(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        JSONObject g = find("goods", "id", req.param("goodsId"));
        if (g == null) {
            return reply("400", "不存在该商品", "");
        }
        String uid = user.getString("uid");
        BigDecimal money = decimal(req.param("money"));
        int usable = usablePoints(user, money);
        JSONObject data = obj("integral", points(user), "kintegral", usable, "moneyIntegral", usable,
                "couponNum", usableCoupons(uid, Collections.singletonList(g.getString("id")), money).size());
        putAddress(data, uid);
        return ok(data);
    }

    /** carList token, carId, money: as getUserOrder for the chosen cart rows, with their freight. */
    static Object carList(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        List<JSONObject> carts = cartRows(uid, req.param("carId"));
        if (carts.isEmpty()) {
            return reply("400", "请选择商品", "");
        }
        BigDecimal money = decimal(req.param("money"));
        int usable = usablePoints(user, money);
        JSONObject data = obj("freight", freight(carts).doubleValue(), "integral", points(user), "kIntegral", usable,
                "moneyIntegral", usable, "k_coupon", usableCoupons(uid, cartGoodsIds(carts), money).size());
        putAddress(data, uid);
        return ok(data);
    }

    /**
     * postOrder token, goodsId, number, model, payMode (1 full, 2 deposit), payType (1 Alipay, 2
     * WeChat, 4 nothing to pay), addressId, couponId, integral [, invitUrl]: places an unpaid order of
     * one goods and answers the payment request. 300 sends the user to my orders when an unpaid
     * order of this goods is waiting, or a free goods was already had.
     */
    static Object postOrder(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        JSONObject g = find("goods", "id", req.param("goodsId"));
        if (g == null) {
            return reply("400", "不存在该商品", "");
        }
        for (JSONObject o : userRows("orders", uid)) {
            String status = o.getString("orderStatus");
            if (goodsIdsOf(o).contains(g.getString("id")) && ("1".equals(status) || (isFree(g) && !"0".equals(status)))) {
                return reply("300", "您已有该商品的订单，请到我的订单查看", "");
            }
        }
        int number = toInt(req.param("number"));
        String model = text(req.param("model"), "0");
        JSONObject spec = spec(g, model);
        if (number < 1) {
            return reply("400", "请选择商品数量", "");
        }
        if (!"0".equals(model) && spec == null) {
            return reply("400", "请选择商品规格", "");
        }
        if (number > stock(g, spec)) {
            return reply("400", "库存不足", "");
        }
        JSONObject address = null;
        if (g.getIntValue("buyType") == 1) {
            address = userRow("addresses", uid, req.param("addressId"));
            if (address == null) {
                return reply("400", "请选择发货地址", "");
            }
        }
        BigDecimal unit = unitPrice(g, spec);
        // the checkout asks the deposit only of goods not delivered (of delivered goods it shows the full price)
        boolean deposit = "2".equals(req.param("payMode")) && "1".equals(g.getString("deposit")) && g.getIntValue("buyType") != 1;
        BigDecimal goodsMoney = (deposit ? decimal(g.getString("deposit_price")) : unit).multiply(BigDecimal.valueOf(number));
        BigDecimal freight = g.getIntValue("buyType") == 1 && "1".equals(g.getString("freight"))
                ? decimal(g.getString("freight_price")) : BigDecimal.ZERO;
        JSONArray items = new JSONArray();
        items.add(orderItem(g, spec, unit, number));
        return placeOrder(user, req, items, goodsMoney, freight, address, deposit ? "2" : "1",
                Collections.singletonList(g.getString("id")), null);
    }

    /**
     * buyCar token, payType (1 Alipay, 2 WeChat), payMode, carId, addressId, couponId, integral:
     * places one unpaid order of the chosen cart rows (which leave the cart) and answers the payment request.
     */
    static Object buyCar(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return relogin();
        }
        String uid = user.getString("uid");
        List<JSONObject> carts = cartRows(uid, req.param("carId"));
        if (carts.isEmpty()) {
            return reply("400", "请选择商品", "");
        }
        JSONObject address = userRow("addresses", uid, req.param("addressId"));
        if (address == null) {
            return reply("400", "请选择发货地址", "");
        }
        JSONArray items = new JSONArray();
        BigDecimal goodsMoney = BigDecimal.ZERO;
        for (JSONObject c : carts) {
            JSONObject g = find("goods", "id", c.getString("good_id"));
            JSONObject spec = g == null ? null : spec(g, c.getString("model"));
            if (g == null || c.getIntValue("num") > stock(g, spec)) {
                return reply("400", "库存不足", "");
            }
            BigDecimal unit = unitPrice(g, spec);
            goodsMoney = goodsMoney.add(unit.multiply(BigDecimal.valueOf(c.getIntValue("num"))));
            items.add(orderItem(g, spec, unit, c.getIntValue("num")));
        }
        return placeOrder(user, req, items, goodsMoney, freight(carts), address, "1", cartGoodsIds(carts), carts);
    }

    /**
     * Checks the coupon and points, then stores the order: stock, the coupon and the points are
     * taken now (given back when the order is cancelled). An order with nothing left to pay is
     * placed paid; any other stays unpaid, and the answer carries the payment request for it.
     */
    private static Object placeOrder(JSONObject user, Req req, JSONArray items, BigDecimal goodsMoney, BigDecimal freight,
                                     JSONObject address, String payMode, List<String> goodsIds, List<JSONObject> carts) {
        String uid = user.getString("uid");
        BigDecimal total = goodsMoney.add(freight);
        JSONObject coupon = null;
        String couponId = text(req.param("couponId"), "0");
        if (!"0".equals(couponId)) {
            for (JSONObject c : usableCoupons(uid, goodsIds, goodsMoney)) {
                if (couponId.equals(c.getString("id"))) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                return reply("400", "该优惠券不可用", "");
            }
        }
        int integral = toInt(req.param("integral"));
        if (integral < 0 || integral > usablePoints(user, total)) {
            return reply("400", "不允许使用积分", "");
        }
        BigDecimal couponMoney = coupon == null ? BigDecimal.ZERO : decimal(coupon.getString("parvalue"));
        BigDecimal pay = total.subtract(couponMoney).subtract(BigDecimal.valueOf(integral)).max(BigDecimal.ZERO);
        boolean free = pay.signum() == 0;
        String payType = free ? "4" : req.param("payType");
        if (!free && !"1".equals(payType) && !"2".equals(payType)) {
            return reply("400", "请选择支付方式", "");
        }

        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            takeStock(item, -item.getIntValue("buy_num"));
        }
        if (coupon != null) {
            coupon.put("status", "2");
        }
        user.put("integral", points(user) - integral);
        if (carts != null) {
            for (JSONObject c : carts) {
                table("carts").remove(c);
            }
        }
        JSONObject first = find("goods", "id", ((JSONObject) items.get(0)).getString("id"));
        int buyType = first.getIntValue("buyType");
        JSONObject order = obj("orderId", BackendServer.nextId("orders", "orderId"),
                "orderCode", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + BackendServer.digits(4),
                "uid", uid, "type", "1", "orderType", "1", "buyType", String.valueOf(buyType), "goods", items,
                "goodsMoney", money(goodsMoney), "freightPrice", money(freight), "couponId", coupon == null ? "0" : couponId,
                "couponPrice", money(couponMoney), "integral", integral, "integralPrice", money(BigDecimal.valueOf(integral)),
                "orderAmount", money(pay), "payMode", payMode, "payType", payType, "orderStatus", "1",
                "invitUrl", req.param("invitUrl"), "addTime", String.valueOf(now()),
                "projectId", text(first.getString("projectId"), ""), "projectName", text(first.getString("projectName"), ""),
                "is_make", buyType == 2 ? "1" : "0");
        if (address != null) {
            order.put("receiver", address.getString("name"));
            order.put("receiverPhone", address.getString("phone"));
            order.put("receiverAddress", text(address.getString("city"), "") + text(address.getString("address"), ""));
            order.put("is_express", "1");
            order.put("express", "快递");
        }
        if (free) {
            paidWithoutPayment(order);
        }
        table("orders").add(order);
        return ok(obj("orderId", order.getString("orderId"), "payType", payType, "payRes", free ? "" : payRes(order, payType)));
    }

    // ---------------------------------------------------------------- shared with OrderApi

    /**
     * The payment request the Alipay/WeChat billing stand-ins are started with: an Alipay order
     * string (payType 1) or a WeChat pay object (payType 2). Nothing here pays the order.
     */
    static Object payRes(JSONObject order, String payType) {
        String subject = ((JSONObject) order.getJSONArray("goods").get(0)).getString("title");
        if ("1".equals(payType)) {
            return "app_id=&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + now()
                    + "&biz_content=" + JSON.toJSONString(obj("out_trade_no", order.getString("orderCode"),
                    "total_amount", order.getString("orderAmount"), "subject", subject));
        }
        return obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "", "prepayid", "wx" + order.getString("orderCode"),
                "package", "Sign=WXPay", "noncestr", BackendServer.digits(16), "timestamp", String.valueOf(now()), "sign", "");
    }

    /** An order with nothing to pay: goods wait to be sent (9), a project is ready to book (3) with its code. */
    static void paidWithoutPayment(JSONObject order) {
        if ("2".equals(order.getString("buyType"))) {
            order.put("orderStatus", "3");
            order.put("projectCode", order.getString("orderCode"));
            int times = 0;
            for (Object o : order.getJSONArray("goods")) {
                times += ((JSONObject) o).getIntValue("buy_num");
            }
            order.put("projectLastNum", String.valueOf(times));
        } else {
            order.put("orderStatus", "9");
            order.put("shippingStatus", "1");
        }
    }

    /** Gives back what placing the order took: stock, coupon, points. */
    static void giveBack(JSONObject order) {
        for (Object o : order.getJSONArray("goods")) {
            JSONObject item = (JSONObject) o;
            takeStock(item, item.getIntValue("buy_num"));
        }
        JSONObject coupon = find("coupons", "id", order.getString("couponId"));
        if (coupon != null && order.getString("uid").equals(coupon.getString("uid"))) {
            coupon.put("status", "1");
        }
        JSONObject user = find("users", "uid", order.getString("uid"));
        if (user != null) {
            user.put("integral", points(user) + order.getIntValue("integral"));
        }
    }

    /** Review as the lists show it: reviewer nickname and avatar, text, score, date. */
    static JSONObject evaluateData(JSONObject review) {
        JSONObject u = find("users", "uid", review.getString("uid"));
        return obj("nickname", u == null ? "" : u.getString("nickname"), "userImg", u == null ? "" : u.getString("avatar"),
                "content", review.getString("content"), "score", review.getString("score"),
                "addtime", date(review.getString("addtime"), "yyyy-MM-dd"));
    }

    /** The rows of a table that belong to a user. */
    static List<JSONObject> userRows(String table, String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (uid.equals(row.getString("uid"))) {
                list.add(row);
            }
        }
        return list;
    }

    /** A user's row of a table by its id field ("id", or "orderId" for orders), or null. */
    static JSONObject userRow(String table, String uid, String id) {
        String field = "orders".equals(table) ? "orderId" : "id";
        for (JSONObject row : userRows(table, uid)) {
            if (id.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** The goods ids of an order's items. */
    static List<String> goodsIdsOf(JSONObject order) {
        List<String> ids = new ArrayList<>();
        for (Object o : order.getJSONArray("goods")) {
            ids.add(((JSONObject) o).getString("id"));
        }
        return ids;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal decimal(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException notNumber) {
            return BigDecimal.ZERO;
        }
    }

    static int toInt(String value) {
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    static String text(String value, String empty) {
        return value == null || value.isEmpty() ? empty : value;
    }

    /** Seconds since 1970. */
    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** A time in seconds as text in the pattern ("" when it is not a number). */
    static String date(String seconds, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000L));
        } catch (RuntimeException notNumber) {
            return "";
        }
    }

    /** The rows of one page (1-based) of a list, PAGE_SIZE a page. */
    static <T> List<T> page(List<T> list, String page) {
        int from = (Math.max(1, toInt(page)) - 1) * PAGE_SIZE;
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    static int totalPage(int size) {
        return (size + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject goodsListInfo(JSONObject g) {
        return obj("id", g.getString("id"), "title", g.getString("title"), "fTitle", g.getString("f_title"),
                "price", g.getString("price"), "originalPrice", g.getString("original_price"),
                "thumbnail", g.getString("thumbnail"), "state", g.getString("state"));
    }

    private static List<JSONObject> themeGoods(JSONObject theme) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray ids = theme.getJSONArray("goodsIds");
        if (ids != null) {
            for (Object id : ids) {
                JSONObject g = find("goods", "id", id);
                if (g != null) {
                    list.add(g);
                }
            }
        }
        return list;
    }

    /** The goods' reviews, newest first. */
    private static List<JSONObject> reviews(String goodsId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : rows("goodsEvaluates")) {
            if (goodsId.equals(r.getString("goodsId"))) {
                list.add(0, r);
            }
        }
        return list;
    }

    private static boolean collected(String uid, String type, String id) {
        for (JSONObject c : rows("collections")) {
            if (uid.equals(c.getString("uid")) && type.equals(c.getString("type")) && id.equals(c.getString("id"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFree(JSONObject g) {
        return decimal(g.getString("price")).signum() == 0;
    }

    /** Whether the user has an order (not cancelled) of the goods. */
    private static boolean hasOrderOf(String uid, String goodsId) {
        for (JSONObject o : userRows("orders", uid)) {
            if (!"0".equals(o.getString("orderStatus")) && goodsIdsOf(o).contains(goodsId)) {
                return true;
            }
        }
        return false;
    }

    /** The goods' spec of that id, or null ("0" or unknown). */
    private static JSONObject spec(JSONObject g, String model) {
        JSONArray specs = g.getJSONArray("model");
        if (specs != null && model != null) {
            for (Object o : specs) {
                if (model.equals(((JSONObject) o).getString("id"))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    private static int stock(JSONObject g, JSONObject spec) {
        return spec != null ? spec.getIntValue("stock") : g.getIntValue("num");
    }

    private static BigDecimal unitPrice(JSONObject g, JSONObject spec) {
        return decimal(spec != null && spec.getString("price") != null ? spec.getString("price") : g.getString("price"));
    }

    /** Changes the stock of an order item's goods (and spec) by delta. */
    private static void takeStock(JSONObject item, int delta) {
        JSONObject g = find("goods", "id", item.getString("id"));
        if (g == null) {
            return;
        }
        JSONObject spec = spec(g, item.getString("modelId"));
        if (spec != null) {
            spec.put("stock", spec.getIntValue("stock") + delta);
        }
        g.put("num", g.getIntValue("num") + delta);
    }

    private static JSONObject orderItem(JSONObject g, JSONObject spec, BigDecimal unit, int number) {
        return obj("id", g.getString("id"), "title", g.getString("title"), "thumbnail", g.getString("thumbnail"),
                "modelId", spec == null ? "0" : spec.getString("id"), "name", spec == null ? "" : spec.getString("name"),
                "price", money(unit), "original_price", g.getString("original_price"), "buy_num", number,
                "tel", g.getString("tel"), "is_evaluate", "0");
    }

    private static int cartCount(String uid) {
        int count = 0;
        for (JSONObject c : userRows("carts", uid)) {
            count += c.getIntValue("num");
        }
        return count;
    }

    /** The user's cart rows of the ids (comma separated). */
    private static List<JSONObject> cartRows(String uid, String carIds) {
        List<String> ids = Arrays.asList(carIds.split(","));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : userRows("carts", uid)) {
            if (ids.contains(c.getString("id"))) {
                list.add(c);
            }
        }
        return list;
    }

    private static List<String> cartGoodsIds(List<JSONObject> carts) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject c : carts) {
            ids.add(c.getString("good_id"));
        }
        return new ArrayList<>(ids);
    }

    /** Freight of the cart rows: each goods that charges freight, once. */
    private static BigDecimal freight(List<JSONObject> carts) {
        BigDecimal freight = BigDecimal.ZERO;
        for (String id : cartGoodsIds(carts)) {
            JSONObject g = find("goods", "id", id);
            if (g != null && "1".equals(g.getString("freight"))) {
                freight = freight.add(decimal(g.getString("freight_price")));
            }
        }
        return freight;
    }

    private static int points(JSONObject user) {
        return toInt(text(user.getString("integral"), "0"));
    }

    /** Points usable on an amount: at most the user's points, and always less than the amount. */
    private static int usablePoints(JSONObject user, BigDecimal amount) {
        int below = amount.setScale(0, RoundingMode.CEILING).intValue() - 1;
        return Math.max(0, Math.min(points(user), below));
    }

    /** The user's unused, unexpired coupons for any of the goods whose least spend money reaches. */
    private static List<JSONObject> usableCoupons(String uid, List<String> goodsIds, BigDecimal money) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : userRows("coupons", uid)) {
            String rule = text(c.getString("goods_rule"), "");
            boolean forGoods = rule.isEmpty();
            for (String id : rule.split(",")) {
                forGoods |= goodsIds.contains(id);
            }
            String validTime = text(c.getString("valid_time"), "");
            boolean unexpired = validTime.isEmpty() || toLong(validTime) > now();
            if ("1".equals(c.getString("status")) && unexpired && forGoods
                    && money.compareTo(decimal(text(c.getString("full"), "0"))) >= 0) {
                list.add(c);
            }
        }
        return list;
    }

    static long toLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    private static JSONObject defaultAddress(String uid) {
        List<JSONObject> list = userRows("addresses", uid);
        for (JSONObject a : list) {
            if ("1".equals(a.getString("defaults"))) {
                return a;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    /** Puts wAddress and the default address into a checkout answer. */
    private static void putAddress(JSONObject data, String uid) {
        JSONObject a = defaultAddress(uid);
        data.put("wAddress", a != null);
        if (a != null) {
            data.put("address", obj("id", a.getString("id"), "name", a.getString("name"), "phone", a.getString("phone"),
                    "city", a.getString("city"), "address", a.getString("address")));
        }
    }

    private static String addressError(Req req) {
        if (req.param("name").trim().isEmpty()) {
            return "请输入收货人姓名";
        }
        if (req.param("phone").trim().isEmpty()) {
            return "请输入收货人手机号码";
        }
        if (req.param("city").trim().isEmpty()) {
            return "请选择收货地区";
        }
        if (req.param("address").trim().isEmpty()) {
            return "请输入详细地址";
        }
        return null;
    }

    private static void fillAddress(JSONObject address, Req req) {
        for (String key : new String[] {"name", "phone", "city", "address"}) {
            address.put(key, req.param(key).trim());
        }
    }
}
