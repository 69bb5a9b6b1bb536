// Part of the farm API replacement (see FarmApiServer): the information tab and the message centre.
// Collections (seeded by information.json): news {id, title, picUrl, notTbbHtml, operTime, newsType:{value 1 头条
// 2 行业动态 3 养殖知识 4 企业简介, name}, shareCount}, banners {id, title, url, remark, shareCount},
// notices {id, companyId (none: all), newsType:{value 1 通知 2 公告}, title, content, publishUser, operTime,
// readUserIds:[userId]}, favorites {id, userId, newsId} (saved by the app).
// Rules: lists newest first, paged by pageNum/pageSize; ifCollection 1 when the user holds a favourite of the news;
// a share adds 1 to the shareCount of the news (newsType "2") or banner ("1") and answers its page url; notices are
// the user's company's; ifRead 1 (unread) until the user marks it read (id, or "all"; HomeApi's getNoticeSum counts them).
package farmapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class InformationApi {
    static void register(final FarmApiServer server) {
        server.route("informationNewsApp/informationAppList", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : server.data.list("news")) {
                if (FarmData.str(n.getAsJsonObject("newsType"), "value").equals(sub(call, "newsType", "value"))) list.add(news(server, call, n));
            }
            return page(call, list);
        });
        server.route("informationNewsApp/rotationNewsAppList", call -> server.data.all("banners"));
        server.route("informationNewsApp/addFavoriteNewsApp", call -> {
            String newsId = sub(call, "news", "id");
            if (server.data.find("news", newsId) == null) throw new FarmApiServer.ApiException("资讯不存在");
            if (favorite(server, call, newsId) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", FarmData.str(call.user, "id"));
                f.addProperty("newsId", newsId);
                server.data.add("favorites", f);
            }
            return null;
        });
        server.route("informationNewsApp/deleteFavoriteNewsApp", call -> {
            JsonObject f = call.str("id").isEmpty() ? favorite(server, call, sub(call, "news", "id")) : server.data.find("favorites", call.str("id"));
            if (f == null) throw new FarmApiServer.ApiException("收藏不存在");
            server.data.all("favorites").remove(f);
            return null;
        });
        server.route("informationNewsApp/favoriteListNewsApp", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : server.data.list("favorites")) {
                JsonObject n = server.data.find("news", FarmData.str(f, "newsId"));
                if (n == null || !FarmData.str(f, "userId").equals(FarmData.str(call.user, "id"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", FarmData.str(f, "id"));
                o.add("news", news(server, call, n));
                list.add(0, o);
            }
            return page(call, list);
        });
        server.route("informationNewsApp/updateNewsShareCount", call -> {
            String type = sub(call, "newsType", "value");
            JsonObject item = server.data.find(type.equals("1") ? "banners" : "news", call.str("id"));
            if (item == null) throw new FarmApiServer.ApiException("资讯不存在");
            item.addProperty("shareCount", item.has("shareCount") ? item.get("shareCount").getAsInt() + 1 : 1);
            JsonObject url = new JsonObject();
            url.addProperty("url", "http://h5.example:80/appNewsDetails/index.html?type=" + type + "&id=" + call.str("id"));
            return url;
        });
        server.route("informationNewsApp/noticeAppList", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : notices(server, call)) {
                if (!FarmData.str(n.getAsJsonObject("newsType"), "value").equals(sub(call, "newsType", "value"))) continue;
                JsonObject o = n.deepCopy();
                o.remove("readUserIds");
                o.addProperty("ifRead", read(n, call) ? 0 : 1);
                list.add(o);
            }
            return page(call, list);
        });
        server.route("informationNewsApp/informationNewsApp", call -> {
            String id = call.str("id");
            for (JsonObject n : notices(server, call)) {
                if ((id.equals("all") || id.equals(FarmData.str(n, "id"))) && !read(n, call)) {
                    if (!n.has("readUserIds")) n.add("readUserIds", new JsonArray());
                    n.getAsJsonArray("readUserIds").add(FarmData.str(call.user, "id"));
                }
            }
            return null;
        });
    }

    private static String sub(FarmApiServer.Call call, String object, String field) {
        JsonElement o = call.json.get(object);
        return o != null && o.isJsonObject() ? FarmData.str(o.getAsJsonObject(), field) : "";
    }

    private static JsonObject favorite(FarmApiServer server, FarmApiServer.Call call, String newsId) {
        for (JsonObject f : server.data.list("favorites")) {
            if (FarmData.str(f, "newsId").equals(newsId) && FarmData.str(f, "userId").equals(FarmData.str(call.user, "id"))) return f;
        }
        return null;
    }

    private static JsonObject news(FarmApiServer server, FarmApiServer.Call call, JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("ifCollection", favorite(server, call, FarmData.str(n, "id")) == null ? 0 : 1);
        return o;
    }

    private static List<JsonObject> notices(FarmApiServer server, FarmApiServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : server.data.list("notices")) {
            String c = FarmData.str(n, "companyId");
            if (c.isEmpty() || c.equals(FarmData.str(call.user, "companyId"))) list.add(n);
        }
        return list;
    }

    private static boolean read(JsonObject notice, FarmApiServer.Call call) {
        return FarmData.str(notice, "readUserIds").contains("\"" + FarmData.str(call.user, "id") + "\"");
    }

    /** Newest first (operTime), then the page pageNum of pageSize records (all when absent): {list: [...]}. */
    private static JsonObject page(FarmApiServer.Call call, List<JsonObject> list) {
        list.sort((a, b) -> Long.compare(b.has("operTime") ? b.get("operTime").getAsLong() : 0, a.has("operTime") ? a.get("operTime").getAsLong() : 0));
        int size = call.str("pageSize").isEmpty() ? list.size() : Integer.parseInt(call.str("pageSize"));
        int from = call.str("pageNum").isEmpty() ? 0 : (Integer.parseInt(call.str("pageNum")) - 1) * size;
        JsonArray array = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) array.add(list.get(i));
        JsonObject result = new JsonObject();
        result.add("list", array);
        return result;
    }
}
