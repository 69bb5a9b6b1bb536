// Part of the farm API replacement (see FarmApiServer): the data statistics screens, computed at call time from the cattle
// and the records (RecordApi, DiseaseApi; seed: statistics.json). A request without a farm counts all farms of the user.
//  herd figures count the cattle in the herd (status 1): by type (sex "1" counts 公 and 阉), by stage of the cows and their
//   breedStatus (0 or none 待配种, 1 待妊检, 2 待围产, 3 待产犊), by month of age (brackets to 60 months), males by stage;
//  a record's cow is cattleInfo.id (or femaleCattle.id), its house the record's cattleHouse.id, else the cow's house;
//  weight gain between two weighings: per day (now - last) / days, per month × 30 (whole kg);
//  fattening: herd cattle in stage 育肥牛 or with a fattening record, by type; outs, breeds, pregnancies, calves,
//   estruses (OestrusActivity; no save fills it yet) and deaths are listed per record with the filters asked;
//  quarantines / immunes: records per item and month of the year; cure analysis per disease: treatments (morbidityNum) and
//   those with the outcome asked (cureNum: 治愈, or 复发 for recurrence); recurrence pickers list cows treated with 复发.
package farmapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static farmapi.DictionaryApi.is;
import static farmapi.DictionaryApi.s;

public class StatisticsApi {
    private static final String[] COWS = {"繁殖母牛", "育成牛", "成母牛"};
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};

    static void register(final FarmApiServer server) {
        server.route("statistics/cattle/getCountGroupByType", call -> {
            String sex = call.str("sex");
            Map<String, Integer> n = new LinkedHashMap<>();
            for (JsonObject c : herd(server, call, call.farmId())) {
                if (sex.isEmpty() || sex.equals(s(c, "sex")) || sex.equals("1") && s(c, "sex").equals("3")) inc(n, s(c, "cattleType.name"));
            }
            return counts(n, "xname", "num");
        });
        server.route("statistics/cattle/getCountGroupByStage", call -> stages(herd(server, call, "")));
        server.route("statistics/cattle/getCountGroupByMonth", call -> months(herd(server, call, "")));
        server.route("statistics/cattle/getCountOfFarmGroupByStage", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : farms(server, call)) out.add(o("farm", f, "map", stages(herd(server, call, s(f, "id")))));
            return out;
        });
        server.route("statistics/cattle/getMaleCountOfFarmGroupByStage", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : farms(server, call)) {
                Map<String, Integer> n = new LinkedHashMap<>();
                for (JsonObject c : herd(server, call, s(f, "id"))) if (!s(c, "sex").equals("2")) inc(n, s(c, "groupStage.name"));
                out.add(o("farm", f, "list", counts(n, "xname", "num")));
            }
            return out;
        });
        server.route("statistics/cattle/getCountOfFarmGroupByMonth", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : farms(server, call)) out.add(o("farm", f, "list", months(herd(server, call, s(f, "id")))));
            return out;
        });
        server.route("cattleRaise/fattenStatistics", call -> {
            Set<String> fattened = new LinkedHashSet<>();
            for (JsonObject r : recs(server, call, "fattens", call.farmId())) fattened.add(s(cow(server, r), "id"));
            Map<String, Integer> n = new LinkedHashMap<>();
            for (JsonObject c : herd(server, call, call.farmId())) {
                if (s(c, "groupStage.name").equals("育肥牛") || fattened.contains(s(c, "id"))) inc(n, s(c, "cattleType.name"));
            }
            return counts(n, "typeName", "count");
        });
        server.route("cattleRaise/outStatistics", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : sorted(server, call, "outs", "", "outDate")) {
                JsonObject c = cow(server, r);
                if (is(s(c, "cattleType.id"), call.str("typeId")) && between(day(r, "outDate"), call.str("startTime"), call.str("endTime"))) {
                    out.add(o("houseCode", code(server, r), "cattleEarNo", s(c, "cattleEarNo.earNo"),
                            "outType", dict(server, "such_type", s(r, "outType.value")), "outDate", day(r, "outDate")));
                }
            }
            return out;
        });
        server.route("cattleRaise/getCattleHouse", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : houses(server, recs(server, call, "weights", call.farmId()))) {
                out.add(o("cattleHouseId", s(h, "id"), "cattleHouseCode", s(h, "code")));
            }
            return out;
        });
        server.route("cattleRaise/getCattleEarNo", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : cows(server, recs(server, call, "weights", ""), call.str("cattleHouseId"))) {
                out.add(o("cattleId", s(c, "id"), "cattleEarNo", s(c, "cattleEarNo.earNo")));
            }
            return out;
        });
        server.route("cattleRaise/getWeightDate", call -> {
            JsonArray out = new JsonArray();
            Set<String> days = new LinkedHashSet<>();
            for (JsonObject r : weighings(server, call)) days.add(day(r, "weighDate"));
            for (String d : days) out.add(o("weightDate", d, "cattleEarNo", call.str("cattleEarNo")));
            return out;
        });
        server.route("cattleRaise/getWeightInfoTwo", call -> {
            String from = call.str("lastWeightDate"), to = call.str("weightDate");
            double last = 0, now = 0;
            JsonObject c = null;
            for (JsonObject r : weighings(server, call)) {
                c = cow(server, r);
                if (day(r, "weighDate").equals(from)) last = Double.parseDouble(s(r, "weight"));
                if (day(r, "weighDate").equals(to)) now = Double.parseDouble(s(r, "weight"));
            }
            if (c == null) return null;
            long days = Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(from), LocalDate.parse(to)));
            return o("cattleId", s(c, "id"), "cattleEarNo", s(c, "cattleEarNo.earNo"), "cattleHouseId", s(c, "cattleHouse.id"),
                    "cattleHouseCode", s(c, "cattleHouse.code"), "lastWeightDate", from, "weightDate", to, "farmId", s(c, "farmId"),
                    "lastWeight", Math.round(last), "nowWeight", Math.round(now), "dayAddWeight", Math.round((now - last) / days),
                    "monthAddWeight", Math.round((now - last) * 30 / days));
        });
        pickers(server, "breed/getHouseList", "breed/getCattleInfoList", "breeds", null);
        server.route("breed/getList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : sorted(server, call, "breeds", s(call.json, "cattleHouse.id"), "breedDate")) {
                if (is(s(cow(server, r), "id"), s(call.json, "femaleCattle.id")) && is(day(r, "breedDate"), call.str("breedDate"))
                        && is(s(r, "breedType"), call.str("breedType"))) {
                    out.add(row(server, r, "femaleCattle", "breedType", s(r, "breedType"), "breedTypeName",
                            dict(server, "breed_type", s(r, "breedType")), "breedDate", day(r, "breedDate")));
                }
            }
            return out;
        });
        pickers(server, "pregnancy/getHouseList", "pregnancy/getCattleInfoList", "pregnancies", null);
        server.route("pregnancy/getList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : sorted(server, call, "pregnancies", s(call.json, "cattleHouse.id"), "pregnancyDate")) {
                if (is(s(cow(server, r), "id"), s(call.json, "cattleInfo.id")) && is(s(r, "pregnancyMethod"), call.str("pregnancyMethod"))
                        && is(s(r, "pregnancyResult"), call.str("pregnancyResult"))) {
                    out.add(row(server, r, "cattleInfo", "pregnancyMethodName", dict(server, "preeclampsia", s(r, "pregnancyMethod")),
                            "pregnancyResultName", dict(server, "pregnancy_results", s(r, "pregnancyResult")), "pregnancyDate", day(r, "pregnancyDate")));
                }
            }
            return out;
        });
        server.route("calve/getList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : sorted(server, call, "calves", "", "calveDate")) {
                String d = day(r, "calveDate");
                if (is(s(cow(server, r), "cattleType.id"), s(call.json, "cattleInfo.cattleType.id")) && between(d, call.str("startDate"), call.str("endDate"))) {
                    out.add(row(server, r, "cattleInfo", "count", s(r, "count").isEmpty() ? 0 : Integer.parseInt(s(r, "count")),
                            "calveDate", String.valueOf(LocalDate.parse(d).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())));
                }
            }
            return out;
        });
        server.route("estrus/getList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : sorted(server, call, "estruses", s(call.json, "cattleHouse.id"), "estrusDate")) {
                if (is(s(cow(server, r), "id"), s(call.json, "cattleInfo.cattleEarNo.id"))
                        && between(day(r, "estrusDate"), call.str("startDate"), call.str("endDate"))) {
                    out.add(row(server, r, "cattleInfo", "estrusTypeName", dict(server, "cattle_estrus_type", s(r, "estrusType"))));
                }
            }
            return out;
        });
        pickers(server, "cattleDisease/getCattleHouseIsCure", "cattleDisease/getCattleEarNoIsCure", "cures", null);
        pickers(server, "cattleDisease/getCattleHouseIsRelapse", "cattleDisease/getCattleEarNoIsRelapse", "cures", "复发");
        server.route("cattleDisease/cureAnalysisInfo", call -> {
            Map<String, Integer> ill = new LinkedHashMap<>(), cured = new LinkedHashMap<>();
            for (JsonObject r : sorted(server, call, "cures", call.str("cattleHouseId"), "cureDate")) {
                JsonObject c = cow(server, r);
                if (is(s(c, "id"), call.str("cattleId")) && is(s(c, "groupStage.id"), call.str("cattleGroupStageId"))
                        && is(s(c, "sex"), call.str("sex")) && between(day(r, "cureDate"), call.str("startTime"), call.str("endTime"))) {
                    String name = dict(server, "disease_name", s(r, "diseaseName"));
                    inc(ill, name);
                    if (!cured.containsKey(name)) cured.put(name, 0);
                    if (s(r, "cureResult.id").equals(call.str("cureResult"))) inc(cured, name);
                }
            }
            JsonArray out = new JsonArray();
            for (String name : ill.keySet()) out.add(o("diseaseName", name, "morbidityNum", "" + ill.get(name), "cureNum", "" + cured.get(name)));
            return out;
        });
        server.route("cattleDisease/quarantineAnalysisInfo", call -> byMonth(server, call, "quarantines", "quarantineType", "quarantineDate", "quarantineData"));
        server.route("cattleDisease/ImmuneAnalysisInfo", call -> byMonth(server, call, "immunes", "immuneName", "immuneDate", "immuneData"));
        server.route("cattleDeath/getDeathEarNoList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : cows(server, recs(server, call, "deaths", ""), s(call.json, "cattleHouse.id"))) out.add(c);
            return out;
        });
        server.route("cattleDisease/deathStatistics", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : sorted(server, call, "deaths", "", "harmlessDate")) {
                JsonObject c = cow(server, r), vet = server.data.find("staff", s(r, "vet.id"));
                JsonObject row = o("cattleHouseCode", code(server, r), "cattleInfoEarNo", s(c, "cattleEarNo.earNo"),
                        "cattleInfoType", s(c, "cattleType.name"), "cattleInfoGroupStage", s(c, "groupStage.name"),
                        "deathTime", day(r, "harmlessDate"), "vet", vet == null ? s(r, "vet.name") : s(vet, "name"));
                boolean match = true;
                for (String f : new String[]{"cattleHouseCode", "cattleInfoEarNo", "cattleInfoType", "cattleInfoGroupStage", "deathTime", "vet"}) {
                    match &= is(s(row, f), call.str(f));
                }
                if (match) out.add(row);
            }
            return out;
        });
    }

    /** The house picker (houses of the farm with records) and the cow picker (cows of a house with records). */
    private static void pickers(final FarmApiServer server, String housePath, String cowPath, final String collection, final String outcome) {
        server.route(housePath, call -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : houses(server, outcome(server, recs(server, call, collection, call.farmId()), outcome))) out.add(h);
            return out;
        });
        server.route(cowPath, call -> {
            String house = s(call.json, "cattleHouse.id").isEmpty() ? call.str("id") : s(call.json, "cattleHouse.id");
            JsonArray out = new JsonArray();
            for (JsonObject c : cows(server, outcome(server, recs(server, call, collection, call.farmId()), outcome), house)) out.add(c);
            return out;
        });
    }

    private static List<JsonObject> outcome(FarmApiServer server, List<JsonObject> cures, String name) {
        if (name == null) return cures;
        JsonObject d = null;
        for (JsonObject x : server.data.list("dicts")) if (s(x, "type").equals("treatment_outcome") && s(x, "name").equals(name)) d = x;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : cures) if (d != null && s(r, "cureResult.id").equals(s(d, "id"))) out.add(r);
        return out;
    }

    private static JsonArray byMonth(FarmApiServer server, FarmApiServer.Call call, String collection, String item, String date, String list) {
        Map<String, int[]> n = new LinkedHashMap<>();
        for (JsonObject r : sorted(server, call, collection, "", date)) {
            String d = day(r, date);
            if (!d.startsWith(call.str("year") + "-")) continue;
            String name = s(r, item + ".name").isEmpty() ? dict(server, null, s(r, item + ".id")) : s(r, item + ".name");
            if (!n.containsKey(name)) n.put(name, new int[12]);
            n.get(name)[Integer.parseInt(d.substring(5, 7)) - 1]++;
        }
        JsonArray out = new JsonArray();
        for (String name : n.keySet()) {
            JsonArray data = new JsonArray();
            for (int m = 0; m < 12; m++) if (n.get(name)[m] > 0) data.add(o("month", MONTHS[m], "num", n.get(name)[m]));
            out.add(o("name", name, list, data));
        }
        return out;
    }

    /** A table row: the record's house code and its cow's ear number under cowField, then the given fields. */
    private static JsonObject row(FarmApiServer server, JsonObject r, String cowField, Object... kv) {
        JsonObject row = o(kv);
        row.add("cattleHouse", o("id", house(server, r), "code", code(server, r)));
        row.add(cowField, o("id", s(cow(server, r), "id"), "cattleEarNo.earNo", s(cow(server, r), "cattleEarNo.earNo")));
        return row;
    }

    private static List<JsonObject> herd(FarmApiServer server, FarmApiServer.Call call, String farmId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : DictionaryApi.scope(server, "cattle", farmId, call.user)) if (s(c, "status").equals("1")) out.add(c);
        return out;
    }

    private static List<JsonObject> farms(FarmApiServer server, FarmApiServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : FarmData.str(call.user, "farmIds").split(",")) if (server.data.find("farms", id) != null) out.add(server.data.find("farms", id));
        return out;
    }

    private static JsonObject stages(List<JsonObject> herd) {
        JsonObject out = new JsonObject();
        String[] lists = {"breedList", "pregnancyList", "perinatalList", "calveList"};
        for (int i = 0; i < lists.length; i++) {
            Map<String, Integer> n = new LinkedHashMap<>();
            for (String st : COWS) n.put(st, 0);
            for (JsonObject c : herd) {
                String b = s(c, "breedStatus");
                if (n.containsKey(s(c, "groupStage.name")) && s(c, "sex").equals("2") && (b.isEmpty() ? 0 : Integer.parseInt(b)) == i) inc(n, s(c, "groupStage.name"));
            }
            out.add(lists[i], counts(n, "xname", "num"));
        }
        return out;
    }

    private static JsonArray months(List<JsonObject> herd) {
        int[] to = {6, 12, 18, 24, 36, 60};
        Map<String, Integer> n = new LinkedHashMap<>();
        for (int i = 0; i <= to.length; i++) n.put(i == to.length ? "60以上月龄" : (i == 0 ? 0 : to[i - 1] + 1) + "-" + to[i] + "月龄", 0);
        List<String> keys = new ArrayList<>(n.keySet());
        for (JsonObject c : herd) {
            if (s(c, "birthday").isEmpty()) continue;
            long m = ChronoUnit.MONTHS.between(LocalDate.parse(s(c, "birthday")), LocalDate.now());
            int i = 0;
            while (i < to.length && m > to[i]) i++;
            inc(n, keys.get(i));
        }
        return counts(n, "xname", "num");
    }

    private static List<JsonObject> recs(FarmApiServer server, FarmApiServer.Call call, String collection, String farmId) {
        return DictionaryApi.scope(server, collection, farmId, call.user);
    }

    /** The records of the user's farms in a house (or all), by date. */
    private static List<JsonObject> sorted(final FarmApiServer server, FarmApiServer.Call call, String collection, String houseId, final String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recs(server, call, collection, "")) if (is(house(server, r), houseId)) out.add(r);
        out.sort(Comparator.comparing((JsonObject r) -> day(r, date)));
        return out;
    }

    private static List<JsonObject> weighings(FarmApiServer server, FarmApiServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : sorted(server, call, "weights", "", "weighDate")) {
            if (s(cow(server, r), "cattleEarNo.earNo").equals(call.str("cattleEarNo"))) out.add(r);
        }
        return out;
    }

    private static JsonObject cow(FarmApiServer server, JsonObject r) {
        JsonObject c = server.data.find("cattle", s(r, "cattleInfo.id"));
        if (c == null) c = server.data.find("cattle", s(r, "femaleCattle.id"));
        return c != null ? c : r.has("cattleInfo") && r.get("cattleInfo").isJsonObject() ? r.getAsJsonObject("cattleInfo") : new JsonObject();
    }

    private static String house(FarmApiServer server, JsonObject r) {
        return s(r, "cattleHouse.id").isEmpty() ? s(cow(server, r), "cattleHouse.id") : s(r, "cattleHouse.id");
    }

    private static String code(FarmApiServer server, JsonObject r) {
        JsonObject h = server.data.find("cattleHouses", house(server, r));
        return h == null ? s(cow(server, r), "cattleHouse.code") : s(h, "code");
    }

    private static List<JsonObject> houses(FarmApiServer server, List<JsonObject> recs) {
        Set<JsonObject> out = new LinkedHashSet<>();
        for (JsonObject r : recs) {
            JsonObject h = server.data.find("cattleHouses", house(server, r));
            if (h != null) out.add(h);
        }
        return new ArrayList<>(out);
    }

    private static List<JsonObject> cows(FarmApiServer server, List<JsonObject> recs, String houseId) {
        Set<JsonObject> out = new LinkedHashSet<>();
        for (JsonObject r : recs) if (house(server, r).equals(houseId)) out.add(cow(server, r));
        return new ArrayList<>(out);
    }

    /** The name of a dictionary entry given by id or value ("" type: any type), else the text itself. */
    private static String dict(FarmApiServer server, String type, String key) {
        for (JsonObject d : server.data.list("dicts")) {
            if ((type == null || s(d, "type").equals(type)) && !key.isEmpty() && (s(d, "id").equals(key) || s(d, "value").equals(key))) return s(d, "name");
        }
        return key;
    }

    private static String day(JsonObject r, String field) {
        String d = s(r, field);
        return d.length() > 10 ? d.substring(0, 10) : d;
    }

    private static boolean between(String d, String from, String to) {
        return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
    }

    private static void inc(Map<String, Integer> n, String key) {
        n.put(key, n.containsKey(key) ? n.get(key) + 1 : 1);
    }

    private static JsonArray counts(Map<String, Integer> n, String name, String count) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : n.entrySet()) out.add(o(name, e.getKey(), count, "" + e.getValue()));
        return out;
    }

    /** An object from key/value pairs; a dotted key ("a.b") makes nested objects. */
    private static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String[] p = ((String) kv[i]).split("\\.");
            JsonObject at = out;
            for (int j = 0; j < p.length - 1; j++) {
                if (!at.has(p[j])) at.add(p[j], new JsonObject());
                at = at.getAsJsonObject(p[j]);
            }
            Object v = kv[i + 1];
            if (v instanceof JsonElement) at.add(p[p.length - 1], (JsonElement) v);
            else if (v instanceof Number) at.addProperty(p[p.length - 1], (Number) v);
            else at.addProperty(p[p.length - 1], String.valueOf(v));
        }
        return out;
    }
}
