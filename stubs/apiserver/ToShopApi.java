package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static apiserver.ApiServer.str;

/**
 * Stand-in endpoints of stocking in an order brought to the store: the order found by its
 * number, and its stock-in with the items counted in the store, which price the order anew.
 */
class ToShopApi {
    static void register(ApiServer server) {
        server.register("orderNoDetail", p -> {
            for (JsonElement e : server.state.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("orderNo").getAsString().equals(str(p, "orderNo"))) return detail(server, order);
            }
            throw new ApiServer.ApiException(404, "订单不存在");
        });

        server.register("orderStockIn", p -> {
            JsonObject order = server.find("orders", str(p, "orderId"), "订单");
            if (stockedIn(order)) throw new ApiServer.ApiException(400, "订单已入库");
            JsonArray items = OrderApi.lines(str(p, "proPriceDesc"));
            int[] totals = OrderApi.totals(server, items);
            order.add("items", items);
            order.addProperty("createCnt", totals[0]);
            order.addProperty("orderPrice", totals[1]);
            int carriage = OrderApi.carriage(server, order.get("isFeeCarriage").getAsBoolean(), totals[1]);
            order.addProperty("carriage", carriage);
            order.addProperty("paymentPrice", totals[1] + carriage);
            order.addProperty("stockIn", true);
            return new JsonPrimitive(order.get("id").getAsString());
        });
    }

    private static JsonObject detail(ApiServer server, JsonObject order) {
        JsonObject member = server.find("members", order.get("userId").getAsString(), "会员");
        JsonObject userInfo = new JsonObject();
        userInfo.add("name", member.get("name"));
        userInfo.add("phone", member.get("phone"));
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"id", "orderNo", "userId", "transNo", "isFeeCarriage", "business",
                "createCnt", "orderPrice", "paymentPrice", "payStatus", "userRemark"}) {
            detail.add(key, order.get(key));
        }
        detail.add("userInfo", userInfo);
        detail.addProperty("proPriceDesc", order.get("items").toString());
        detail.addProperty("enableStockIn", !stockedIn(order));
        return detail;
    }

    private static boolean stockedIn(JsonObject order) {
        return order.has("stockIn") && order.get("stockIn").getAsBoolean();
    }
}
