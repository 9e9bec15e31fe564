package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

import static apiserver.ApiServer.str;

/**
 * Stand-in endpoints of the runner's bank cards ("bankCards", each with its runnerId) and
 * withdrawal applications ("withdrawals"), which lower the runner's balance.
 */
class WithdrawApi {
    static void register(ApiServer server) {
        server.register("bankCardList", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement card : server.state.getAsJsonArray("bankCards")) {
                if (card.getAsJsonObject().get("runnerId").getAsString().equals(runnerId(server))) list.add(card);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });

        server.register("addBankCard", p -> {
            JsonObject card = new JsonObject();
            for (String key : new String[]{"accountName", "accountNo", "bankName"}) {
                String value = str(p, key);
                if (value.isEmpty()) throw new ApiServer.ApiException(400, "请填写完整的银行卡信息");
                card.addProperty(key, value);
            }
            if (!str(p, "accountNo").matches("\\d{12,19}")) throw new ApiServer.ApiException(400, "银行卡号格式错误");
            JsonArray cards = server.state.getAsJsonArray("bankCards");
            card.addProperty("id", "bc" + (cards.size() + 1));
            card.addProperty("runnerId", runnerId(server));
            cards.add(card);
            return card;
        });

        // amount is yuan text; the runner's balance and minimum are fen.
        server.register("tradeAuditapply", p -> {
            JsonObject runner = server.state.getAsJsonObject("runner");
            JsonObject card = server.find("bankCards", str(p, "walletId"), "银行卡");
            if (!card.get("runnerId").getAsString().equals(runnerId(server))) throw new ApiServer.ApiException(404, "银行卡不存在");
            int amount = ApiServer.fen(str(p, "amount"));
            int min = runner.get("minExtractMoney").getAsInt();
            int balance = runner.get("balance").getAsInt();
            if (amount < min) {
                throw new ApiServer.ApiException(400, "提现金额不得低于" + BigDecimal.valueOf(min).movePointLeft(2).setScale(2) + "元");
            }
            if (amount > balance) throw new ApiServer.ApiException(400, "可提现余额不足");
            JsonArray withdrawals = server.state.getAsJsonArray("withdrawals");
            JsonObject apply = new JsonObject();
            apply.addProperty("id", "w" + (withdrawals.size() + 1));
            apply.addProperty("runnerId", runnerId(server));
            apply.addProperty("walletId", card.get("id").getAsString());
            apply.addProperty("amount", amount);
            withdrawals.add(apply);
            runner.addProperty("balance", balance - amount);
            return new JsonPrimitive(apply.get("id").getAsString());
        });
    }

    private static String runnerId(ApiServer server) {
        return server.state.getAsJsonObject("runner").get("id").getAsString();
    }
}
