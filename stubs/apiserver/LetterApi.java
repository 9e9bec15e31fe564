package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in endpoints of the runner's pickups and deliveries. An order's "takeState" is its pickup
 * state (1 未取, 2 未交, 3 已交), its "sendState" its delivery state (1 未取, 2 未送, 3 已完成) from
 * the store "storeId"; orders without one are not in that list.
 */
class LetterApi {
    static void register(ApiServer server) {
        JsonObject state = server.state;

        server.register("takeCount", p -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("takeReceiveCnt", orders(server, "takeState", 1, "").size());
            counts.addProperty("takeReceivedCnt", orders(server, "takeState", 2, "").size());
            counts.addProperty("sendReceiveCnt", orders(server, "sendState", 1, "").size());
            counts.addProperty("sendReceivedCnt", orders(server, "sendState", 2, "").size());
            return counts;
        });

        server.register("storelist", p -> state.get("stores"));

        server.register("takeList", p -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : orders(server, "takeState", state(p), "")) {
                JsonObject row = row(server, order);
                row.addProperty("isValuation", order.get("takeState").getAsInt() < 3 && order.get("payStatus").getAsInt() == 0);
                list.add(row);
            }
            return list;
        });

        server.register("sendList", p -> {
            String storeId = p.has("storeId") ? p.get("storeId").getAsString() : "";
            if (!storeId.isEmpty()) server.find("stores", storeId, "门店");
            JsonArray list = new JsonArray();
            for (JsonObject order : orders(server, "sendState", state(p), storeId)) {
                JsonObject row = row(server, order);
                row.addProperty("isEndledSign", order.get("sendState").getAsInt() == 2);
                list.add(row);
            }
            return list;
        });
    }

    private static int state(JsonObject p) {
        String s = p.has("state") ? p.get("state").getAsString() : "";
        if (!s.matches("[123]")) throw new ApiServer.ApiException(400, "状态不对: " + s);
        return Integer.parseInt(s);
    }

    /** The orders whose key is value, from the store storeId ("" any). */
    private static List<JsonObject> orders(ApiServer server, String key, int value, String storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.has(key) || order.get(key).getAsInt() != value) continue;
            if (!storeId.isEmpty() && !storeId.equals(order.get("storeId").getAsString())) continue;
            out.add(order);
        }
        return out;
    }

    /** A list row: the order and its customer's name, phone and address. */
    private static JsonObject row(ApiServer server, JsonObject order) {
        JsonObject member = server.find("members", order.get("userId").getAsString(), "会员");
        JsonObject row = new JsonObject();
        row.add("id", order.get("id"));
        row.add("orderNo", order.get("orderNo"));
        row.add("takeName", member.get("name"));
        row.add("takePhone", member.get("phone"));
        for (JsonElement e : member.getAsJsonArray("addressList")) {
            JsonObject address = e.getAsJsonObject();
            if (address.get("id").equals(order.get("takeAddressId"))) {
                row.addProperty("takeAddress", address.get("regionalDesc").getAsString() + address.get("desc").getAsString());
            }
        }
        return row;
    }
}
