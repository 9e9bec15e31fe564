package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import static apiserver.ApiServer.str;
import static apiserver.ApiServer.fen;

/**
 * Stand-in endpoints of the mall and of submitting orders: businesses and their products (with
 * the member's card discount), members, carriage, creating an order, its payment preview,
 * transport number and receipt. Amounts are in fen.
 */
class OrderApi {
    static void register(ApiServer server) {
        JsonObject state = server.state;

        server.register("businessWholeTab", p -> state.get("businesses"));

        server.register("productList", p -> {
            int discount = cardDiscount(server, p);
            JsonArray list = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("products")) {
                JsonObject product = e.getAsJsonObject();
                if (!product.get("typeId").getAsString().equals(str(p, "typeId"))) continue;
                JsonObject item = new JsonObject();
                item.add("id", product.get("id"));
                item.add("name", product.get("name"));
                item.add("price", product.get("price"));
                if (discount != 0 && product.get("discountable").getAsBoolean()) item.addProperty("discount", discount);
                item.add("srvName", product.get("srvName"));
                item.add("srvId", product.get("srvId"));
                list.add(item);
            }
            return list;
        });

        server.register("queryKeyword", p -> {
            String keyword = str(p, "keyword");
            for (JsonElement e : state.getAsJsonArray("members")) {
                JsonObject member = e.getAsJsonObject();
                if (!keyword.isEmpty() && (keyword.equals(member.get("phone").getAsString())
                        || keyword.equals(member.get("rfidNo").getAsString()))) return member;
            }
            throw new ApiServer.ApiException(404, "未找到会员");
        });

        server.register("cityCarriage", p -> state.get("mercCity"));

        server.register("createOrder", p -> {
            JsonObject member = server.find("members", str(p, "userId"), "会员");
            JsonObject address = null;
            for (JsonElement e : member.getAsJsonArray("addressList")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(str(p, "takeAddressId"))) address = e.getAsJsonObject();
            }
            if (address == null) throw new ApiServer.ApiException(404, "地址不存在");
            JsonArray items = lines(str(p, "proPriceDesc"));
            int[] totals = totals(server, p, items, "orderPrice");
            int count = totals[0];
            int orderPrice = totals[1];
            int carriage = carriage(server, p, orderPrice);
            JsonArray orders = state.getAsJsonArray("orders");
            JsonObject order = new JsonObject();
            String id = "o" + (orders.size() + 1);
            order.addProperty("id", id);
            order.addProperty("orderNo", "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + String.format("%04d", orders.size() + 1));
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            order.addProperty("userId", member.get("id").getAsString());
            order.addProperty("takeAddressId", address.get("id").getAsString());
            order.addProperty("business", str(p, "business"));
            order.add("items", items);
            order.addProperty("createCnt", count);
            order.addProperty("orderPrice", orderPrice);
            order.addProperty("isFeeCarriage", carriage != 0);
            order.addProperty("carriage", carriage);
            order.addProperty("paymentPrice", orderPrice + carriage);
            order.addProperty("isStorage", Boolean.parseBoolean(str(p, "isStorage")));
            order.addProperty("payStatus", 0);
            order.addProperty("transNo", "");
            order.addProperty("userRemark", "");
            orders.add(order);
            return new JsonPrimitive(id);
        });

        server.register("payInfo", p -> payInfo(server, p));

        server.register("addTransNo", p -> {
            JsonObject order = server.find("orders", str(p, "orderId"), "订单");
            String transNo = str(p, "transNo");
            if (transNo.isEmpty()) throw new ApiServer.ApiException(400, "请输入运单号");
            order.addProperty("transNo", transNo);
            if (p.has("userRemark")) order.addProperty("userRemark", str(p, "userRemark"));
            return new JsonPrimitive(transNo);
        });

        server.register("printReceipt", p -> {
            JsonObject order = server.find("orders", str(p, "orderId"), "订单");
            JsonObject member = server.find("members", order.get("userId").getAsString(), "会员");
            JsonObject receipt = new JsonObject();
            receipt.add("storeName", state.getAsJsonObject("store").get("name"));
            receipt.add("orderNo", order.get("orderNo"));
            receipt.add("createTime", order.get("createTime"));
            receipt.add("name", member.get("name"));
            receipt.add("phone", member.get("phone"));
            for (JsonElement e : member.getAsJsonArray("addressList")) {
                JsonObject address = e.getAsJsonObject();
                if (address.get("id").equals(order.get("takeAddressId"))) {
                    receipt.addProperty("address", address.get("regionalDesc").getAsString() + address.get("desc").getAsString());
                }
            }
            JsonArray items = order.getAsJsonArray("items");
            if (order.has("proList")) {
                // A stored order's garments as its storage list now stands, one line each.
                items = new JsonArray();
                for (JsonElement e : order.getAsJsonArray("proList")) {
                    JsonObject line = e.getAsJsonObject().deepCopy();
                    line.addProperty("cnt", 1);
                    items.add(line);
                }
            }
            receipt.add("items", items);
            receipt.add("orderPrice", order.get("orderPrice"));
            receipt.add("carriage", order.get("carriage"));
            receipt.add("paymentPrice", order.get("paymentPrice"));
            receipt.addProperty("payStatusText", order.get("payStatus").getAsInt() == 1 ? "已付款" : "未付款");
            receipt.add("transNo", order.get("transNo"));
            return receipt;
        });
    }

    /** An order's lines as the app sends them (proPriceDesc); a line without a discount drops its "". */
    static JsonArray lines(String json) {
        JsonArray items = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement e : items) {
            if (str(e.getAsJsonObject(), "discount").isEmpty()) e.getAsJsonObject().remove("discount");
        }
        return items;
    }

    /**
     * The item count and price of an order's lines as the request states them (the amount in yuan
     * under priceKey), checked.
     */
    static int[] totals(ApiServer server, JsonObject p, JsonArray items, String priceKey) {
        int[] totals = totals(server, items);
        if (!String.valueOf(totals[0]).equals(str(p, "createCnt")) || totals[1] != fen(str(p, priceKey))) {
            throw new ApiServer.ApiException(400, "订单件数或金额不对");
        }
        return totals;
    }

    /** The item count and price (each line's price after its discount, in fen) of an order's lines, checked against the products. */
    static int[] totals(ApiServer server, JsonArray items) {
        if (items.size() == 0) throw new ApiServer.ApiException(400, "请选择商品");
        int count = 0;
        int price = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = server.find("products", item.get("id").getAsString(), "商品");
            int cnt = item.get("cnt").getAsInt();
            int unit = product.get("price").getAsInt();
            if (cnt <= 0 || item.get("price").getAsInt() != unit) {
                throw new ApiServer.ApiException(400, "商品数量或价格不对: " + product.get("name").getAsString());
            }
            String discount = str(item, "discount");
            if (!discount.isEmpty() && !discount.equals("0")) {
                unit = new BigDecimal(unit * Integer.parseInt(discount)).movePointLeft(2)
                        .setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            }
            count += cnt;
            price += unit * cnt;
        }
        return new int[]{count, price};
    }

    /** The carriage the request asks for (isFeeCarriage), checked against the stated one. */
    static int carriage(ApiServer server, JsonObject p, int price) {
        if (!Boolean.parseBoolean(str(p, "isFeeCarriage"))) return 0;
        int carriage = carriage(server, true, price);
        if (carriage != fen(str(p, "carriage"))) throw new ApiServer.ApiException(400, "取送费不对");
        return carriage;
    }

    /** The carriage of an order that pays it (isFeeCarriage): the city's, none from the city's free amount (if it has one) up. */
    static int carriage(ApiServer server, boolean isFeeCarriage, int price) {
        if (!isFeeCarriage) return 0;
        JsonObject city = server.state.getAsJsonObject("mercCity");
        int free = city.get("freeCarriageAmt").getAsInt();
        return free != 0 && price >= free ? 0 : city.get("carriage").getAsInt();
    }

    /** An unpaid order's payment preview, with the member's balance and U-pay card, and the usable coupon worth most. */
    static JsonObject payInfo(ApiServer server, JsonObject p) {
        JsonObject order = server.find("orders", str(p, "orderId"), "订单");
        if (order.get("payStatus").getAsInt() == 1) throw new ApiServer.ApiException(400, "订单已付款");
        JsonObject member = server.find("members", order.get("userId").getAsString(), "会员");
        JsonObject info = new JsonObject();
        info.add("orderId", order.get("id"));
        info.add("orderNo", order.get("orderNo"));
        info.add("userId", member.get("id"));
        info.add("name", member.get("name"));
        info.add("phone", member.get("phone"));
        info.add("business", order.get("business"));
        info.addProperty("orderPrice", new BigDecimal(order.get("orderPrice").getAsInt()).movePointLeft(2).toPlainString());
        info.add("carriage", order.get("carriage"));
        info.add("payablePrice", order.get("paymentPrice"));
        info.add("shouldPrice", order.get("paymentPrice"));
        JsonObject coupon = null;
        for (JsonElement e : PayApi.usableCoupons(server, order)) {
            if (coupon == null || e.getAsJsonObject().get("amount").getAsInt() > coupon.get("amount").getAsInt()) coupon = e.getAsJsonObject();
        }
        info.addProperty("couponAmt", coupon == null ? 0 : coupon.get("amount").getAsInt());
        info.addProperty("cpnRelId", coupon == null ? "" : coupon.get("id").getAsString());
        info.add("balance", member.get("balance"));
        info.add("uPayCard", member.get("uPayCard"));
        return info;
    }

    /** The card discount (percent) of the member asked about; 0 without one. */
    private static int cardDiscount(ApiServer server, JsonObject p) {
        if (str(p, "userId").isEmpty()) return 0;
        return server.find("members", str(p, "userId"), "会员").get("cardDiscount").getAsInt();
    }
}
