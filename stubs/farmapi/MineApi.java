// Part of the farm API replacement (see FarmApiServer): the mine tab. Collections (seeded by mine.json): helps {id,
// title, content}, afterServices {companyId, phone, qq, wechat, email}; feedbacks {userId, companyId, content} are saved.
// Rules: an avatar (Base64 + suffix) is stored with the user, whose headUrl becomes /upload/head/<user id>.<suffix>;
// a password change needs the old password (plainPassword) and replaces it (logout: HomeApi);
// the after-service contacts are the user's company's; feedback needs a text.
package farmapi;

import com.google.gson.JsonObject;

import java.util.Base64;

public class MineApi {
    static void register(final FarmApiServer server) {
        server.route("user/updateUserHeadUrl", call -> {
            Base64.getMimeDecoder().decode(call.str("imageBase"));
            JsonObject user = server.data.find("users", FarmData.str(call.user, "id"));
            user.addProperty("headImage", call.str("imageBase"));
            user.addProperty("headUrl", "/upload/head/" + FarmData.str(user, "id") + "." + call.str("suffixName"));
            return FarmData.str(user, "headUrl");
        });
        server.route("user/updateUserPassword", call -> {
            JsonObject user = server.data.find("users", FarmData.str(call.user, "id"));
            if (!FarmData.str(user, "password").equals(call.str("plainPassword"))) throw new FarmApiServer.ApiException("原密码错误");
            user.addProperty("password", call.str("password"));
            return null;
        });
        server.route("informationNewsApp/helpListApp", call -> {
            JsonObject list = new JsonObject();
            list.add("list", server.data.all("helps"));
            return list;
        });
        server.route("informationNewsApp/helpApp", call -> server.data.find("helps", call.str("id")));
        server.route("informationNewsApp/getAfterServiceApp", call -> server.data.findBy("afterServices", "companyId", FarmData.str(call.user, "companyId")));
        server.route("informationNewsApp/addFeedbackApp", call -> {
            if (call.str("content").trim().isEmpty()) throw new FarmApiServer.ApiException("请填写反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("userId", FarmData.str(call.user, "id"));
            f.addProperty("companyId", FarmData.str(call.user, "companyId"));
            f.addProperty("content", call.str("content"));
            server.data.add("feedbacks", f);
            return null;
        });
    }
}
