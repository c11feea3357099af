// Stand-in for the remote user service (yun.user.service.name), which can't be had here.
// Run from the project root as `java stubs/UserServiceStub.java`; it listens on 127.0.0.1:8081
// and answers from stubs/users.txt, one user a line: token, openId, role.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class UserServiceStub {
    public static void main(String[] args) throws Exception {
        List<String> users = Files.readAllLines(Paths.get("stubs", "users.txt"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8081), 0);
        server.createContext("/userInfo/api/getBaseUserInfo", exchange -> answer(exchange, users, "token", 0));
        server.createContext("/userInfo/api/getRoleUserInfo", exchange -> answer(exchange, users, "token", 0));
        server.createContext("/userInfo/api/getRoleUserInfoByOpenId", exchange -> answer(exchange, users, "openId", 1));
        server.start();
    }

    private static void answer(HttpExchange exchange, List<String> users, String param, int column)
            throws IOException {
        String value = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(param + "=")) {
                value = URLDecoder.decode(pair.substring(param.length() + 1), "UTF-8");
            }
        }
        String json = "{\"status\":404,\"msg\":\"user not found\",\"data\":null}";
        for (String line : users) {
            String[] fields = line.trim().split("\\s*,\\s*");
            if (fields.length == 3 && fields[column].equals(value)) {
                json = "{\"status\":200,\"msg\":\"OK\",\"data\":{\"openId\":\"" + fields[1] + "\",\"role\":" + fields[2] + "}}";
            }
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
