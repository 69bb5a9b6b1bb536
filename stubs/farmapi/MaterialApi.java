// Part of the farm API replacement (see FarmApiServer): material in/out saves, their statistics lists and the stock.
// Saves store the request as sent (farm:{id}; staff refs {id} of staff; dates "yyyy-MM-dd"):
//  forageIns {forage:{id,type:{id}}, supplierId:{id}, manufacturer (id), count, batchNo, user, date (today if unsent)}
//  forageOuts (one per entry of forageList) {forage:{id,type:{id}}, supplierId:{id}, count, date, user, receiptorUser}
//  medicineIns {medicine:{id}, count, manufacture_date, validity_date, date, user}
//  medicineOuts {medicine:{id}, count, date, user, receiptorUser}
//  zhongyuanIns {zhongyuan:{id}, importCount, inDate, inUser}   zhongyuanOuts {zhongyuan:{id}, exportCount, outDate, receiptorUser}
//  deviceIns, deviceOuts {device:{id}, count, date, user}
//  deviceMaintains {device:{id}, reason, replacePart, maintainDate, receiptorUser, maintainUser}
//  deviceDisinfections {device:{id}, prescriptionId:{id}, disinfectionMethodId:{value}, disinfectionUser, disinfectionDate}
//  materialStocks (seed only) {farmId, kind forage|medicine|zhongyuan|device, itemId, count (opening stock), warn}
// Stock of an item on a farm = opening count + counts in - counts out (stock()); an item must exist, a count be above
// 0, and an out may not exceed the stock. stockWarnings(data, farmId): the forages and medicines whose stock is below
// their warn level, as app/warn/getWarnInfo's data {warnForageList:[{forageInfo:{name,stock}}], warnMedicineList:
// [{medicineInfo:{name,count (stock)}, medicineImport:{count,validityDate} of the latest import}]}.
// Lists: the farm's records, newest first, with the item and the staff name joined in, filtered by what the screen
// sends (item name, type, supplier/manufacturer, code, date; empty = all), paged when pageSize is sent.
package farmapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static farmapi.DictionaryApi.s;
import static farmapi.DictionaryApi.wrap;

public class MaterialApi {
    // kind, item collection, ins, outs, item field, in count, out count
    private static final String[][] KINDS = {
            {"forage", "forages", "forageIns", "forageOuts", "forage", "count", "count"},
            {"medicine", "medicines", "medicineIns", "medicineOuts", "medicine", "count", "count"},
            {"zhongyuan", "zhongyuans", "zhongyuanIns", "zhongyuanOuts", "zhongyuan", "importCount", "exportCount"},
            {"device", "devices", "deviceIns", "deviceOuts", "device", "count", "count"}};

    static void register(final FarmApiServer server) {
        server.route("forageApp/addForageImportApp", call -> {
            if (s(call.json, "date").isEmpty()) call.json.addProperty("date", LocalDate.now().toString());
            return save(server, call.json, KINDS[0], true);
        });
        server.route("forageApp/addForageExportApp", call -> {
            JsonArray list = call.json.getAsJsonArray("forageList");
            if (list == null || list.size() == 0) throw new FarmApiServer.ApiException("请输入出库饲料数量");
            Map<String, Double> want = new HashMap<>();
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                check(server.data, o, KINDS[0], false);
                want.merge(s(o, "forage.id"), count(o, "count"), Double::sum);
            }
            Map<String, Double> stock = stock(server.data, s(list.get(0).getAsJsonObject(), "farm.id"), "forage");
            for (Map.Entry<String, Double> w : want.entrySet()) enough(stock, w.getKey(), w.getValue());
            for (JsonElement e : list) server.data.add("forageOuts", e.getAsJsonObject());
            return null;
        });
        server.route("medicineApp/addMedicineImportApp", call -> save(server, call.json, KINDS[1], true));
        server.route("medicineApp/addMedicineExportApp", call -> save(server, call.json, KINDS[1], false));
        server.route("zhongyuanApp/addZhongYuanImportApp", call -> save(server, call.json, KINDS[2], true));
        server.route("zhongyuanApp/addZhongYuanExportApp", call -> save(server, call.json, KINDS[2], false));
        server.route("deviceApp/addDeviceImportApp", call -> save(server, call.json, KINDS[3], true));
        server.route("deviceApp/addDeviceExportApp", call -> save(server, call.json, KINDS[3], false));
        server.route("deviceApp/addDeviceMaintainApp", call -> {
            item(server.data, call.json, KINDS[3]);
            server.data.add("deviceMaintains", call.json);
            return null;
        });
        server.route("deviceApp/addDeviceDisinfectionApp", call -> {
            item(server.data, call.json, KINDS[3]);
            server.data.add("deviceDisinfections", call.json);
            return null;
        });
        // filters: request path -> record path, "~" for contains
        server.route("forageApp/forageImportAppList", call -> wrap(list(server, call, KINDS[0], true, "user", "date",
                "forage.name~forage.name", "forage.type.value=forage.type.value", "forage.supplierId.id=supplierId.id", "date=date")));
        server.route("forageApp/forageExportListApp", call -> wrap(list(server, call, KINDS[0], false, "user", "date",
                "forage.name~forage.name", "forage.type.value=forage.type.value", "forage.supplierId.id=supplierId.id", "date=date")));
        server.route("medicineApp/medicineImportAppList", call -> wrap(list(server, call, KINDS[1], true, "user", "date",
                "medicine.name~medicine.name", "medicine.manufacturer.id=medicine.manufacturer.id", "date=date")));
        server.route("medicineApp/medicineExportAppList", call -> list(server, call, KINDS[1], false, "user", "date",
                "medicine.name~medicine.name", "medicine.manufacturer.id=medicine.manufacturer.id", "date=date"));
        String[] zy = {"zhongyuan.type.value=zhongyuan.type.value", "zhongyuan.code~zhongyuan.code", "zhongyuan.supplier.id=zhongyuan.supplier.id"};
        server.route("zhongyuanApp/zhongyuanImportAppList", call -> wrap(list(server, call, KINDS[2], true, "inUser", "inDate",
                zy[0], zy[1], zy[2], "inDate=inDate")));
        server.route("zhongyuanApp/zhongyuanExportAppList", call -> {
            JsonArray out = list(server, call, KINDS[2], false, "receiptorUser", "outDate", zy[0], zy[1], zy[2], "outDate=outDate");
            for (JsonElement e : out) e.getAsJsonObject().add("outUser", e.getAsJsonObject().get("receiptorUser"));
            return wrap(out);
        });
        server.route("deviceApp/deviceImportAppList", call -> wrap(list(server, call, KINDS[3], true, "user", "date",
                "device.name~device.name", "date=date")));
        server.route("deviceApp/deviceExportListApp", call -> wrap(list(server, call, KINDS[3], false, "user", "date",
                "device.name~device.name", "date=date")));
    }

    private static Object save(FarmApiServer server, JsonObject record, String[] kind, boolean in) {
        check(server.data, record, kind, in);
        if (!in) enough(stock(server.data, s(record, "farm.id"), kind[0]), s(record, kind[4] + ".id"), count(record, kind[6]));
        server.data.add(in ? kind[2] : kind[3], record);
        return null;
    }

    private static void check(FarmData data, JsonObject record, String[] kind, boolean in) {
        item(data, record, kind);
        if (!(count(record, in ? kind[5] : kind[6]) > 0)) throw new FarmApiServer.ApiException("数量有误");
    }

    private static JsonObject item(FarmData data, JsonObject record, String[] kind) {
        JsonObject item = data.find(kind[1], s(record, kind[4] + ".id"));
        if (item == null) throw new FarmApiServer.ApiException("物资不存在");
        return item;
    }

    private static void enough(Map<String, Double> stock, String id, double n) {
        double have = stock.getOrDefault(id, 0.0);
        if (n > have) throw new FarmApiServer.ApiException("库存不足，现有" + num(have));
    }

    private static double count(JsonObject o, String field) {
        try {
            return Double.parseDouble(s(o, field));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The stock of each item of one kind (forage, medicine, zhongyuan, device) on a farm, by item id. */
    public static Map<String, Double> stock(FarmData data, String farmId, String kind) {
        Map<String, Double> stock = new HashMap<>();
        for (JsonObject o : data.byFarm("materialStocks", farmId)) {
            if (s(o, "kind").equals(kind)) stock.merge(s(o, "itemId"), count(o, "count"), Double::sum);
        }
        for (String[] k : KINDS) {
            if (!k[0].equals(kind)) continue;
            for (JsonObject o : data.byFarm(k[2], farmId)) stock.merge(s(o, k[4] + ".id"), count(o, k[5]), Double::sum);
            for (JsonObject o : data.byFarm(k[3], farmId)) stock.merge(s(o, k[4] + ".id"), -count(o, k[6]), Double::sum);
        }
        return stock;
    }

    /** The forages and medicines of a farm below their warn level, in the shape of app/warn/getWarnInfo's data. */
    public static JsonObject stockWarnings(FarmData data, String farmId) {
        JsonObject out = new JsonObject();
        for (String kind : new String[]{"forage", "medicine"}) {
            Map<String, Double> stock = stock(data, farmId, kind);
            JsonArray list = new JsonArray();
            for (JsonObject w : data.byFarm("materialStocks", farmId)) {
                String id = s(w, "itemId");
                JsonObject item = data.find(kind + "s", id);
                if (!s(w, "kind").equals(kind) || item == null || !(stock.get(id) < count(w, "warn"))) continue;
                JsonObject info = new JsonObject(), warn = new JsonObject();
                info.addProperty("name", s(item, "name"));
                if (kind.equals("forage")) {
                    info.addProperty("stock", num(stock.get(id)));
                    warn.add("forageInfo", info);
                } else {
                    info.addProperty("count", num(stock.get(id)));
                    warn.add("medicineInfo", info);
                    JsonObject last = null;
                    for (JsonObject i : data.byFarm("medicineIns", farmId)) if (s(i, "medicine.id").equals(id)) last = i;
                    JsonObject imp = new JsonObject();
                    imp.addProperty("count", s(last, "count"));
                    imp.addProperty("validityDate", s(last, "validity_date"));
                    warn.add("medicineImport", imp);
                }
                list.add(warn);
            }
            out.add(kind.equals("forage") ? "warnForageList" : "warnMedicineList", list);
        }
        return out;
    }

    /** The farm's in (or out) records of a kind, joined and filtered ("request.path=record.path", "~" contains). */
    private static JsonArray list(FarmApiServer server, FarmApiServer.Call call, String[] kind, boolean in, String user,
                                  String date, String... filters) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : server.data.byFarm(in ? kind[2] : kind[3], call.farmId())) {
            JsonObject o = r.deepCopy(), item = server.data.find(kind[1], s(r, kind[4] + ".id"));
            if (item != null) o.add(kind[4], item);
            String c = in ? kind[5] : kind[6];
            o.addProperty(c, count(r, c));
            JsonObject staff = server.data.find("staff", s(r, user + ".id"));
            if (staff == null) staff = server.data.find("users", s(r, user + ".id"));
            if (staff != null) o.getAsJsonObject(user).addProperty("name", s(staff, "name"));
            boolean keep = true;
            for (String f : filters) {
                String[] p = f.split("[=~]");
                String want = s(call.json, p[0]), have = s(o, p[1]);
                keep &= want.isEmpty() || (f.contains("~") ? have.contains(want) : have.equals(want));
            }
            if (keep) rows.add(o);
        }
        rows.sort((a, b) -> s(b, date).compareTo(s(a, date)));
        int size = call.str("pageSize").isEmpty() ? 0 : Integer.parseInt(call.str("pageSize"));
        int from = size == 0 ? 0 : Math.max(0, (call.str("pageNum").isEmpty() ? 1 : Integer.parseInt(call.str("pageNum"))) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && (size == 0 || i < from + size); i++) out.add(rows.get(i));
        return out;
    }
}
