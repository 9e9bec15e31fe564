package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the company's API server, which can't be had: a JDK HttpServer on the host and
 * port of the app's api_url setting. Its state is a JSON tree loaded from seed.json beside this
 * file and changed by the requests. Each endpoint takes the JSON body the app sends and answers
 * {"httpCode":200,"msg":"...","data":...}, or another code with a message when it refuses.
 */
public class ApiServer {

    /** A refused request: its code and message go back to the app. */
    public static class ApiException extends RuntimeException {
        final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        JsonElement handle(JsonObject params);
    }

    public final JsonObject state;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer server;

    public ApiServer(String apiUrl) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/apiserver/seed.json"), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(r).getAsJsonObject();
        }
        WalletApi.register(this);
        StorageApi.register(this);
        MemberApi.register(this);
        ToShopApi.register(this);
        EarningsApi.register(this);
        WithdrawApi.register(this);
        OrderApi.register(this);
        PayApi.register(this);
        DetailApi.register(this);
        LetterApi.register(this);
        URI uri = URI.create(apiUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            String name = exchange.getRequestURI().getPath().substring(uri.getPath().length());
            JsonObject answer = new JsonObject();
            try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement params = JsonParser.parseReader(body);
                Handler handler = handlers.get(name);
                if (handler == null) throw new ApiException(404, "没有这个接口: " + name);
                JsonElement data;
                synchronized (this) {
                    data = handler.handle(params.isJsonObject() ? params.getAsJsonObject() : new JsonObject());
                }
                answer.addProperty("httpCode", 200);
                answer.addProperty("msg", "成功");
                answer.add("data", data);
            } catch (ApiException e) {
                answer.addProperty("httpCode", e.code);
                answer.addProperty("msg", e.getMessage());
            } catch (RuntimeException e) {
                answer.addProperty("httpCode", 500);
                answer.addProperty("msg", String.valueOf(e));
            }
            byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public void register(String name, Handler handler) {
        handlers.put(name, handler);
    }

    public void stop() {
        server.stop(0);
    }

    /** The request's value under key as text; "" when absent. */
    public static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    /** A yuan amount as fen, or a refusal when it is not one (or below 0). */
    public static int fen(String yuan) {
        try {
            int fen = new BigDecimal(yuan).movePointRight(2).intValueExact();
            if (fen >= 0) return fen;
        } catch (RuntimeException e) {
            // refused below
        }
        throw new ApiException(400, "金额不对: " + yuan);
    }

    /** The object of the list under key whose "id" is id, or a refusal naming what. */
    public JsonObject find(String key, String id, String what) {
        for (JsonElement e : state.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiException(404, what + "不存在");
    }
}
