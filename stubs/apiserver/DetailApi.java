package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static apiserver.ApiServer.str;
import static apiserver.ApiServer.fen;

/**
 * Stand-in endpoints of an order's detail: the order, its stored products ("proList"), signing,
 * and valuing it (easy: count and price; accurate: its products). Amounts are in fen.
 */
class DetailApi {
    static void register(ApiServer server) {
        server.register("orderDetail", p -> {
            JsonObject order = order(server, p);
            JsonObject member = server.find("members", order.get("userId").getAsString(), "会员");
            JsonObject d = new JsonObject();
            for (String key : new String[]{"id", "orderNo", "userId", "transNo", "isFeeCarriage", "business", "createCnt",
                    "paymentPrice", "userRemark", "payStatus", "valuationType", "valuationPrice", "orderPrice", "modifyPrice", "couponAmt", "sendCarriage", "takeCarriage"}) {
                if (order.has(key)) d.add(key, order.get(key));
            }
            d.addProperty("proPriceDesc", order.get("items").toString());
            JsonObject user = new JsonObject();
            user.add("name", member.get("name"));
            user.add("phone", member.get("phone"));
            d.add("userInfo", user);
            d.add("takeName", member.get("name"));
            d.add("takePhone", member.get("phone"));
            for (JsonElement e : member.getAsJsonArray("addressList")) {
                JsonObject address = e.getAsJsonObject();
                if (address.get("id").equals(order.get("takeAddressId"))) {
                    d.addProperty("takeAddress", address.get("regionalDesc").getAsString() + address.get("desc").getAsString());
                }
            }
            if (!order.has("takeCarriage")) d.add("takeCarriage", order.get("carriage"));
            boolean paid = paid(order);
            boolean signed = order.has("signed");
            int paidPrice = 0;
            for (JsonElement e : list(order, "payments")) paidPrice += e.getAsJsonObject().get("amount").getAsInt();
            d.addProperty("paidPrice", paidPrice);
            d.addProperty("payStatusText", paid ? "已付款" : "未付款");
            d.addProperty("isEnablePay", !paid);
            d.addProperty("isEnablePrint", true);
            d.addProperty("enableUpdateTransNo", !signed);
            boolean stockIn = order.has("stockIn") && order.get("stockIn").getAsBoolean();
            d.addProperty("enableStockIn", order.get("isStorage").getAsBoolean() && !stockIn && !signed);
            return d;
        });

        server.register("orderProductList", p -> list(order(server, p), "proList"));

        server.register("signParcel", p -> {
            JsonObject order = order(server, p);
            if (!paid(order)) throw new ApiServer.ApiException(400, "订单未付款");
            if (order.has("signed")) throw new ApiServer.ApiException(400, "订单已签收");
            order.addProperty("signed", true);
            return new JsonPrimitive("签收成功");
        });

        server.register("valuationEasy", p -> {
            JsonObject order = unpaid(server, p);
            String count = str(p, "createCnt");
            String yuan = str(p, "valuationPrice");
            if (!count.matches("[1-9][0-9]{0,3}") || yuan.isEmpty() || fen(yuan) <= 0) {
                throw new ApiServer.ApiException(400, "请输入件数和金额");
            }
            boolean fee = order.get("isFeeCarriage").getAsBoolean();
            return valued(order, Integer.parseInt(count), fen(yuan), fee, OrderApi.carriage(server, fee, fen(yuan)));
        });

        server.register("valuationAccurate", p -> {
            JsonObject order = unpaid(server, p);
            JsonArray items = OrderApi.lines(str(p, "proPriceDesc"));
            int[] totals = OrderApi.totals(server, p, items, "valuationPrice");
            int count = totals[0];
            int price = totals[1];
            boolean fee = Boolean.parseBoolean(str(p, "isFeeCarriage"));
            int carriage = OrderApi.carriage(server, p, price);
            order.add("items", items);
            if (!str(p, "userRemark").isEmpty()) order.addProperty("userRemark", str(p, "userRemark"));
            return valued(order, count, price, fee, carriage);
        });
    }

    private static JsonPrimitive valued(JsonObject order, int count, int price, boolean fee, int carriage) {
        order.addProperty("createCnt", count);
        order.addProperty("valuationPrice", price);
        order.addProperty("orderPrice", price);
        order.addProperty("isFeeCarriage", fee);
        order.addProperty("carriage", carriage);
        order.addProperty("paymentPrice", price + carriage);
        return new JsonPrimitive("计价成功");
    }

    private static JsonObject order(ApiServer server, JsonObject p) {
        return server.find("orders", str(p, "orderId"), "订单");
    }

    private static JsonObject unpaid(ApiServer server, JsonObject p) {
        JsonObject order = order(server, p);
        if (paid(order)) throw new ApiServer.ApiException(400, "订单已付款");
        return order;
    }

    private static boolean paid(JsonObject order) {
        return order.get("payStatus").getAsInt() == 1;
    }

    private static JsonArray list(JsonObject order, String key) {
        return order.has(key) ? order.getAsJsonArray(key) : new JsonArray();
    }
}
