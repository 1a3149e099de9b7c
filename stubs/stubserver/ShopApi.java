// Stand-in API server of the app: the shop-style paths of the old screens (orders, cart, favourites, coupons,
// search, news list, area linkage). These answer code 0 on success with the payload under "result", as their
// callers read it.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.fail;

final class ShopApi {
    private ShopApi() {
    }

    static void register(Map<String, ApiServer.Handler> m) {
        m.put("order/orderList", ShopApi::orders);
        m.put("order/cancel", r -> change(r, "0", "-1", "订单已取消", "当前订单不可取消"));
        m.put("order/confirmCollect", r -> change(r, "1,2", "3", "已确认收货", "当前订单不可确认收货"));
        m.put("order/destroyOrder", ShopApi::destroy);
        m.put("order/orderDetails", ShopApi::details);
        m.put("cart/index", ShopApi::cart);
        m.put("cart/number", r -> {
            int n = 0;
            for (JsonObject c : r.need().cart) n += J.i(c, "number");
            return res("获取成功", n);
        });
        m.put("cart/add_number", r -> cartNumber(r, 1));
        m.put("cart/reduce_number", r -> cartNumber(r, -1));
        m.put("cart/delete", ShopApi::cartDelete);
        m.put("goods/collect_goods", ShopApi::collect);
        m.put("goods/collect_goods_list", ShopApi::collects);
        m.put("goods/collect_goods_delete", ShopApi::collectDelete);
        m.put("member_coupon/index", ShopApi::coupons);
        m.put("index/search", r -> J.o("code", 0, "message", "获取成功", "data", r.st.list("hotSearch")));
        m.put("index/index", ShopApi::news);
        m.put("address/linkage", ShopApi::areas);
    }

    static JsonObject res(String message, Object result) {
        return J.o("code", 0, "message", message, "result", result);
    }

    static JsonObject goods(Req r, String id) {
        JsonObject g = r.st.find("goods", "goods_id", id);
        return g == null ? J.o("goods_id", id, "goods_name", "", "shop_price", "0.00", "market_price", "0.00", "file", "", "store_id", "1") : g;
    }

    static String storeName(Req r, String storeId) {
        JsonObject s = r.st.find("stores", "store_id", storeId);
        return s == null ? "" : J.s(s, "store_name");
    }

    static List<String> ids(String csv) {
        return Arrays.asList(csv.split(","));
    }

    static JsonObject order(Req r, Store.User u) {
        for (JsonObject o : u.orders) if (J.s(o, "order_attach_id").equals(r.s("order_attach_id"))) return o;
        throw fail("订单不存在");
    }

    /** An order as the lists read it, its goods and totals computed from the goods' prices. */
    static JsonObject orderItem(Req r, JsonObject o) {
        List<JsonObject> lines = new ArrayList<>();
        long total = 0;
        int count = 0;
        for (JsonObject l : J.objs(o, "goods")) {
            JsonObject g = goods(r, J.s(l, "goods_id"));
            int q = J.i(l, "quantity");
            long price = Store.cents(J.s(g, "shop_price"));
            total += price * q;
            count += q;
            lines.add(J.o("order_goods_id", J.s(o, "order_attach_id") + J.s(g, "goods_id"), "goods_id", J.s(g, "goods_id"), "goods_name", J.s(g, "goods_name"),
                    "file", J.s(g, "file"), "quantity", q, "single_price", J.s(g, "shop_price"), "discount_price", J.s(g, "shop_price"),
                    "original_price", J.s(g, "market_price"), "subtotal_price", Store.money(price * q), "sub_freight_price", "0.00",
                    "status", J.s(o, "status"), "order_attach_id", J.s(o, "order_attach_id"), "sale_after_status", "0", "order_attach_status", 0,
                    "is_distributor", 0, "is_distribution", 0, "products_id", "", "attr", "", "goods_attr", ""));
        }
        return J.o("order_attach_id", J.s(o, "order_attach_id"), "order_attach_number", "NO" + J.s(o, "order_attach_id"), "store_id", "1",
                "create_time", J.s(o, "create_time"), "status", J.s(o, "status"), "pay_type", J.i(o, "pay_type"), "is_invoice", "0",
                "distribution_type", J.s(o, "distribution_type"), "express_value", "", "express_number", "", "number", count,
                "subtotal_price", Store.money(total), "subtotal_freight_price", "0.00", "order_goods_list", lines, "dada", 0, "order_type", 0);
    }

    static JsonObject orders(Req r) {
        Store.User u = r.need();
        String status = r.s("status"), dist = r.s("distribution_type"), key = r.s("keyword");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(u.orders)) {
            if (!status.isEmpty() && !ids(status).contains(J.s(o, "status"))) continue;
            if (!dist.isEmpty() && !dist.equals("0") && !ids(dist).contains(J.s(o, "distribution_type"))) continue;
            JsonObject x = orderItem(r, o);
            if (!key.isEmpty() && !x.toString().contains(key)) continue;
            l.add(x);
        }
        return res("获取成功", r.st.paged(l, r.page()));
    }

    static JsonObject change(Req r, String from, String to, String done, String refused) {
        JsonObject o = order(r, r.need());
        if (!ids(from).contains(J.s(o, "status"))) throw fail(refused);
        o.addProperty("status", to);
        return res(done, null);
    }

    static JsonObject destroy(Req r) {
        Store.User u = r.need();
        JsonObject o = order(r, u);
        if (!ids("-1,3,4").contains(J.s(o, "status"))) throw fail("当前订单不可删除");
        u.orders.remove(o);
        return res("订单已删除", null);
    }

    static JsonObject details(Req r) {
        Store.User u = r.need();
        JsonObject x = orderItem(r, order(r, u)), a = null;
        for (JsonObject ad : u.addresses) if (J.i(ad, "is_default") == 1) a = ad;
        JsonObject d = J.o("number", J.i(x, "number"), "status", J.s(x, "status"), "remaining_time", "", "order_attach_number", J.s(x, "order_attach_number"),
                "order_attach_id", J.s(x, "order_attach_id"), "has_refund", 0, "order_type", "0", "take_id", "", "store_id", "1", "take_time", "",
                "after_sale_time", 0, "pay_type", J.i(x, "pay_type"), "express_value", "", "express_number", "", "create_time", J.s(x, "create_time"),
                "distribution_type", J.s(x, "distribution_type"), "consignee_phone", a == null ? u.mobile : J.s(a, "mobile"),
                "consignee_name", a == null ? u.truename : J.s(a, "sname"), "address_province", J.s(a, "province"), "address_city", J.s(a, "city"),
                "address_area", J.s(a, "country"), "address_street", J.s(a, "street"), "address_details", J.s(a, "address"),
                "subtotal_price", J.s(x, "subtotal_price"), "subtotal_freight_price", "0.00", "subtotal_original_price", J.s(x, "subtotal_price"),
                "subtotal_coupon_price", "0.00", "subtotal_back_integral", "0", "subtotal_discount_price", "0.00", "order_goods_details", x.get("order_goods_list"));
        return res("获取成功", d);
    }

    static JsonObject cart(Req r) {
        Store.User u = r.need();
        Map<String, List<JsonObject>> byStore = new LinkedHashMap<>();
        for (JsonObject c : u.cart) {
            JsonObject g = goods(r, J.s(c, "goods_id"));
            if (!r.s("store_id").isEmpty() && !r.s("store_id").equals(J.s(g, "store_id"))) continue;
            double price = Store.cents(J.s(g, "shop_price")) / 100.0;
            byStore.computeIfAbsent(J.s(g, "store_id"), k -> new ArrayList<>()).add(J.o("cart_id", J.s(c, "cart_id"), "goods_id", J.s(g, "goods_id"),
                    "goods_name", J.s(g, "goods_name"), "store_id", J.s(g, "store_id"), "store_name", storeName(r, J.s(g, "store_id")),
                    "file", J.s(g, "file"), "cart_file", J.s(g, "file"), "price", price, "market_price", Store.cents(J.s(g, "market_price")) / 100.0,
                    "number", J.i(c, "number"), "inventory", 99, "store_status", 1, "coupon_status", 0, "delivery_fee", 0, "type", 0,
                    "amount", price * J.i(c, "number"), "attr", "", "goods_attr", ""));
        }
        List<JsonObject> shops = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byStore.entrySet())
            shops.add(J.o("store_id", e.getKey(), "store_name", storeName(r, e.getKey()), "coupon_status", "0", "list", e.getValue()));
        return res("获取成功", shops);
    }

    static JsonObject cartNumber(Req r, int sign) {
        Store.User u = r.need();
        for (JsonObject c : u.cart)
            if (J.s(c, "cart_id").equals(r.s("cart_id"))) {
                int n = J.i(c, "number") + sign * Math.max(1, r.i("number", 1));
                if (n < 1) throw fail("数量不能少于1");
                c.addProperty("number", n);
                return res("修改成功", n);
            }
        throw fail("购物车商品不存在");
    }

    static JsonObject cartDelete(Req r) {
        List<String> del = ids(r.s("cart_id"));
        if (!r.need().cart.removeIf(c -> del.contains(J.s(c, "cart_id")))) throw fail("请选择商品");
        return res("删除成功", null);
    }

    static JsonObject collect(Req r) {
        Store.User u = r.need();
        if (u.collects.removeIf(c -> J.s(c, "goods_id").equals(r.s("goods_id")))) return res("已取消收藏", null);
        if (r.st.find("goods", "goods_id", r.s("goods_id")) == null) throw fail("商品不存在");
        u.collects.add(J.o("collect_goods_id", r.st.newId(), "uid", u.id, "goods_id", r.s("goods_id")));
        return res("收藏成功", null);
    }

    static JsonObject collects(Req r) {
        Store.User u = r.need();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(u.collects)) {
            JsonObject x = J.pick(goods(r, J.s(c, "goods_id")), "goods_id", "store_id", "goods_name", "shop_price", "market_price", "file");
            x.addProperty("collect_goods_id", J.s(c, "collect_goods_id"));
            x.addProperty("goods_number", "99");
            x.addProperty("cart_file", J.s(x, "file"));
            l.add(x);
        }
        return res("获取成功", r.st.paged(l, r.page()));
    }

    static JsonObject collectDelete(Req r) {
        List<String> byId = ids(r.s("collect_goods_id")), byGoods = ids(r.s("goods_id"));
        if (!r.need().collects.removeIf(c -> byId.contains(J.s(c, "collect_goods_id")) || byGoods.contains(J.s(c, "goods_id")))) throw fail("请选择商品");
        return res("删除成功", null);
    }

    /** status as MyCouponFragment's tabs send it: 0 unused, 1 used, 2 expired ("" all). */
    static JsonObject coupons(Req r) {
        Store.User u = r.need();
        String status = r.s("status");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : u.coupons)
            if (status.isEmpty() || status.equals(J.s(c, "status")))
                l.add(J.pick(c, "coupon_id", "title", "start_time", "end_time", "full_subtraction_price", "actual_price", "status"));
        return res("获取成功", r.st.paged(l, r.page()));
    }

    static JsonObject news(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : r.st.list("news")) {
            int imgs = J.strs(n, "imgs").size();
            l.add(J.o("itemType", imgs >= 3 ? 2 : 1, "isBanner", false, "title", J.s(n, "title"), "imgs", n.get("imgs")));
        }
        return res("获取成功", r.st.paged(l, r.page()));
    }

    static JsonObject areas(Req r) {
        String parent = r.s("parent_id").isEmpty() ? "0" : r.s("parent_id");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : r.st.list("areas")) if (parent.equals(J.s(a, "parent_id"))) l.add(J.pick(a, "area_id", "area_name"));
        return res("获取成功", l);
    }
}
