package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static apiserver.ApiServer.str;

/**
 * Stand-in endpoints of collecting an order's payment: the member's balance, their coupons
 * usable for the order ("coupons", each with its userId, amount and minAmt), unlocking, paying
 * from balance or U-pay card with a coupon and the rest collected, and the order's payment rows.
 * Amounts are in fen.
 */
class PayApi {
    static void register(ApiServer server) {
        server.register("userExtbalance", p -> {
            JsonObject data = new JsonObject();
            data.add("balance", server.find("members", str(p, "userId"), "会员").get("balance"));
            return data;
        });

        server.register("couponList", p -> {
            JsonArray list = usableCoupons(server, unpaid(server, p));
            if (list.size() == 0) throw new ApiServer.ApiException(404, "没有可用的优惠券");
            return list;
        });

        server.register("unlockOrder", p -> OrderApi.payInfo(server, p));

        server.register("confirmPay", p -> pay(server, p, 0));

        server.register("gathering", p -> {
            int amount = num(p, "amount");
            if (amount <= 0) throw new ApiServer.ApiException(400, "收款金额不对");
            return pay(server, p, amount);
        });

        server.register("tradeOrder", p -> {
            JsonObject order = server.find("orders", str(p, "orderId"), "订单");
            JsonObject data = new JsonObject();
            data.add("list", order.has("payments") ? order.get("payments") : new JsonArray());
            return data;
        });
    }

    /**
     * Pays the order: with useUPay the card pays its ratio of the price after coupon, up to its
     * balance, and no balance is used; a card that forbids coupons leaves the coupon unused, and a
     * coupon above the payable covers the payable.
     * Balance, card, coupon and collected must make the payable exactly.
     */
    private static JsonElement pay(ApiServer server, JsonObject p, int collected) {
        JsonObject order = unpaid(server, p);
        JsonObject member = server.find("members", order.get("userId").getAsString(), "会员");
        JsonObject card = member.has("uPayCard") ? member.getAsJsonObject("uPayCard") : null;
        boolean useUPay = Boolean.parseBoolean(str(p, "useUPay"));
        if (useUPay && (card == null || !card.get("isEnable").getAsBoolean())) throw new ApiServer.ApiException(400, "优付卡不可用");
        int payable = order.get("paymentPrice").getAsInt();
        JsonObject coupon = null;
        if (!str(p, "cpnRelId").isEmpty() && !(useUPay && !card.get("useCoupon").getAsBoolean())) {
            coupon = server.find("coupons", str(p, "cpnRelId"), "优惠券");
            if (!usable(coupon, order)) throw new ApiServer.ApiException(400, "优惠券不可用");
        }
        int couponAmt = coupon == null ? 0 : Math.min(coupon.get("amount").getAsInt(), payable);
        int balance = useUPay ? 0 : num(p, "useBalance");
        if (balance < 0) throw new ApiServer.ApiException(400, "余额金额不对");
        if (balance > member.get("balance").getAsInt()) throw new ApiServer.ApiException(400, "余额不足");
        int cardAmt = 0;
        if (useUPay && payable > couponAmt) {
            cardAmt = Math.min(card.get("payRatio").getAsInt() * (payable - couponAmt) / 100, card.get("balance").getAsInt());
        }
        if (balance + cardAmt + couponAmt + collected != payable) throw new ApiServer.ApiException(400, "支付金额与应付金额不符");

        member.addProperty("balance", member.get("balance").getAsInt() - balance);
        if (cardAmt > 0) card.addProperty("balance", card.get("balance").getAsInt() - cardAmt);
        if (coupon != null) coupon.addProperty("used", true);
        JsonArray payments = new JsonArray();
        row(payments, "余额支付", balance);
        row(payments, "优付卡支付", cardAmt);
        row(payments, "现金收款", collected);
        order.add("payments", payments);
        order.addProperty("couponAmt", couponAmt);
        order.addProperty("payStatus", 1);
        return order.get("id");
    }

    private static JsonObject unpaid(ApiServer server, JsonObject p) {
        JsonObject order = server.find("orders", str(p, "orderId"), "订单");
        if (order.get("payStatus").getAsInt() == 1) throw new ApiServer.ApiException(400, "订单已付款");
        return order;
    }

    /** The coupons usable on the order. */
    static JsonArray usableCoupons(ApiServer server, JsonObject order) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("coupons")) {
            if (usable(e.getAsJsonObject(), order)) list.add(e);
        }
        return list;
    }

    private static boolean usable(JsonObject coupon, JsonObject order) {
        return coupon.get("userId").equals(order.get("userId")) && !coupon.get("used").getAsBoolean()
                && coupon.get("minAmt").getAsInt() <= order.get("paymentPrice").getAsInt();
    }

    private static void row(JsonArray payments, String name, int amount) {
        if (amount == 0) return;
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("amount", amount);
        payments.add(row);
    }

    private static int num(JsonObject p, String key) {
        try {
            return Integer.parseInt(str(p, key));
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiException(400, "金额不对: " + str(p, key));
        }
    }
}
