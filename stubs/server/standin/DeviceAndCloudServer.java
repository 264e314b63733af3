/*
 * Stand-in for the two hosts the provisioning talks to, which are not here: the device's hotspot web page
 * (/post, /collect) and the cloud (http_data_services: /jdm/s3/..., /devicelogo/...). Test side only.
 * Run alone: standin.DeviceAndCloudServer <port> <device id> <ssid>=<password>...
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

public class DeviceAndCloudServer {

    private final HttpServer server;
    private final String deviceId;
    /** The home networks the device can reach: ssid to password. */
    private final Map<String, String> networks;
    private volatile boolean online;
    private final Map<String, JSONObject> bound = new ConcurrentHashMap<>();
    private final List<JSONObject> statistics = new CopyOnWriteArrayList<>();

    public DeviceAndCloudServer(int port, String deviceId, Map<String, String> networks) throws IOException {
        this.deviceId = deviceId;
        this.networks = networks;
        // Binds to loopback, so only programs on this machine reach it, whereas the phone reaches
        // the device's hotspot page and the cloud over the network.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/post", exchange -> {
            Map<String, String> form = form(body(exchange));
            String ssid = form.getOrDefault("ssid", "");
            // the device joins the network only when the password matches
            online = !ssid.isEmpty() && form.get("password").equals(networks.get(ssid));
            answer(exchange, ssid.isEmpty() ? "" : new JSONObject().fluentPut("mid", deviceId).toJSONString());
        });
        server.createContext("/collect", exchange -> answer(exchange, new JSONObject().fluentPut("mid", deviceId)
                .fluentPut("server_connect", online ? "TRUE" : "FALSE").toJSONString()));
        server.createContext("/jdm/s3/d/online_state", exchange ->
                answer(exchange, isOnline(JSON.parseObject(body(exchange)).getString("key")) ? "1" : "0"));
        server.createContext("/jdm/s3/d/find", exchange -> {
            JSONObject request = JSON.parseObject(body(exchange));
            String key = request.getString("key");
            String code = !isOnline(key) ? "1" : bound.putIfAbsent(key, request) != null ? "2" : "0";
            answer(exchange, code);
        });
        server.createContext("/jdm/s3/app/statistics", exchange -> {
            statistics.add(JSON.parseObject(body(exchange)));
            answer(exchange, "0");
        });
        server.createContext("/devicelogo/", exchange -> {
            BufferedImage logo = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            logo.setRGB(0, 0, exchange.getRequestURI().getPath().hashCode());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(logo, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, png.toByteArray());
        });
        server.start();
    }

    private boolean isOnline(String key) {
        return online && deviceId.equals(key);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The devices bound to the account, with what the bind sent. */
    public Map<String, JSONObject> bound() {
        return bound;
    }

    /** The usage statistics received. */
    public List<JSONObject> statistics() {
        return statistics;
    }

    public void stop() {
        server.stop(0);
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            form.put(nameValue[0], nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        send(exchange, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> networks = new HashMap<>();
        for (int i = 2; i < args.length; i++) {
            String[] ssidPassword = args[i].split("=", 2);
            networks.put(ssidPassword[0], ssidPassword[1]);
        }
        DeviceAndCloudServer server = new DeviceAndCloudServer(Integer.parseInt(args[0]), args[1], networks);
        System.out.println("device and cloud stand-in at " + server.url() + ", device " + args[1] + ", networks " + networks.keySet());
    }
}
