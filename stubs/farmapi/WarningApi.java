// Part of the farm API replacement (see FarmApiServer): intelligent warnings and special follow (关注).
// A warning list holds the farm's cattle in herd (status 1) that meet its rule; days count back from today:
//  1 断奶 weaning: 犊牛 without weanDate, aged >= 180 days        2 去势 castrate: 公牛 (sex 1) but not 种公牛, aged >= 180 days
//  3 待配 waitingBreed: 母牛 (sex 2) not 犊牛, breedStatus 0/empty, calveDate empty or >= 45 days ago
//  4 妊检 pregnancy: breedStatus 1, breedDate >= 21 days ago    5 围产 perinatal: breedStatus 2, breedDate >= 255 days ago
//  6 产犊 calve: breedStatus 3                                   7 育肥 fatten: weaned sex 1/3, not 种公牛/育肥牛, no fattenDate
//  8 出栏 fence: 育肥牛 with fattenDate >= 300 days ago          9 空怀淘汰 eliminate: sex 2, breedStatus 0/empty, breedTimes >= 3
// The saves change these fields (see RecordApi), so a handled cow leaves its list. Lists are sorted by ear number and paged
// (pageNum from 1, below 1 counts as 1). Follow records (written by RecordApi's saves with isFocus "1"): focus {id, farmId,
// cattleInfo:{id}, type (1 断奶 2 去势 3 配种 4 妊检 5 围产 6 产犊 7 淘汰), focusDay, date}; listed while passDay (days since
// date) <= focusDay and the cow is in herd; focus/save adds focusDay days to the follow, focus/del ends it.
package farmapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static farmapi.DictionaryApi.s;

public class WarningApi {
    private static final String[] COUNTS = {"weaningCount", "castrateCount", "waitingBreedCount", "pregnancyCount",
            "perinatalCount", "calveCount", "fattenCount", "fenceCount", "eliminateCount"};

    static void register(final FarmApiServer server) {
        server.route("app/warn/getWarnCount", call -> {
            JsonObject out = new JsonObject();
            int total = 0;
            for (int i = 0; i < COUNTS.length; i++) {
                int n = warned(server, call, i + 1).size();
                out.addProperty(COUNTS[i], String.valueOf(n));
                total += n;
            }
            out.addProperty("total", String.valueOf(total));
            return out;
        });
        server.route("app/warn/cattleWarnListPage", call -> {
            List<JsonObject> all = warned(server, call, Integer.parseInt(call.str("type")));
            int size = Integer.parseInt(call.str("pageSize")), from = (Math.max(Integer.parseInt(call.str("pageNum")), 1) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(from + size, all.size()); i++) list.add(all.get(i));
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
        server.route("focus/getList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : server.data.byFarm("focus", call.farmId())) {
                JsonObject cow = server.data.find("cattle", s(f, "cattleInfo.id"));
                long pass = days(f, "date");
                if (cow == null || !s(cow, "status").equals("1") || pass > f.get("focusDay").getAsInt()) continue;
                JsonObject info = f.deepCopy();
                info.add("cattleInfo", cow);
                info.addProperty("passDay", pass);
                info.addProperty("operTime", String.valueOf(LocalDate.parse(s(f, "date"))
                        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                out.add(info);
            }
            return out;
        });
        server.route("focus/del", call -> {
            server.data.all("focus").remove(focus(server, call));
            return null;
        });
        server.route("focus/save", call -> {
            JsonObject f = focus(server, call);
            f.addProperty("focusDay", f.get("focusDay").getAsInt() + Integer.parseInt(call.str("focusDay")));
            return null;
        });
    }

    private static JsonObject focus(FarmApiServer server, FarmApiServer.Call call) {
        JsonObject f = server.data.find("focus", call.str("id"));
        if (f == null) throw new FarmApiServer.ApiException("关注记录不存在");
        return f;
    }

    /** The cattle of the farm asked for (farmId) under warning type 1–9. */
    private static List<JsonObject> warned(FarmApiServer server, FarmApiServer.Call call, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : DictionaryApi.scope(server, "cattle", call.farmId(), call.user)) {
            if (s(c, "status").equals("1") && rule(c, type)) out.add(c);
        }
        out.sort((a, b) -> s(a, "cattleEarNo.earNo").compareTo(s(b, "cattleEarNo.earNo")));
        return out;
    }

    private static boolean rule(JsonObject c, int type) {
        String stage = s(c, "groupStage.name"), sex = s(c, "sex"), breed = s(c, "breedStatus");
        boolean open = breed.isEmpty() || breed.equals("0");
        switch (type) {
            case 1: return stage.equals("犊牛") && no(c, "weanDate") && days(c, "birthday") >= 180;
            case 2: return sex.equals("1") && !stage.equals("种公牛") && days(c, "birthday") >= 180;
            case 3: return sex.equals("2") && !stage.equals("犊牛") && open && (no(c, "calveDate") || days(c, "calveDate") >= 45);
            case 4: return breed.equals("1") && days(c, "breedDate") >= 21;
            case 5: return breed.equals("2") && days(c, "breedDate") >= 255;
            case 6: return breed.equals("3");
            case 7: return !sex.equals("2") && !no(c, "weanDate") && no(c, "fattenDate") && !stage.equals("种公牛") && !stage.equals("育肥牛");
            case 8: return stage.equals("育肥牛") && days(c, "fattenDate") >= 300;
            case 9: return sex.equals("2") && open && s(c, "breedTimes").matches("[3-9]|\\d\\d+");
            default: return false;
        }
    }

    private static boolean no(JsonObject o, String field) {
        return s(o, field).isEmpty();
    }

    /** Days from the record's date (yyyy-MM-dd…) to today; -1 when it has none. */
    private static long days(JsonObject o, String field) {
        String d = s(o, field);
        return d.length() < 10 ? -1 : ChronoUnit.DAYS.between(LocalDate.parse(d.substring(0, 10)), LocalDate.now());
    }
}
