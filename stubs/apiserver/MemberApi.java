package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in endpoints of the members: card levels, registering a member, finding one by phone
 * or card number.
 */
class MemberApi {
    static void register(ApiServer server) {
        server.register("searchVipCard", p -> server.state.get("vipCards"));
        server.register("queryKeyword", p -> {
            String keyword = text(p, "keyword");
            JsonObject member = byPhoneOrCard(server, keyword, keyword);
            if (member == null) throw new ApiServer.ApiException(404, "未找到会员");
            return member;
        });
        server.register("addUserInfo", p -> {
            String phone = text(p, "phone"), cardNo = text(p, "cardNo");
            if (phone.isEmpty() && cardNo.isEmpty()) throw new ApiServer.ApiException(400, "手机号或卡号任填一项");
            if (text(p, "name").isEmpty()) throw new ApiServer.ApiException(400, "请填写姓名");
            if (byPhoneOrCard(server, phone, cardNo) != null) throw new ApiServer.ApiException(409, "手机号或卡号已被使用");
            JsonArray members = server.state.getAsJsonArray("members");
            JsonObject member = new JsonObject();
            member.addProperty("id", "m" + (members.size() + 1));
            member.addProperty("name", text(p, "name"));
            member.addProperty("phone", phone);
            member.addProperty("rfidNo", cardNo);
            member.addProperty("sex", "1".equals(text(p, "sex")) ? "男" : "女");
            member.addProperty("birthday", text(p, "birthday"));
            if (!text(p, "cardId").isEmpty()) {
                JsonObject card = server.find("vipCards", text(p, "cardId"), "会员卡");
                member.add("cardName", card.get("name"));
                member.add("cardDiscount", card.get("discount"));
                member.add("cardDiscountName", card.get("discountName"));
            }
            JsonObject address = new JsonObject();
            address.addProperty("id", member.get("id").getAsString() + "-a1");
            address.addProperty("regionalId", text(p, "regionalId"));
            address.addProperty("regionalDesc", text(p, "regionalDesc"));
            address.addProperty("desc", text(p, "detail"));
            address.addProperty("latitude", text(p, "latitude"));
            address.addProperty("longitude", text(p, "longitude"));
            JsonArray addressList = new JsonArray();
            addressList.add(address);
            member.add("addressList", addressList);
            members.add(member);
            return new JsonPrimitive(member.get("id").getAsString());
        });
    }

    static String text(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject byPhoneOrCard(ApiServer server, String phone, String cardNo) {
        for (JsonElement e : server.state.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (!phone.isEmpty() && phone.equals(text(m, "phone"))) return m;
            if (!cardNo.isEmpty() && cardNo.equals(text(m, "rfidNo"))) return m;
        }
        return null;
    }
}
