// Part of the farm API replacement (see FarmApiServer): the server's state, loaded from seed.json and grown by every
// record the app saves. Collections are JSON arrays of objects under the root; a saved record gets an id if it has none.
package farmapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FarmData {
    private static final LocalDate SEEDED_ON = LocalDate.of(2026, 12, 17);
    private static final long DAY = 24L * 3600 * 1000;
    private final JsonObject root;
    private int nextId = 1000;

    private FarmData(JsonObject root) {
        this.root = root;
    }

    /** The seed files of this package: users and farms, then each area's records. */
    private static final String[] SEEDS = {"seed.json", "farm.json", "home.json", "warning.json",
            "disease.json", "material.json", "hardware.json", "information.json", "mine.json", "statistics.json"};

    static FarmData load() throws Exception {
        JsonObject root = new JsonObject();
        for (String name : SEEDS) {
            InputStream in = FarmData.class.getResourceAsStream(name);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject().entrySet()) {
                if (!root.has(e.getKey())) root.add(e.getKey(), new JsonArray());
                root.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
        shiftDates(root, ChronoUnit.DAYS.between(SEEDED_ON, LocalDate.now()));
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

    /** Moves every yyyy-MM-dd date of the seed by the days since it was written, so "today" rules keep matching. */
    private static void shiftDates(JsonElement e, long days) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) shiftDates(item, days);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && v.getAsString().matches("\\d{4}-\\d{2}-\\d{2}")) {
                    f.setValue(new JsonPrimitive(LocalDate.parse(v.getAsString()).plusDays(days).toString()));
                } else {
                    shiftDates(v, days);
                }
            }
        }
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
