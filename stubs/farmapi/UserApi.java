// Part of the farm API replacement (see FarmApiServer): the user's menus and farms.
package farmapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UserApi {
    static void register(final FarmApiServer server) {
        server.route("user/getMenuByToken", call -> server.data.byIds("menus", call.user.get("menuIds")));
        server.route("user/getAllFarm", call -> {
            JsonArray farms = new JsonArray();
            for (String id : FarmData.str(call.user, "farmIds").split(",")) {
                JsonObject farm = server.data.find("farms", id);
                if (farm != null) farms.add(farm);
            }
            return farms;
        });
    }
}
