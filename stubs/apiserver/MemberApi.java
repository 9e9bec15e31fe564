package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static apiserver.ApiServer.str;

/**
 * Stand-in endpoints of registering a member: card levels and adding the member (found later
 * through OrderApi's queryKeyword).
 */
class MemberApi {
    static void register(ApiServer server) {
        server.register("searchVipCard", p -> server.state.get("vipCards"));
        server.register("addUserInfo", p -> {
            String phone = str(p, "phone"), cardNo = str(p, "cardNo");
            if (phone.isEmpty() && cardNo.isEmpty()) throw new ApiServer.ApiException(400, "手机号或卡号任填一项");
            if (str(p, "name").isEmpty()) throw new ApiServer.ApiException(400, "请填写姓名");
            if (byPhoneOrCard(server, phone, cardNo) != null) throw new ApiServer.ApiException(409, "手机号或卡号已被使用");
            JsonArray members = server.state.getAsJsonArray("members");
            JsonObject member = new JsonObject();
            member.addProperty("id", "m" + (members.size() + 1));
            member.addProperty("name", str(p, "name"));
            member.addProperty("phone", phone);
            member.addProperty("rfidNo", cardNo);
            member.addProperty("sex", "1".equals(str(p, "sex")) ? "男" : "女");
            member.addProperty("birthday", str(p, "birthday"));
            for (String zero : new String[]{"balance", "point", "couponCnt", "verifyPhone", "wxId", "cardDiscount"}) {
                member.addProperty(zero, 0);
            }
            member.addProperty("isBinding", !cardNo.isEmpty());
            if (!str(p, "cardId").isEmpty()) {
                JsonObject card = server.find("vipCards", str(p, "cardId"), "会员卡");
                member.add("cardName", card.get("name"));
                member.add("cardDiscount", card.get("discount"));
                member.add("cardDiscountName", card.get("discountName"));
            }
            JsonObject address = new JsonObject();
            address.addProperty("id", member.get("id").getAsString() + "-a1");
            address.addProperty("regionalId", str(p, "regionalId"));
            address.addProperty("regionalDesc", str(p, "regionalDesc"));
            address.addProperty("desc", str(p, "detail"));
            address.addProperty("latitude", str(p, "latitude"));
            address.addProperty("longitude", str(p, "longitude"));
            JsonArray addressList = new JsonArray();
            addressList.add(address);
            member.add("addressList", addressList);
            members.add(member);
            return new JsonPrimitive(member.get("id").getAsString());
        });
    }

    private static JsonObject byPhoneOrCard(ApiServer server, String phone, String cardNo) {
        for (JsonElement e : server.state.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (!phone.isEmpty() && phone.equals(str(m, "phone"))) return m;
            if (!cardNo.isEmpty() && cardNo.equals(str(m, "rfidNo"))) return m;
        }
        return null;
    }
}
