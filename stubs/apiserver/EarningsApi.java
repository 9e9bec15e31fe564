package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the runner's earnings. The seed's income records say how many days ago
 * they were made ("daysAgo"); at load each gets its "date" (yyyy-MM-dd) counted back from today,
 * so today, yesterday and last month always have records. Amounts are in fen.
 */
class EarningsApi {
    /** The record kind shown by each tab of the earnings screen: 0 已提成, 1 待提成, 2 其它. */
    private static final String[] KINDS = {"commission", "pending", "other"};

    static void register(ApiServer server) {
        for (JsonElement e : server.state.getAsJsonArray("incomeRecords")) {
            JsonObject record = e.getAsJsonObject();
            record.addProperty("date", LocalDate.now().minusDays(record.get("daysAgo").getAsInt()).toString());
        }

        // The day's (dateType 1) or the month's (dateType 2) commission, pending commission, other
        // income and total (commission and other), and each by type.
        server.register("myIncome", p -> {
            String period = period(p);
            JsonObject data = new JsonObject();
            int income = addByType(server, period, "commission", data, "incomeList");
            int pending = addByType(server, period, "pending", data, "pendingList");
            int other = addByType(server, period, "other", data, "otherList");
            data.addProperty("income", income);
            data.addProperty("pending", pending);
            data.addProperty("other", other);
            data.addProperty("total", income + other);
            return data;
        });

        // The records of one type in the period and the tab (state).
        server.register("balanceList", p -> {
            String period = period(p);
            int state = p.has("state") && p.get("state").getAsString().matches("\\d") ? p.get("state").getAsInt() : -1;
            if (state < 0 || state >= KINDS.length) throw new ApiServer.ApiException(400, "状态错误");
            String type = p.has("type") ? p.get("type").getAsString() : "";
            JsonArray list = new JsonArray();
            for (JsonObject record : records(server, period, KINDS[state])) {
                if (record.get("type").getAsString().equals(type)) list.add(record);
            }
            return list;
        });
    }

    /** The requested day yyyy-MM-dd, or its month yyyy-MM. */
    private static String period(JsonObject p) {
        String date = p.has("date") ? p.get("date").getAsString() : "";
        try {
            LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            throw new ApiServer.ApiException(400, "日期格式错误");
        }
        String dateType = p.has("dateType") ? p.get("dateType").getAsString() : "";
        switch (dateType) {
            case "1":
                return date;
            case "2":
                return date.substring(0, 7);
            default:
                throw new ApiServer.ApiException(400, "日期类型错误");
        }
    }

    private static List<JsonObject> records(ApiServer server, String period, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.state.getAsJsonArray("incomeRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("kind").getAsString().equals(kind) && record.get("date").getAsString().startsWith(period)) {
                out.add(record);
            }
        }
        return out;
    }

    /** Puts under key the period's sums of kind by type ({type, name, amount}); returns their total. */
    private static int addByType(ApiServer server, String period, String kind, JsonObject data, String key) {
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject record : records(server, period, kind)) {
            String type = record.get("type").getAsString();
            JsonObject row = byType.get(type);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("type", type);
                row.addProperty("name", record.get("name").getAsString());
                row.addProperty("amount", 0);
                byType.put(type, row);
            }
            int amount = record.get("amount").getAsInt();
            row.addProperty("amount", row.get("amount").getAsInt() + amount);
            total += amount;
        }
        JsonArray list = new JsonArray();
        byType.values().forEach(list::add);
        data.add(key, list);
        return total;
    }
}
