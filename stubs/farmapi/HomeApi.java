// Part of the farm API replacement (see FarmApiServer): the home shell's calls. Rules:
//  user/APPIsShow: the switches (warn, env, video, weight) of the user's company in appSwitches; none: all "false".
//  informationNewsApp/getNoticeSum: the notices of the user's company (or of all) whose readUserIds lack the user.
//  app/warn/getWarnInfo: keeps the push registration id (pushRegistrations {registrationId, farmId, userId}) and answers
//   the farm's forages and medicines below their stock warning level (MaterialApi.stockWarnings).
//  appVersionUpdate/getAppVersionUpdateNew: the last record of appVersions (url is the path on the download host).
//  logout: ends the session of the token.
// The download host and the camera cloud (POST /api/lapp/token/get → {"code":"200","data":{"accessToken"}}) are a
// second small server here: ngj.download.url and ngj.ys7.url point the app at it; an issued token is kept in ys7Tokens.
package farmapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.UUID;

public class HomeApi {
    static void register(final FarmApiServer server) throws Exception {
        server.route("user/APPIsShow", call -> {
            JsonObject s = server.data.findBy("appSwitches", "companyId", FarmData.str(call.user, "companyId"));
            JsonObject out = new JsonObject();
            for (String k : new String[]{"warn", "env", "video", "weight"}) out.addProperty(k, s == null ? "false" : FarmData.str(s, k));
            return out;
        });
        server.route("informationNewsApp/getNoticeSum", call -> {
            int n = 0;
            for (JsonObject o : server.data.list("notices")) {
                String c = FarmData.str(o, "companyId");
                if ((c.isEmpty() || c.equals(FarmData.str(call.user, "companyId")))
                        && !FarmData.str(o, "readUserIds").contains("\"" + FarmData.str(call.user, "id") + "\"")) n++;
            }
            return n;
        });
        server.route("app/warn/getWarnInfo", call -> {
            server.data.all("pushRegistrations").remove(server.data.findBy("pushRegistrations", "registrationId", call.str("registrationId")));
            JsonObject reg = new JsonObject();
            reg.addProperty("registrationId", call.str("registrationId"));
            reg.addProperty("farmId", call.farmId());
            reg.addProperty("userId", FarmData.str(call.user, "id"));
            server.data.add("pushRegistrations", reg);
            return MaterialApi.stockWarnings(server.data, call.farmId());
        });
        server.route("appVersionUpdate/getAppVersionUpdateNew", call -> {
            JsonArray all = server.data.all("appVersions");
            return all.size() == 0 ? null : all.get(all.size() - 1);
        });
        server.route("logout", call -> {
            server.endSession(call.str("token"));
            return null;
        });

        HttpServer side = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        side.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] body;
            int code = 200;
            if (path.equals("/api/lapp/token/get")) {
                JsonObject token = server.data.add("ys7Tokens", new JsonObject());
                token.addProperty("accessToken", "at." + UUID.randomUUID().toString().replace("-", ""));
                body = ("{\"code\":\"200\",\"msg\":\"操作成功\",\"data\":" + token + "}").getBytes("UTF-8");
            } else if (server.data.findBy("appVersions", "url", path) != null) {
                body = ("NGJ-APK " + path).getBytes("UTF-8");
            } else {
                code = 404;
                body = new byte[0];
            }
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        side.start();
        String url = "http://127.0.0.1:" + side.getAddress().getPort();
        System.setProperty("ngj.download.url", url);
        System.setProperty("ngj.ys7.url", url);
    }
}
