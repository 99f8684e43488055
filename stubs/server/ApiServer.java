/*
 * Stand-in for the app's back end, which can't be had: the JDK alone, started as
 * `java stubs/server/ApiServer.java PORT`. The app reaches it as its HTTP proxy, so the hosts in
 * the app's URLs stay. It answers the posts to http://api-host.example/api/ (form field "action":
 * login, sendCode, register, resetPsd, newsList) and GET http://news.example/api/mixed/getlist
 * ?channel=X&page=N, from accounts kept in memory and the news in news.txt beside it (read from the project root, where it is started), five to a
 * page, an empty page past the end. It prints each SMS code on its console instead of sending it.
 * Replies are JSON: {"success": ..., "message": ..., "data": ...}.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    static final int PAGE_SIZE = 5;
    static final List<String[]> news = new ArrayList<>();
    static final List<Map<String, String>> accounts = new ArrayList<>();
    static final Map<String, String> codes = new HashMap<>();
    static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/server/news.txt"))) {
            if (!line.startsWith("#") && !line.isEmpty()) {
                news.add(line.split("\\|"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("ApiServer listening on 127.0.0.1:" + args[0]);
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reply;
        if (path.equals("/api/mixed/getlist")) {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            reply = newsPage(query.get("channel"), query.get("page"));
        } else if (path.equals("/api/") && exchange.getRequestMethod().equals("POST")) {
            reply = post(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else {
            reply = fail("not found: " + path);
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String post(Map<String, String> form) {
        String tel = form.getOrDefault("tel", "");
        switch (form.getOrDefault("action", "")) {
            case "newsList":
                return newsPage(null, form.get("page"));
            case "sendCode":
                if (!tel.matches("\\d{11}")) {
                    return fail("手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(tel, code);
                System.out.println("SMS to " + tel + ": code " + code);
                return ok(null);
            case "register":
                if (!checkCode(tel, form.get("code"))) {
                    return fail("验证码错误");
                }
                if (account(tel) != null) {
                    return fail("该手机号已注册");
                }
                Map<String, String> account = new HashMap<>();
                account.put("id", "" + (accounts.size() + 1));
                account.put("name", form.get("name"));
                account.put("phone", tel);
                account.put("password", form.get("password"));
                account.put("sex", "0");
                accounts.add(account);
                codes.remove(tel);
                return ok(null);
            case "resetPsd":
                if (!checkCode(tel, form.get("code"))) {
                    return fail("验证码错误");
                }
                if (account(tel) == null) {
                    return fail("该手机号未注册");
                }
                account(tel).put("password", form.get("password"));
                codes.remove(tel);
                return ok(null);
            case "login":
                for (Map<String, String> user : accounts) {
                    String name = form.get("username");
                    if ((name.equals(user.get("name")) || name.equals(user.get("phone")))
                            && user.get("password").equals(form.get("password"))) {
                        return ok("{\"name\":" + quote(user.get("name")) + ",\"token\":" + quote(UUID.randomUUID().toString())
                                + ",\"phone\":" + quote(user.get("phone")) + ",\"id\":" + user.get("id")
                                + ",\"sex\":" + quote(user.get("sex")) + ",\"logo_time\":"
                                + quote(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))) + "}");
                    }
                }
                return fail("用户名或密码错误");
            default:
                return fail("unknown action");
        }
    }

    static boolean checkCode(String tel, String code) {
        return code != null && code.equals(codes.get(tel));
    }

    static Map<String, String> account(String tel) {
        for (Map<String, String> user : accounts) {
            if (user.get("phone").equals(tel)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The page (from 1) of the channel's news, or of all news when channel is null.
     */
    static String newsPage(String channel, String page) {
        List<String> items = new ArrayList<>();
        for (String[] item : news) {
            if (channel == null || channel.equals(item[0])) {
                items.add("{\"title\":" + quote(item[1]) + ",\"time\":" + quote(item[2]) + "}");
            }
        }
        int from = (Integer.parseInt(page) - 1) * PAGE_SIZE;
        List<String> onPage = items.subList(Math.min(from, items.size()), Math.min(from + PAGE_SIZE, items.size()));
        return ok("[" + String.join(",", onPage) + "]");
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String ok(String data) {
        return "{\"success\":true,\"message\":\"ok\",\"data\":" + data + "}";
    }

    static String fail(String message) {
        return "{\"success\":false,\"message\":" + quote(message) + ",\"data\":null}";
    }

    static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            quoted.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : "" + c);
        }
        return quoted.append('"').toString();
    }
}
