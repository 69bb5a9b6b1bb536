// Part of the farm API replacement (see FarmApiServer): the disease control saves. Each stores the request as sent
// (farm:{id}, plus the fields below; dates "yyyy-MM-dd"); dictionary refs ({id} of dicts) get their name and value added.
//  disinfections {cattleHouse:{code "A1, A2"}, disinfectant:{id} (medicines), count, disinfectionMethod:{id},
//                 disinfectionDate, disinfectionUser:{id} (staff)}
//  quarantines {cattleHouse:{id}, cattleInfo:{id}, quarantineType:{id}, quarantineMethod:{id}, medicineStopPeriod,
//               quarantineDate, quarantineUser:{id}}
//  immunes {cattleHouse:{id}, cattleInfo:{id}, immuneName:{id}, prescription:{id}, medicineStopPeriod, immuneDate, immuneUser:{id}}
//  deaths {cattleHouse:{id}, cattleInfo:{id}, deathType:{id}, deathReason, harmlessType:{id}, harmlessDate, vet:{id}}
//  cures {cattleHouse:{id}, cattleInfo:{id}, diseaseName (text), symptom, prescription:{id}, cureResult:{id} (treatment_outcome,
//         value 2 复发), medicineStopPeriod, cureDate, vet:{id}}
// A death sets the cow's status to 3 (死亡), so it leaves the herd lists (cattleInfo/getList takes status 1 only).
package farmapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DiseaseApi {
    static void register(final FarmApiServer server) {
        save(server, "HouseDisinfection/addHouseDisinfection", "disinfections", "disinfectionMethod");
        save(server, "cattleQuarantine/addCattleQuarantine", "quarantines", "quarantineType", "quarantineMethod");
        save(server, "cattleImmune/addCattleImmune", "immunes", "immuneName");
        save(server, "cattleCure/addCattleCure", "cures", "cureResult");
        server.route("cattleDeath/addCattleDeath", call -> {
            named(server, call.json, "deathType", "harmlessType");
            JsonObject cow = server.data.find("cattle", DictionaryApi.s(call.json, "cattleInfo.id"));
            if (cow != null) cow.addProperty("status", "3");
            server.data.add("deaths", call.json);
            return null;
        });
    }

    private static void save(final FarmApiServer server, String path, final String collection, final String... dicts) {
        server.route(path, call -> {
            named(server, call.json, dicts);
            server.data.add(collection, call.json);
            return null;
        });
    }

    private static void named(FarmApiServer server, JsonObject record, String... fields) {
        for (String f : fields) {
            JsonElement e = record.get(f);
            JsonObject d = e != null && e.isJsonObject() ? server.data.find("dicts", FarmData.str(e.getAsJsonObject(), "id")) : null;
            if (d == null) continue;
            e.getAsJsonObject().addProperty("name", FarmData.str(d, "name"));
            e.getAsJsonObject().addProperty("value", FarmData.str(d, "value"));
        }
    }
}
