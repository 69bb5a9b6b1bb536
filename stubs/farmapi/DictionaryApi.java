// Part of the farm API replacement (see FarmApiServer): the lookups (pickers, dictionaries, lists) of the record screens.
// Collections (seeded by farm.json, grown by the saves) and the fields read here; dates are "yyyy-MM-dd":
//  cattleHouses {id, farmId, code, name, type, typeName, area, feedUser:{id}}
//  cattle {id, farmId, earNo, cattleEarNo:{id,earNo}, cattleHouse:{id,code,name}, cattleType:{id,name}, sex (1 公 2 母 3 阉),
//          color (cattle_color value), birthday, birthWeight, groupStage:{id,name}, status (1 在栏 2 出栏 3 死亡 4 淘汰),
//          breedStatus (母牛: 0 待配 1 已配待妊检 2 妊娠 3 围产), breedTimes, breedDate, pregnancyDate, perinatalDate, calveDate,
//          weanDate (断奶后才有), fattenDate (转入育肥), from, entranceTime}
//  cattleEarNos {id, farmId, earNo, isEnable "1", isUse "0" 空号 / "1" 已用}      cattleTypes {id, name}   groupStages {id, name}
//  dicts {id, type, value, name}      staff {id, farmId, name, loginName, sex, type, workNo}
//  prescriptions, formulas {id, companyId, name, remark}      suppliers {id, companyId, type (1 供应商 2 生产厂家), name}
//  medicines {id, companyId, name, specification, unit:{id,name}, manufacturer:{id,name}, type:{value,name}}
//  forages {id, companyId, name, type:{value (feed_type), name}, supplier:{id,name}, manufacturer:{id,name}, unit}
//  zhongyuans {id, companyId, code, type:{value 1 冻精 2 胚胎, name}, cattleType:{id,name}, supplier:{id,name}}
//  devices {id, companyId, name, unitId:{value,name}}
//  inspections (the patrol save) {farmId or farm:{id}, cattleCodes "A1, A2" (house codes or ids), inspectDate}
// A record belongs to a farm by farmId (or farm.id), else to every farm of its companyId, else to all farms.
package farmapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DictionaryApi {
    static void register(final FarmApiServer server) {
        FarmApiServer.Endpoint dict = call -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : server.data.list("dicts")) {
                if (s(d, "type").equals(call.str("type").trim())) out.add(d);
            }
            return out;
        };
        server.route("dict/getDictByType", dict);
        server.route("dict/getProductDictByType", dict);
        server.route("cattleHouse/getList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : scope(server, "cattleHouses", call.farmId(), call.user)) {
                if (!s(h, "code").contains(call.str("code"))) continue;
                h = h.deepCopy();
                h.add("farm", server.data.find("farms", s(h, "farmId")));
                out.add(h);
            }
            return out;
        });
        // status: the screen asking (1 断奶 2 去势 3 配种 4 妊检 5 围产 6 产犊 7 育肥 8 出栏 9 种公牛), empty: every animal
        server.route("cattleInfo/getList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : herd(server, call)) {
                if (screen(c, call.str("status")) && s(c, "cattleEarNo.earNo").contains(s(call.json, "cattleEarNo.earNo"))) out.add(c);
            }
            return out;
        });
        server.route("cattleInfo/findListMaybeAbortion", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : herd(server, call)) {
                if (Arrays.asList("1", "2", "3").contains(s(c, "breedStatus"))) out.add(c);
            }
            return out;
        });
        server.route("cattleEarNo/getList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : scope(server, "cattleEarNos", "", call.user)) {
                if (is(s(t, "isEnable"), call.str("isEnable")) && s(t, "isUse").equals("1") == call.str("isUse").equals("1")) out.add(t);
            }
            return out;
        });
        server.route("cattleGroupStage/getList", call -> array(scope(server, "groupStages", "", call.user)));
        server.route("cattleType/getList", call -> array(scope(server, "cattleTypes", "", call.user)));
        server.route("cattleOut/findUserInfo", call -> array(scope(server, "staff", call.farmId(), call.user)));
        server.route("cattleHouseFeed/getfeedUserList", call -> {
            Set<String> feeders = new HashSet<>();
            for (JsonObject h : scope(server, "cattleHouses", call.farmId(), call.user)) feeders.add(s(h, "feedUser.id"));
            JsonArray out = new JsonArray();
            for (JsonObject st : scope(server, "staff", call.farmId(), call.user)) {
                if (feeders.contains(s(st, "id"))) out.add(st);
            }
            return out;
        });
        server.route("formula/getList", call -> array(scope(server, "formulas", "", call.user)));
        server.route("cattleCastrate/getPrescriptionList", call -> array(scope(server, "prescriptions", "", call.user)));
        server.route("HouseDisinfection/getMedicineByFarm", call -> array(scope(server, "medicines", call.str("id"), call.user)));
        server.route("supplier/getList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject sp : scope(server, "suppliers", "", call.user)) {
                if (s(sp, "type").equals(call.str("type"))) out.add(sp);
            }
            return out;
        });
        server.route("medicineApp/medicineInfoAppList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : scope(server, "medicines", call.farmId(), call.user)) {
                if (s(m, "name").contains(call.str("name"))) out.add(m);
            }
            return out;
        });
        server.route("forageApp/forageInfoAppList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : scope(server, "forages", call.farmId(), call.user)) {
                if (is(s(f, "type.value"), s(call.json, "type.value")) && is(s(f, "supplier.id"), s(call.json, "supplierId.id"))
                        && is(s(f, "manufacturer.id"), s(call.json, "manufacturer.id"))) out.add(f);
            }
            return wrap(out);
        });
        server.route("zhongyuanApp/zhongyuanInfoAppList", call -> {
            String name = s(call.json, "cattleType.name");
            JsonArray out = new JsonArray();
            for (JsonObject z : scope(server, "zhongyuans", call.farmId(), call.user)) {
                if (s(z, "code").contains(name) || s(z, "cattleType.name").contains(name)) out.add(z);
            }
            return wrap(out);
        });
        server.route("deviceApp/deviceInfoAppList", call -> wrap(array(scope(server, "devices", call.farmId(), call.user))));
        server.route("cattleHouseInspect/getCattleHouseIsSee", call -> patrolled(server, call, true));
        server.route("cattleHouseInspect/getCattleHouseNotSee", call -> patrolled(server, call, false));
    }

    /** A field of a record by a dotted path ("cattleHouse.id"), "" when absent. */
    static String s(JsonObject o, String path) {
        String[] p = path.split("\\.");
        for (int i = 0; i < p.length - 1 && o != null; i++) {
            JsonElement e = o.get(p[i]);
            o = e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }
        return FarmData.str(o, p[p.length - 1]);
    }

    /** The records of a collection for a farm; with no farm given, for every farm of the user. */
    static List<JsonObject> scope(FarmApiServer server, String collection, String farmId, JsonObject user) {
        JsonObject farm = server.data.find("farms", farmId);
        String company = FarmData.str(farm == null ? user : farm, "companyId");
        List<String> farms = farmId.isEmpty() ? Arrays.asList(FarmData.str(user, "farmIds").split(",")) : Collections.singletonList(farmId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : server.data.list(collection)) {
            String f = s(o, "farmId").isEmpty() ? s(o, "farm.id") : s(o, "farmId");
            String c = s(o, "companyId");
            if (f.isEmpty() ? c.isEmpty() || c.equals(company) : farms.contains(f)) out.add(o);
        }
        return out;
    }

    /** The cattle in the herd of the farm (farm.id) or house (cattleHouse.id) asked for. */
    private static List<JsonObject> herd(FarmApiServer server, FarmApiServer.Call call) {
        String house = s(call.json, "cattleHouse.id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : scope(server, "cattle", call.farmId(), call.user)) {
            if (s(c, "status").equals("1") && (house.isEmpty() || house.equals(s(c, "cattleHouse.id")))) out.add(c);
        }
        return out;
    }

    private static boolean screen(JsonObject c, String code) {
        String stage = s(c, "groupStage.name"), sex = s(c, "sex"), breed = s(c, "breedStatus");
        switch (code) {
            case "1": return stage.equals("犊牛") && s(c, "weanDate").isEmpty();
            case "2": return sex.equals("1") && !stage.equals("种公牛");
            case "3": return sex.equals("2") && !stage.equals("犊牛") && (breed.isEmpty() || breed.equals("0"));
            case "4": return breed.equals("1");
            case "5": return breed.equals("2");
            case "6": return breed.equals("2") || breed.equals("3");
            case "7": return stage.equals("育肥牛");
            case "8": return !stage.equals("犊牛");
            case "9": return sex.equals("1") && stage.equals("种公牛");
            default: return true;
        }
    }

    /** The houses of the farm (FarmDTO id) that were, or were not yet, patrolled today. */
    private static JsonArray patrolled(FarmApiServer server, FarmApiServer.Call call, boolean seen) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Set<String> done = new HashSet<>();
        for (JsonObject i : scope(server, "inspections", call.str("id"), call.user)) {
            if (s(i, "inspectDate").startsWith(today)) {
                for (String code : s(i, "cattleCodes").split(",")) done.add(code.trim());
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject h : scope(server, "cattleHouses", call.str("id"), call.user)) {
            if ((done.contains(s(h, "code")) || done.contains(s(h, "id"))) != seen) continue;
            h = h.deepCopy();
            h.add("farm", server.data.find("farms", s(h, "farmId")));
            out.add(h);
        }
        return out;
    }

    /** A filter that is empty, or the value itself. */
    static boolean is(String value, String wanted) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    /** The list beans the app reads with getList(). */
    static JsonObject wrap(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }
}
