// Replacement of the farm's HTTP API for this project (the real server can't be had): a small JDK HTTP server on
// 127.0.0.1 that answers the paths of network/retrofit/* under /service/. GET requests carry messageStr = AES(JSON of
// the request bean), POST bodies are {"messageStr": AES(JSON)}; answers are {"success","message","data"} with data as
// AES(JSON). Login checks the seed users and issues a token; every other call needs a known token (else HTTP 403).
// State is the seed data (the .json files beside this file) plus every record the app saves; each area's endpoints live in
// the *Api classes of this package and compute their answers from that state.
package farmapi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlador.ngj.library.util.AESUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class FarmApiServer {
    /** The setting HttpRetrofitService reads for its base URL. */
    public static final String URL_PROPERTY = "ngj.api.url";

    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** An answer with success "false" and this message. */
    public static class ApiException extends RuntimeException {
        public ApiException(String message) {
            super(message);
        }
    }

    /** One request: its decoded JSON, its query and the user its token belongs to. */
    public static class Call {
        public final String path;
        public final JsonObject json;
        public final Map<String, String> query;
        public final JsonObject user;

        Call(String path, JsonObject json, Map<String, String> query, JsonObject user) {
            this.path = path;
            this.json = json;
            this.query = query;
            this.user = user;
        }

        /** A field of the request JSON (or of the query), "" when absent. */
        public String str(String name) {
            JsonElement e = json.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            String q = query.get(name);
            return q == null ? "" : q;
        }

        /** The farm a request is for: farmId, sid, or farm.id. */
        public String farmId() {
            String id = str("farmId");
            if (id.isEmpty()) id = str("sid");
            if (id.isEmpty() && json.has("farm") && json.get("farm").isJsonObject()) id = FarmData.str(json.getAsJsonObject("farm"), "id");
            return id;
        }
    }

    private static FarmApiServer instance;

    public FarmData data;
    private final HttpServer server;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Gson gson = new Gson();

    /** Starts the server once per JVM on a free loopback port and points the app at it. */
    public static synchronized FarmApiServer start() {
        if (instance == null) {
            try {
                instance = new FarmApiServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(URL_PROPERTY, instance.url());
        }
        return instance;
    }

    private FarmApiServer() throws Exception {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("ngj.api.port", 0)), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        route("login", this::login);
        UserApi.register(this);
        DictionaryApi.register(this);
        HomeApi.register(this);
        WarningApi.register(this);
        RecordApi.register(this);
        DiseaseApi.register(this);
        MaterialApi.register(this);
        HardwareApi.register(this);
        InformationApi.register(this);
        StatisticsApi.register(this);
        MineApi.register(this);
        server.start();
    }

    /** Back to the seed data, with no one logged in. */
    public synchronized void reset() {
        try {
            data = FarmData.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        sessions.clear();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** The user a token was issued to, or null. */
    public synchronized JsonObject session(String token) {
        return sessions.get(token);
    }

    public synchronized void endSession(String token) {
        sessions.remove(token);
    }

    private Object login(Call call) {
        JsonObject user = data.findBy("users", "loginName", call.str("loginName"));
        if (user == null || !FarmData.str(user, "password").equals(call.str("password"))) {
            throw new ApiException("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (this) {
            sessions.put(token, user);
        }
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        JsonObject userInfo = user.deepCopy();
        userInfo.remove("password");
        userInfo.remove("menuIds");
        userInfo.add("roles", data.byIds("roles", userInfo.remove("roleList")));
        result.add("user", userInfo);
        result.add("companyPower", data.findBy("companyPowers", "companyId", FarmData.str(user, "companyId")));
        return result;
    }

    private void serve(HttpExchange ex) {
        int code = 200;
        String body;
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/service/", "");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String raw = read(ex.getRequestBody());
            if (!raw.isEmpty() && raw.startsWith("{")) {
                JsonObject post = JsonParser.parseString(raw).getAsJsonObject();
                if (post.has("messageStr")) query.put("messageStr", post.get("messageStr").getAsString());
            }
            JsonObject json = query.containsKey("messageStr")
                    ? JsonParser.parseString(AESUtil.aesDecrypt(query.get("messageStr"))).getAsJsonObject()
                    : new JsonObject();
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                code = 404;
                body = "{\"success\":\"false\",\"message\":\"no such path\"}";
            } else {
                JsonObject user = null;
                if (!path.equals("login")) {
                    String token = json.has("token") ? json.get("token").getAsString() : query.get("token");
                    user = token == null ? null : session(token);
                }
                if (!path.equals("login") && user == null) {
                    code = 403;
                    body = "{\"success\":\"false\",\"message\":\"token expired\"}";
                } else {
                    body = answer(endpoint, new Call(path, json, query, user));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = "{\"success\":\"false\",\"message\":\"server error\"}";
        }
        try {
            byte[] bytes = body.getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String answer(Endpoint endpoint, Call call) throws Exception {
        JsonObject result = new JsonObject();
        try {
            Object data;
            synchronized (this.data) {
                data = endpoint.handle(call);
            }
            result.addProperty("success", "true");
            result.addProperty("message", "操作成功");
            if (data != null) result.addProperty("data", AESUtil.aesEncrypt(gson.toJson(data)));
        } catch (ApiException e) {
            result.addProperty("success", "false");
            result.addProperty("message", e.getMessage());
        }
        return result.toString();
    }

    /** Data the app reads with HttpResult.getDecodeData(): it stays an AES string after DecryptInterceptor. */
    public static String encryptedString(Object data) {
        return AESUtil.aesEncrypt(new Gson().toJson(data));
    }

    private static Map<String, String> parseQuery(String raw) throws Exception {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), "UTF-8"));
            }
        }
        return query;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
