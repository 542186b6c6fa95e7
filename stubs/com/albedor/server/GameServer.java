// Stand-in for the game's server: statistics, rankings, player data and resource files over HTTP on localhost.
package com.albedor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST statistics (type, data) answers "ok"; POST ranking (type, uuid, name, data) keeps one entry
 * per uuid and answers, as GET ranking?type= does, the ranking as a JSON array by data, highest
 * first, or refuses (404) a data that is not a whole number; POST data?download= (uuid, values)
 * keeps the values and answers "ok", or with download all the player's values form-encoded; GET
 * of any other path serves the file under root.
 */
public class GameServer {
    public final List<String> statistics = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, List<String[]>> rankings = new HashMap<String, List<String[]>>();
    private final Map<String, Map<String, String>> data = new HashMap<String, Map<String, String>>();
    private final HttpServer server;
    private final File root;

    private GameServer(int port, File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * A server on port (0: any free port) serving the files under root.
     */
    public static GameServer start(int port, File root) throws IOException {
        return new GameServer(port, root);
    }

    public String getAddress() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        for (String field : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            int split = field.indexOf('=');
            fields.put(URLDecoder.decode(field.substring(0, split), StandardCharsets.UTF_8),
                    URLDecoder.decode(field.substring(split + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private String ranking(String type) {
        StringBuilder sb = new StringBuilder("[");
        for (String[] entry : rankings.getOrDefault(type, new ArrayList<String[]>())) {
            sb.append(sb.length() > 1 ? "," : "").append("{\"uuid\":").append(quote(entry[0])).append(",\"name\":")
                    .append(quote(entry[1])).append(",\"data\":").append(quote(entry[2])).append('}');
        }
        return sb.append(']').toString();
    }

    private synchronized byte[] answer(String path, Map<String, String> query, Map<String, String> form) throws IOException {
        String reply = "ok";
        if (path.equals("/statistics")) {
            statistics.add(form.get("type") + " " + form.get("data"));
        } else if (path.equals("/ranking")) {
            String type = form.isEmpty() ? query.get("type") : form.get("type");
            List<String[]> entries = rankings.computeIfAbsent(type, t -> new ArrayList<String[]>());
            if (!form.isEmpty()) {
                if (!form.getOrDefault("data", "").matches("-?\\d{1,18}")) {
                    return null;
                }
                entries.removeIf(e -> e[0].equals(form.get("uuid")));
                entries.add(new String[] { form.get("uuid"), form.get("name"), form.get("data") });
                entries.sort((a, b) -> Long.compare(Long.parseLong(b[2]), Long.parseLong(a[2])));
            }
            reply = ranking(type);
        } else if (path.equals("/data")) {
            Map<String, String> values = data.computeIfAbsent(form.remove("uuid"), u -> new LinkedHashMap<String, String>());
            values.putAll(form);
            if (Boolean.parseBoolean(query.get("download"))) {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> value : values.entrySet()) {
                    sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(value.getKey(), StandardCharsets.UTF_8))
                            .append('=').append(URLEncoder.encode(value.getValue(), StandardCharsets.UTF_8));
                }
                reply = sb.toString();
            }
        } else {
            File file = new File(root, path);
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        }
        return reply.getBytes(StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] reply = answer(exchange.getRequestURI().getPath(), decode(exchange.getRequestURI().getRawQuery()), form);
        exchange.sendResponseHeaders(reply != null ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND,
                reply != null ? reply.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (reply != null) {
                out.write(reply);
            }
        }
    }

    /**
     * java com.albedor.server.GameServer [port [root]]: serves until stopped.
     */
    public static void main(String[] args) throws IOException {
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File(args.length > 1 ? args[1] : "."));
        System.out.println("Game server at " + server.getAddress());
    }
}
