/*
 * Stand-in for the app's config server (ApiConfig.baseUrl), run on this machine. JDK only.
 * Answers POST .../api/queryConfigByKey (form field key) with data/config/<key>.json as it is, or
 * {"code":404,"msg":"not found"} for a key it does not hold, and POST .../api/getPolicy with
 * {"code":200,"obj":{"privContent":...}} built from data/policy.html.
 *
 * Run: java stubs/server/ConfigServer.java [port]   (default 8089, bound to 127.0.0.1; base URL
 * http://127.0.0.1:PORT/m/). In-process: ConfigServer.start(0) returns the started HttpServer;
 * stop it with stop(0). The data folder is the system property configServer.data, else
 * stubs/server/data relative to the working directory.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {
    private static final byte[] NOT_FOUND = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = start(port);
        System.out.println("ConfigServer: http://127.0.0.1:" + server.getAddress().getPort() + "/m/ data "
                + dataDir().getAbsolutePath());
    }

    /**
     * Starts the server on 127.0.0.1 at the given port (0 = any free port) and returns it.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ConfigServer::handle);
        server.start();
        return server;
    }

    static File dataDir() {
        return new File(System.getProperty("configServer.data", "stubs/server/data"));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"code\":405,\"msg\":\"method not allowed\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("api/queryConfigByKey")) {
                String key = formField(readBody(exchange), "key");
                send(exchange, 200, config(key));
            } else if (path.endsWith("api/getPolicy")) {
                byte[] html = Files.readAllBytes(new File(dataDir(), "policy.html").toPath());
                String json = "{\"code\":200,\"obj\":{\"privContent\":\""
                        + jsonEscape(new String(html, StandardCharsets.UTF_8)) + "\"}}";
                send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, NOT_FOUND);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The stored config for a key, or the not-found answer. Only plain file names are keys.
     */
    private static byte[] config(String key) throws IOException {
        if (key == null || key.isEmpty() || key.contains("/") || key.contains("\\")) {
            return NOT_FOUND;
        }
        File file = new File(new File(dataDir(), "config"), key + ".json");
        if (!file.isFile()) {
            return NOT_FOUND;
        }
        return Files.readAllBytes(file.toPath());
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * The first value of a field in an application/x-www-form-urlencoded body, or null.
     */
    private static String formField(String body, String name) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String field = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (field.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String jsonEscape(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
