// Stand-in for the maker's ad-id lookup server, which can't be had: it answers GET /appid?package=P
// on this machine from a small data file, with that package's entry (the update flag and the three
// ad ids), or with "no update" for a package that the file does not hold.
package lookup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class LookupServer {
    public static final String DATA = "stubs/lookup/appids.json";

    /**
     * Starts the server on the loopback address; port 0 takes a free one.
     */
    public static HttpServer start(int port, String dataFile) throws IOException {
        final JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/appid", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String pkg = query == null || !query.startsWith("package=") ? ""
                    : URLDecoder.decode(query.substring("package=".length()), "UTF-8");
            JsonObject answer = new JsonObject();
            answer.addProperty("isupdate", false);
            byte[] body = (data.has(pkg) ? data.get(pkg) : answer).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
