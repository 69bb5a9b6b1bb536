// Part of the farm API replacement (see FarmApiServer): the saves of the feeding, reproduction and castration records
// (the record forms and the warning screens post to the same paths). Each save stores the request as sent in its
// collection, adds farmId and cattleInfo (a copy of the cow after the save), and changes the cattle (fields: DictionaryApi):
//  inspections {cattleCodes "A1, A2" (house codes), status:{value}, remark, inspectDate (today)}
//  feeds {cattleHouse:{code}, formula:{id}, dosage, feedUser:{id}, feedDate}; one record per house (no cattleInfo)
//  weanings {outCattleHouse:{id}, inCattleHouse:{id}, weaningDate, weaningUser:{id}, type (流向 1 留养 2 转入育肥)}:
//    weanDate, cattleHouse ← inCattleHouse, groupStage 育肥牛 (type 2), 种公牛 (公), else 育成牛
//  moves {outCattleHouse, inCattleHouse, moveDate, moveUser}: cattleHouse ← inCattleHouse
//  weights {cattleHouse:{id}, weightTypeDict:{value}, weight, weighDate, weighUser}: one record per cow (the cows come as
//    ear numbers or ear tag ids "e1, e2" in cattleInfo.cattleEarNo.earNo), no cattle change
//  outs {cattleHouse, outType:{value}, cattleEarNos "A, B", outWeight, outDate, outUser}: one record per cow; status 2, outDate
//  fattens {cattleHouse, weight, fatternDate, fatternUser}: fattenDate, groupStage 育肥牛
//  breeds {femaleCattle:{id} (the cow), breedType (1 人工授精: zhongYuanInfo:{id}, zhongYuanCount; else maleCattle:{id}),
//    breedDate, breedUser}: breedStatus 1, breedDate, breedTimes+1
//  pregnancies {pregnancyMethod, pregnancyResult (1 已孕 2 未孕), pregnancyDate, pregnancyUser}: 已孕 → breedStatus 2 +
//    pregnancyDate, else breedStatus 0
//  perinatals {formula:{id}, perinatalDate, vet}: breedStatus 3, perinatalDate
//  calves {count, calveDate, calveUser, list:[{cattleHouse:{id}, cattleEarNo:{id}, sex, color, cattleType:{id}, birthWeight, birthday}]}:
//    breedStatus 0, calveDate; each calf becomes a cattle (犊牛, 自繁, in its cattleHouse or the mother's, motherId), its
//    ear tag isUse "1"
//  abortions {abortionReason, abortionDate, checkUser, flow (1 继续繁殖 2 淘汰)}: breedStatus 0, calveDate ← abortionDate,
//    淘汰 → status 4
//  nofetus {vet, handleDate}: status 4        castrations {castrateMethod, prescription, vet, castrateDate}: sex "3"
//  focus: a save with isFocus "1" follows the cow: {farmId, cattleInfo (the cow itself), type (1 断奶 2 去势 3 配种 4 妊检
//    5 围产 6 产犊 7 淘汰: the save), focusDay (days), date (today)}
// Dates are kept as sent; the cattle get their first 10 characters (yyyy-MM-dd).
package farmapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static farmapi.DictionaryApi.s;

public class RecordApi {
    private static final List<String> FOCUS = Arrays.asList("weanings", "castrations", "breeds", "pregnancies", "perinatals", "calves", "nofetus");

    static void register(final FarmApiServer server) {
        server.route("cattleWeaning/addCattleWeaning", call -> {
            JsonObject cow = cow(server, call, "cattleInfo.id");
            cow.addProperty("weanDate", day(call, "weaningDate"));
            house(server, cow, s(call.json, "inCattleHouse.id"));
            stage(server, cow, s(call.json, "type").equals("2") ? "育肥牛" : s(cow, "sex").equals("1") ? "种公牛" : "育成牛");
            return save(server, call, "weanings", cow);
        });
        server.route("cattleCastrate/addCattleCastrate", call -> {
            JsonObject cow = cow(server, call, "cattleInfo.id");
            cow.addProperty("sex", "3");
            return save(server, call, "castrations", cow);
        });
        server.route("breed/save", call -> {
            JsonObject cow = cow(server, call, "femaleCattle.id");
            cow.addProperty("breedStatus", "1");
            cow.addProperty("breedDate", day(call, "breedDate"));
            cow.addProperty("breedTimes", String.valueOf(num(s(cow, "breedTimes")) + 1));
            return save(server, call, "breeds", cow);
        });
        server.route("pregnancy/save", call -> {
            JsonObject cow = cow(server, call, "cattleInfo.id");
            boolean pregnant = call.str("pregnancyResult").equals("1");
            cow.addProperty("breedStatus", pregnant ? "2" : "0");
            if (pregnant) cow.addProperty("pregnancyDate", day(call, "pregnancyDate"));
            return save(server, call, "pregnancies", cow);
        });
        server.route("perinatal/save", call -> {
            JsonObject cow = cow(server, call, "cattleInfo.id");
            cow.addProperty("breedStatus", "3");
            cow.addProperty("perinatalDate", day(call, "perinatalDate"));
            return save(server, call, "perinatals", cow);
        });
        server.route("calve/save", call -> {
            JsonObject cow = cow(server, call, "cattleInfo.id");
            cow.addProperty("breedStatus", "0");
            cow.addProperty("calveDate", day(call, "calveDate"));
            if (call.json.has("list")) {
                for (JsonElement e : call.json.getAsJsonArray("list")) {
                    JsonObject calf = e.getAsJsonObject(), tag = server.data.find("cattleEarNos", s(calf, "cattleEarNo.id"));
                    if (tag != null) tag.addProperty("isUse", "1");
                    String earNo = tag != null ? s(tag, "earNo") : s(calf, "cattleEarNo.earNo");
                    JsonObject ear = new JsonObject(), c = new JsonObject();
                    ear.addProperty("id", s(calf, "cattleEarNo.id"));
                    ear.addProperty("earNo", earNo);
                    c.addProperty("farmId", call.farmId());
                    c.addProperty("earNo", earNo);
                    c.add("cattleEarNo", ear);
                    c.add("cattleHouse", cow.get("cattleHouse").deepCopy());
                    house(server, c, s(calf, "cattleHouse.id"));
                    JsonObject type = server.data.find("cattleTypes", s(calf, "cattleType.id"));
                    c.add("cattleType", type != null ? type.deepCopy() : cow.get("cattleType").deepCopy());
                    c.addProperty("sex", s(calf, "sex"));
                    c.addProperty("color", s(calf, "color"));
                    c.addProperty("birthday", cut(s(calf, "birthday").isEmpty() ? call.str("calveDate") : s(calf, "birthday")));
                    c.addProperty("birthWeight", s(calf, "birthWeight"));
                    stage(server, c, "犊牛");
                    c.addProperty("status", "1");
                    c.addProperty("from", "自繁");
                    c.addProperty("motherId", s(cow, "id"));
                    server.data.add("cattle", c);
                }
            }
            return save(server, call, "calves", cow);
        });
        server.route("abortion/save", call -> {
            JsonObject cow = cow(server, call, "cattleInfo.id");
            cow.addProperty("breedStatus", "0");
            cow.addProperty("calveDate", day(call, "abortionDate"));
            if (call.str("flow").equals("2")) cow.addProperty("status", "4");
            return save(server, call, "abortions", cow);
        });
        server.route("nofetus/save", call -> {
            JsonObject cow = cow(server, call, "cattleInfo.id");
            cow.addProperty("status", "4");
            return save(server, call, "nofetus", cow);
        });
        server.route("cattleFatten/addCattleFatten", call -> {
            JsonObject cow = cow(server, call, "cattleInfo.id");
            cow.addProperty("fattenDate", day(call, "fatternDate"));
            stage(server, cow, "育肥牛");
            return save(server, call, "fattens", cow);
        });
        server.route("cattleOut/addCattleOut", call -> {
            for (JsonObject cow : herd(server, call, call.str("cattleEarNos"))) {
                cow.addProperty("status", "2");
                cow.addProperty("outDate", day(call, "outDate"));
                save(server, call, "outs", cow);
            }
            return null;
        });
        server.route("cattleWeight/addCattleWeight", call -> {
            for (JsonObject cow : herd(server, call, s(call.json, "cattleInfo.cattleEarNo.earNo"))) save(server, call, "weights", cow);
            return null;
        });
        server.route("cattleMove/addCattleMove", call -> {
            JsonObject cow = cow(server, call, "cattleInfo.id");
            house(server, cow, s(call.json, "inCattleHouse.id"));
            return save(server, call, "moves", cow);
        });
        server.route("cattleHouseInspect/addInspect", call -> {
            call.json.addProperty("farmId", call.farmId());
            call.json.addProperty("inspectDate", LocalDate.now().toString());
            server.data.add("inspections", call.json);
            return null;
        });
        server.route("cattleHouseFeed/addCattleHouseFeed", call -> {
            for (String code : s(call.json, "cattleHouse.code").split(",")) {
                JsonObject feed = call.json.deepCopy();
                feed.getAsJsonObject("cattleHouse").addProperty("code", code.trim());
                feed.addProperty("farmId", call.farmId());
                server.data.add("feeds", feed);
            }
            return null;
        });
    }

    /** The cow the request names at this path (an id). */
    private static JsonObject cow(FarmApiServer server, FarmApiServer.Call call, String path) {
        JsonObject cow = server.data.find("cattle", s(call.json, path));
        if (cow == null) throw new FarmApiServer.ApiException("未找到该牛只");
        return cow;
    }

    /** The cows of the farm named in a list "A1, A2" of ear numbers or ear tag ids. */
    private static List<JsonObject> herd(FarmApiServer server, FarmApiServer.Call call, String names) {
        List<JsonObject> out = new ArrayList<>();
        for (String name : names.split(",")) {
            for (JsonObject c : server.data.byFarm("cattle", call.farmId())) {
                if (!name.trim().isEmpty() && (name.trim().equals(s(c, "cattleEarNo.earNo")) || name.trim().equals(s(c, "cattleEarNo.id")))) out.add(c);
            }
        }
        if (out.isEmpty()) throw new FarmApiServer.ApiException("未找到该牛只");
        return out;
    }

    /** Stores the request (one copy per cow) with the farm and the cow; a request with isFocus "1" follows the cow. */
    private static Object save(FarmApiServer server, FarmApiServer.Call call, String collection, JsonObject cow) {
        JsonObject record = call.json.deepCopy();
        record.addProperty("farmId", call.farmId());
        record.add("cattleInfo", cow.deepCopy());
        server.data.add(collection, record);
        if (call.str("isFocus").equals("1")) {
            JsonObject focus = new JsonObject();
            focus.addProperty("farmId", call.farmId());
            focus.add("cattleInfo", cow);
            focus.addProperty("type", String.valueOf(FOCUS.indexOf(collection) + 1));
            focus.addProperty("focusDay", num(call.str("focusDay")));
            focus.addProperty("date", LocalDate.now().toString());
            server.data.add("focus", focus);
        }
        return null;
    }

    private static void house(FarmApiServer server, JsonObject cow, String id) {
        JsonObject h = server.data.find("cattleHouses", id);
        if (h == null) return;
        JsonObject house = new JsonObject();
        for (String f : new String[]{"id", "code", "name"}) house.addProperty(f, s(h, f));
        cow.add("cattleHouse", house);
    }

    private static void stage(FarmApiServer server, JsonObject cow, String name) {
        JsonObject g = server.data.findBy("groupStages", "name", name);
        if (g != null) cow.add("groupStage", g.deepCopy());
    }

    private static String day(FarmApiServer.Call call, String field) {
        return cut(call.str(field));
    }

    private static String cut(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
