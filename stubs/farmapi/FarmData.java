// Part of the farm API replacement (see FarmApiServer): the server's state, loaded from seed.json and grown by every
// record the app saves. Collections are JSON arrays of objects under the root; a saved record gets an id if it has none.
package farmapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FarmData {
    private static final long DAY = 24L * 3600 * 1000;
    private final JsonObject root;
    private int nextId = 1000;

    private FarmData(JsonObject root) {
        this.root = root;
    }

    static FarmData load() throws Exception {
        JsonObject root = JsonParser.parseReader(new InputStreamReader(
                FarmData.class.getResourceAsStream("seed.json"), "UTF-8")).getAsJsonObject();
        // service end dates are seeded as days from today ("basicsEndDays": 400)
        for (JsonElement e : root.getAsJsonArray("companyPowers")) {
            JsonObject power = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> f : new ArrayList<>(power.entrySet())) {
                if (f.getKey().endsWith("EndDays")) {
                    String name = f.getKey().replace("EndDays", "EndDate");
                    power.addProperty(name, String.valueOf(System.currentTimeMillis() + f.getValue().getAsLong() * DAY));
                }
            }
        }
        return new FarmData(root);
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public synchronized JsonArray all(String collection) {
        if (!root.has(collection)) root.add(collection, new JsonArray());
        return root.getAsJsonArray(collection);
    }

    public synchronized List<JsonObject> list(String collection) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all(collection)) list.add(e.getAsJsonObject());
        return list;
    }

    /** The records of one farm: their farmId, or farm.id, is the given id. */
    public synchronized List<JsonObject> byFarm(String collection, String farmId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : list(collection)) {
            String id = str(o, "farmId");
            if (id.isEmpty() && o.has("farm") && o.get("farm").isJsonObject()) id = str(o.getAsJsonObject("farm"), "id");
            if (id.equals(farmId)) list.add(o);
        }
        return list;
    }

    public synchronized JsonObject findBy(String collection, String field, String value) {
        for (JsonObject o : list(collection)) {
            if (str(o, field).equals(value)) return o;
        }
        return null;
    }

    public JsonObject find(String collection, String id) {
        return findBy(collection, "id", id);
    }

    /** The records whose ids stand in the given array. */
    public synchronized JsonArray byIds(String collection, JsonElement ids) {
        JsonArray result = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject o = find(collection, id.getAsString());
                if (o != null) result.add(o);
            }
        }
        return result;
    }

    public synchronized JsonObject add(String collection, JsonObject record) {
        record.remove("token");
        if (str(record, "id").isEmpty()) record.addProperty("id", collection + (nextId++));
        all(collection).add(record);
        return record;
    }
}
