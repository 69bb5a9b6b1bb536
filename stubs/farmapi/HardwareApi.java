// Part of the farm API replacement (see FarmApiServer): intelligent hardware (智能硬件), seeded by hardware.json.
//  sensors {id, farmId, houseId}: environment sensors; 环境采集 lists one row per sensor of the farm (id, code of its house)
//  sensorReadings {sensorId, collectTime "yyyy-MM-dd HH:mm:ss.SSS", CO2, SO2, NH3, CH4 (whole ppm)}: a sensor's charts,
//    one list per gas ordered by time
//  cameras {id, farmId, houseId, sensorNo (device serial in the camera cloud), supplier}: 视频监控 groups the farm's
//    cameras by house; houses are ordered by code.
package farmapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static farmapi.DictionaryApi.s;

public class HardwareApi {
    private static final String[] GASES = {"CO2", "SO2", "NH3", "CH4"};

    static void register(final FarmApiServer server) {
        server.route("hardware/getHouseSensorList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject sensor : byHouse(server, "sensors", call.farmId())) {
                JsonObject row = new JsonObject();
                row.addProperty("id", s(sensor, "id"));
                row.addProperty("code", s(house(server, sensor), "code"));
                list.add(row);
            }
            return listed(list);
        });
        server.route("husbandryHall/getDataInfoList", call -> {
            List<JsonObject> readings = new ArrayList<>();
            for (JsonObject r : server.data.list("sensorReadings")) {
                if (s(r, "sensorId").equals(s(call.json, "hardwareSensor.id"))) readings.add(r);
            }
            readings.sort(Comparator.comparing(r -> s(r, "collectTime")));
            JsonObject out = new JsonObject();
            for (String gas : GASES) {
                JsonArray values = new JsonArray();
                for (JsonObject r : readings) {
                    if (s(r, gas).isEmpty()) continue;
                    JsonObject v = new JsonObject();
                    v.addProperty("sensorType", gas);
                    v.addProperty("unit", "ppm");
                    v.addProperty("value", s(r, gas));
                    v.addProperty("collectTime", s(r, "collectTime"));
                    values.add(v);
                }
                out.add(gas.toLowerCase(), values);
            }
            return out;
        });
        server.route("hardware/getAll", call -> {
            Map<String, JsonObject> houses = new LinkedHashMap<>();
            for (JsonObject camera : byHouse(server, "cameras", s(call.json, "cattleHouse.farm.id"))) {
                JsonObject house = houses.get(s(camera, "houseId"));
                if (house == null) {
                    house = new JsonObject();
                    house.add("cattleHouse", house(server, camera));
                    house.add("hardwareVideo", new JsonArray());
                    houses.put(s(camera, "houseId"), house);
                }
                house.getAsJsonArray("hardwareVideo").add(camera);
            }
            JsonArray out = new JsonArray();
            for (JsonObject house : houses.values()) out.add(house);
            return out;
        });
        server.route("hardware/getHouseVideoList", call -> {
            Map<String, JsonObject> houses = new LinkedHashMap<>();
            for (JsonObject camera : byHouse(server, "cameras", call.farmId())) {
                houses.put(s(camera, "houseId"), house(server, camera));
            }
            JsonArray list = new JsonArray();
            for (JsonObject house : houses.values()) list.add(house);
            return listed(list);
        });
        server.route("hardware/hardwareVideoList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject camera : server.data.list("cameras")) {
                if (s(camera, "houseId").equals(s(call.json, "cattleHouse.id"))) list.add(camera);
            }
            return listed(list);
        });
    }

    private static JsonObject house(FarmApiServer server, JsonObject record) {
        return server.data.find("cattleHouses", s(record, "houseId"));
    }

    /** The farm's records of a collection, ordered by the code of their house. */
    private static List<JsonObject> byHouse(FarmApiServer server, String collection, String farmId) {
        List<JsonObject> list = server.data.byFarm(collection, farmId);
        list.sort(Comparator.comparing(r -> s(house(server, r), "code")));
        return list;
    }

    private static JsonObject listed(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }
}
