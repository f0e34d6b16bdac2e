/*
 * Stand-in for the game's config server and redeem-code server, which are not here: one small
 * HTTP server on 127.0.0.1 port 80 (stubs/hosts points config.example and codes.example at it).
 * GET /deploy/aac.php answers the config stored for package_name in the config file, {} for a
 * package it does not know. POST /exchange.php checks the request's hash, then looks the code up in
 * stubs/codes.txt (code,type,result a line; each code good once) and signs its answer.
 */
package servers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StubServers
{
    static final String SALT = "YOUR_SECRET_SALT";
    static final String CODES_FILE = "stubs/codes.txt";

    private static HttpServer server;
    private static final Set<String> usedCodes = new HashSet<String>();

    public static synchronized void start(final String configFile) throws IOException
    {
        usedCodes.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/deploy/aac.php", exchange -> {
            JSONObject configs = JSON.parseObject(read(configFile));
            JSONObject config = configs.getJSONObject(query(exchange).get("package_name"));
            answer(exchange, config == null ? "{}" : config.toJSONString());
        });
        server.createContext("/exchange.php", exchange -> answer(exchange, exchange(query(exchange))));
        server.start();
    }

    public static synchronized void stop()
    {
        if (server != null)
        {
            server.stop(0);
            server = null;
        }
    }

    static synchronized String exchange(Map<String, String> q) throws IOException
    {
        String ts = q.get("ts");
        String hash = q.get("hash");
        if (hash == null || !hash.equals(md5(q.get("appid") + q.get("code") + q.get("udid") + ts + SALT)))
        {
            return "key wrong";
        }
        String type = "";
        String result = "";
        for (String line : read(CODES_FILE).split("\n"))
        {
            String[] entry = line.trim().split(",");
            if (entry.length == 3 && entry[0].equals(q.get("code")) && usedCodes.add(entry[0]))
            {
                type = entry[1];
                result = entry[2];
            }
        }
        Map<String, String> answer = new HashMap<String, String>();
        answer.put("result", result);
        answer.put("type", type);
        answer.put("zip", result.isEmpty() ? "" : md5(type + result + ts + SALT + hash));
        return JSON.toJSONString(answer);
    }

    static Map<String, String> query(HttpExchange exchange)
    {
        Map<String, String> values = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    static String read(String file) throws IOException
    {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    static void answer(HttpExchange exchange, String body) throws IOException
    {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }

    static String md5(String text)
    {
        try
        {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
            {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
}
