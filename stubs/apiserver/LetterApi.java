package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in endpoints of the runner's pickups and deliveries: orders by "takeState" (1 未取, 2 未交,
 * 3 已交) or "sendState" (1 未取, 2 未送, 3 已完成) from store "storeId".
 */
class LetterApi {
    static void register(ApiServer server) {
        server.register("takeCount", p -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("takeReceiveCnt", list(server, "takeState", 1, "").size());
            counts.addProperty("takeReceivedCnt", list(server, "takeState", 2, "").size());
            counts.addProperty("sendReceiveCnt", list(server, "sendState", 1, "").size());
            counts.addProperty("sendReceivedCnt", list(server, "sendState", 2, "").size());
            return counts;
        });

        server.register("storelist", p -> server.state.get("stores"));

        server.register("takeList", p -> list(server, "takeState", state(p), ""));

        server.register("sendList", p -> {
            String storeId = p.has("storeId") ? p.get("storeId").getAsString() : "";
            if (!storeId.isEmpty()) server.find("stores", storeId, "门店");
            return list(server, "sendState", state(p), storeId);
        });
    }

    private static int state(JsonObject p) {
        int state = p.has("state") ? p.get("state").getAsInt() : 0;
        if (state < 1 || state > 3) throw new ApiServer.ApiException(400, "状态不对");
        return state;
    }

    /** Rows of the orders whose key is value, from store storeId ("" any). */
    private static JsonArray list(ApiServer server, String key, int value, String storeId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.has(key) || !storeId.isEmpty() && !storeId.equals(order.get("storeId").getAsString())) continue;
            // A signed delivery is done.
            if ((order.has("signed") && key.equals("sendState") ? 3 : order.get(key).getAsInt()) != value) continue;
            JsonObject member = server.find("members", order.get("userId").getAsString(), "会员");
            JsonObject row = new JsonObject();
            row.add("id", order.get("id"));
            row.add("orderNo", order.get("orderNo"));
            row.add("takeName", member.get("name"));
            row.add("takePhone", member.get("phone"));
            for (JsonElement a : member.getAsJsonArray("addressList")) {
                JsonObject address = a.getAsJsonObject();
                if (address.get("id").equals(order.get("takeAddressId"))) {
                    row.addProperty("takeAddress", address.get("regionalDesc").getAsString() + address.get("desc").getAsString());
                }
            }
            row.addProperty("isValuation", key.equals("takeState") && value < 3 && order.get("payStatus").getAsInt() == 0
                    && order.has("valuationType"));
            row.addProperty("isEndledSign", key.equals("sendState") && value == 2);
            rows.add(row);
        }
        return rows;
    }
}
