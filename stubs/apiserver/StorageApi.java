package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

import static apiserver.ApiServer.str;
import static apiserver.ApiServer.fen;

/**
 * Stand-in endpoints of stocking an order in at a store: its garments ("proList" of the order:
 * copy, delete, add, edit, tag code, photos), price change and stock-in completion. Amounts are
 * in fen.
 */
class StorageApi {
    static void register(ApiServer server) {
        JsonObject state = server.state;

        server.register("queryOrder", p -> {
            for (JsonElement e : state.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("orderNo").getAsString().equals(str(p, "orderNo"))) return storageList(state, order);
            }
            throw new ApiServer.ApiException(404, "订单不存在");
        });

        server.register("copy", p -> {
            JsonObject[] og = garment(state, str(p, "proId"));
            open(og[0]);
            JsonObject copy = og[1].deepCopy();
            copy.addProperty("id", nextId(og[0]));
            copy.addProperty("picCnt", 0);
            copy.addProperty("bindCode", "");
            og[0].getAsJsonArray("proList").add(copy);
            recompute(og[0]);
            return copy;
        });

        server.register("delete", p -> {
            JsonObject[] og = garment(state, str(p, "proId"));
            open(og[0]);
            JsonArray list = og[0].getAsJsonArray("proList");
            if (og[1].get("clothing").getAsBoolean() && og[0].get("createCnt").getAsInt() == 1) {
                throw new ApiServer.ApiException(400, "至少保留一件衣物");
            }
            list.remove(og[1]);
            state.getAsJsonArray("photos").asList().removeIf(ph -> ph.getAsJsonObject().get("proId").equals(og[1].get("id")));
            recompute(og[0]);
            return og[1].get("id");
        });

        server.register("saveClothing", p -> {
            JsonObject order = server.find("orders", str(p, "orderId"), "订单");
            JsonArray list = garments(order);
            open(order);
            if (str(p, "name").isEmpty()) throw new ApiServer.ApiException(400, "请输入衣物名称");
            int price = fen(str(p, "price"));
            JsonObject g;
            if (str(p, "proId").isEmpty()) {
                g = new JsonObject();
                g.addProperty("id", nextId(order));
                g.addProperty("clothing", Boolean.parseBoolean(str(p, "clothing")));
                g.addProperty("picCnt", 0);
                g.addProperty("bindCode", "");
                list.add(g);
            } else {
                g = garment(state, str(p, "proId"))[1];
                if (!list.contains(g)) throw new ApiServer.ApiException(404, "衣物不存在");
            }
            g.addProperty("name", str(p, "name"));
            g.addProperty("price", price);
            recompute(order);
            return g;
        });

        server.register("bindCode", p -> {
            JsonObject g = garment(state, str(p, "proId"))[1];
            if (str(p, "bindCode").isEmpty()) throw new ApiServer.ApiException(400, "请输入吊牌号");
            g.addProperty("bindCode", str(p, "bindCode"));
            return g.get("bindCode");
        });

        server.register("uploadPhoto", p -> {
            JsonObject g = garment(state, str(p, "proId"))[1];
            if (str(p, "photo").isEmpty()) throw new ApiServer.ApiException(400, "没有照片");
            JsonObject photo = new JsonObject();
            photo.addProperty("id", g.get("id").getAsString() + "-p" + System.nanoTime());
            photo.add("proId", g.get("id"));
            photo.addProperty("photo", str(p, "photo"));
            state.getAsJsonArray("photos").add(photo);
            g.addProperty("picCnt", g.get("picCnt").getAsInt() + 1);
            return photo.get("id");
        });

        server.register("photoList", p -> {
            JsonObject g = garment(state, str(p, "proId"))[1];
            JsonArray list = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("photos")) {
                if (e.getAsJsonObject().get("proId").equals(g.get("id"))) list.add(e);
            }
            return list;
        });

        server.register("deletePhoto", p -> {
            JsonObject g = garment(state, str(p, "proId"))[1];
            JsonObject photo = server.find("photos", str(p, "photoId"), "照片");
            if (!photo.get("proId").equals(g.get("id"))) throw new ApiServer.ApiException(404, "照片不存在");
            state.getAsJsonArray("photos").remove(photo);
            g.addProperty("picCnt", g.get("picCnt").getAsInt() - 1);
            return g.get("picCnt");
        });

        server.register("storageModifyPrice", p -> {
            JsonObject order = server.find("orders", str(p, "orderId"), "订单");
            garments(order);
            open(order);
            int price = fen(str(p, "modifyPrice"));
            order.addProperty("modifyPrice", price);
            order.addProperty("paymentPrice", price);
            return new JsonPrimitive(yuan(price));
        });

        server.register("stockInfinish", p -> {
            JsonObject order = server.find("orders", str(p, "orderId"), "订单");
            garments(order);
            if (order.get("stockIn").getAsBoolean()) throw new ApiServer.ApiException(400, "订单已入库");
            order.addProperty("stockIn", true);
            return new JsonPrimitive("已入库");
        });
    }

    private static JsonObject storageList(JsonObject state, JsonObject order) {
        JsonArray list = garments(order);
        boolean stockIn = order.get("stockIn").getAsBoolean();
        boolean paid = order.get("payStatus").getAsInt() == 1;
        JsonObject info = new JsonObject();
        info.add("id", order.get("id"));
        info.add("storeName", state.getAsJsonObject("store").get("name"));
        info.add("orderNo", order.get("orderNo"));
        info.addProperty("paymentPrice", yuan(order.get("paymentPrice").getAsInt()));
        info.add("orderPrice", order.get("orderPrice"));
        info.add("sendCarriage", order.get("sendCarriage"));
        info.add("takeCarriage", order.get("takeCarriage"));
        info.addProperty("isModifyPrice", order.has("modifyPrice"));
        info.addProperty("statusText", stockIn ? "已入库" : "入库中");
        JsonObject bean = new JsonObject();
        bean.add("orderInfo", info);
        bean.add("proList", list);
        bean.addProperty("isEnablePrint", stockIn);
        bean.addProperty("isEnableFinishStockIn", !stockIn);
        bean.addProperty("isEnableModifyPrice", stockIn);
        bean.addProperty("isEnablePay", stockIn);
        bean.addProperty("isPaid", paid);
        bean.addProperty("paymentCompleted", paid);
        bean.add("proTotal", order.get("createCnt"));
        bean.addProperty("annexTotal", "附件" + (list.size() - order.get("createCnt").getAsInt()) + "件");
        return bean;
    }

    /** The order's garments; an order made in the app gets one a piece of its lines. */
    private static JsonArray garments(JsonObject order) {
        if (!order.has("proList")) {
            JsonArray list = new JsonArray();
            order.add("proList", list);
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                int price = item.get("price").getAsInt();
                String discount = str(item, "discount");
                if (!discount.isEmpty() && !discount.equals("0")) price = (price * Integer.parseInt(discount) + 50) / 100;
                for (int i = 0; i < item.get("cnt").getAsInt(); i++) {
                    JsonObject g = new JsonObject();
                    g.addProperty("id", nextId(order));
                    g.add("name", item.get("name"));
                    g.addProperty("price", price);
                    g.addProperty("clothing", true);
                    g.addProperty("picCnt", 0);
                    g.addProperty("bindCode", "");
                    list.add(g);
                }
            }
            order.addProperty("sendCarriage", 0);
            order.add("takeCarriage", order.get("carriage"));
            if (!order.has("stockIn")) order.addProperty("stockIn", false);
            recompute(order);
        }
        return order.getAsJsonArray("proList");
    }

    /** The order and the garment of this id. */
    private static JsonObject[] garment(JsonObject state, String proId) {
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.has("proList")) continue;
            for (JsonElement g : order.getAsJsonArray("proList")) {
                if (g.getAsJsonObject().get("id").getAsString().equals(proId)) return new JsonObject[]{order, g.getAsJsonObject()};
            }
        }
        throw new ApiServer.ApiException(404, "衣物不存在");
    }

    private static void open(JsonObject order) {
        if (order.get("payStatus").getAsInt() == 1) throw new ApiServer.ApiException(400, "订单已付款，不能修改");
    }

    private static String nextId(JsonObject order) {
        int seq = order.has("proSeq") ? order.get("proSeq").getAsInt() + 1 : 1;
        order.addProperty("proSeq", seq);
        return order.get("id").getAsString() + "-g" + seq;
    }

    /** Numbers the garments from 0 and sums them into the order's count and prices. */
    private static void recompute(JsonObject order) {
        int no = 0;
        int cnt = 0;
        int price = 0;
        for (JsonElement e : order.getAsJsonArray("proList")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("no", no++);
            if (g.get("clothing").getAsBoolean()) cnt++;
            price += g.get("price").getAsInt();
        }
        order.addProperty("createCnt", cnt);
        order.addProperty("orderPrice", price);
        if (!order.has("modifyPrice")) {
            order.addProperty("paymentPrice", price + order.get("sendCarriage").getAsInt() + order.get("takeCarriage").getAsInt());
        }
    }

    private static String yuan(int fen) {
        return new BigDecimal(fen).movePointLeft(2).toPlainString();
    }
}
