// Stand-in for the certification server behind baseUrl, which can't be had here; the README
// says how to start it. An answer holding "error" refuses the certification.
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class CertificationServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/v1/consumer/certification", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            String problem = null;
            if (token == null || token.isEmpty()) {
                problem = "no token";
            } else {
                JsonObject body = JsonParser.parseReader(new InputStreamReader(
                        exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonElement images = body.get("images");
                if (!body.has("realname") || !body.has("idcard") || images == null
                        || !images.isJsonArray() || images.getAsJsonArray().isEmpty()) {
                    problem = "realname, idcard and images are required";
                }
            }
            String answer = problem == null ? "{\"message\":\"certified\"}"
                    : "{\"error\":\"invalid_request\",\"message\":\"" + problem + "\"}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("certification server stand-in on http://127.0.0.1:" + args[0] + "/");
    }
}
