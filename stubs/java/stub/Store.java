/*
 * Keeps each model's records in memory, filters and sorts them by domain and order, and reads,
 * creates, writes and deletes them under one lock for the stub server.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stub backend (stands in for the app's Odoo-style server): the records of each model, kept in
 * memory and loaded from a JSON data file
 * {"many2one": {model: {field: target}}, "many2many": {model: {field: target}},
 *  "records": {model: [{"id": 1, ...}]}}.
 * A many2one is stored as the target's id and read as [id, "name"]; a many2many is stored as a
 * list of ids and read as [{"id", "name"}].
 */
public class Store {
    private final Map<String, List<JsonObject>> records = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> many2one = new HashMap<>();
    private final Map<String, Map<String, String>> many2many = new HashMap<>();

    public Store(String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        readSchema(data, "many2one", many2one);
        readSchema(data, "many2many", many2many);
        if (data.has("records")) {
            for (Map.Entry<String, JsonElement> model : data.getAsJsonObject("records").entrySet()) {
                List<JsonObject> rows = table(model.getKey());
                model.getValue().getAsJsonArray().forEach(row -> rows.add(row.getAsJsonObject()));
            }
        }
    }

    private static void readSchema(JsonObject data, String key, Map<String, Map<String, String>> into) {
        if (data.has(key)) {
            for (Map.Entry<String, JsonElement> model : data.getAsJsonObject(key).entrySet()) {
                Map<String, String> fields = new HashMap<>();
                model.getValue().getAsJsonObject().entrySet().forEach(f -> fields.put(f.getKey(), f.getValue().getAsString()));
                into.put(model.getKey(), fields);
            }
        }
    }

    public synchronized List<JsonObject> table(String model) {
        return records.computeIfAbsent(model, m -> new ArrayList<>());
    }

    public synchronized JsonObject get(String model, long id) {
        for (JsonObject row : table(model)) {
            if (row.get("id").getAsLong() == id) {
                return row;
            }
        }
        return null;
    }

    /** The display name of a record: its name, else full_name. */
    public String nameOf(String model, long id) {
        JsonObject row = get(model, id);
        if (row == null) {
            return "";
        }
        JsonElement name = row.has("name") ? row.get("name") : row.get("full_name");
        return name == null || name.isJsonNull() ? "" : name.getAsString();
    }

    /** A record's text field: "" when unset (absent, null or false). */
    public static String text(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value != null && value.isJsonPrimitive() && !value.getAsJsonPrimitive().isBoolean() ? value.getAsString() : "";
    }

    /** A record's id field (a number or a many2one id): 0 when unset. */
    public static long id(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? value.getAsLong() : 0;
    }

    // ---- search_read ----

    public synchronized List<JsonObject> search(String model, JsonArray domain, String order, int limit, int offset) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(model)) {
            if (domain == null || matches(model, row, domain)) {
                found.add(row);
            }
        }
        if (order != null && !order.isBlank()) {
            found.sort(comparator(model, order));
        }
        int from = Math.min(offset, found.size());
        int to = limit > 0 ? Math.min(found.size(), from + limit) : found.size();
        return new ArrayList<>(found.subList(from, to));
    }

    public boolean matches(String model, JsonObject row, JsonArray domain) {
        for (JsonElement term : domain) {
            // Terms that are not lists, such as the '|', '&' and '!' prefix operators of a domain,
            // are skipped here, so every list term is ANDed, whereas the server's domain logic
            // applies them as OR, AND and NOT.
            if (term.isJsonArray() && !matchesTerm(model, row, term.getAsJsonArray())) {
                return false;
            }
        }
        return true;
    }

    private boolean matchesTerm(String model, JsonObject row, JsonArray term) {
        String field = term.get(0).getAsString();
        String op = term.get(1).getAsString().toLowerCase(Locale.ROOT);
        JsonElement expected = term.get(2);
        JsonElement actual = valueAt(model, row, field);
        switch (op) {
            case "=": case "==": return same(actual, expected);
            case "!=": case "<>": return !same(actual, expected);
            case "in": return contains(expected, actual);
            case "not in": return !contains(expected, actual);
            case "like": return text(actual).contains(text(expected));
            case "ilike": return text(actual).toLowerCase(Locale.ROOT).contains(text(expected).toLowerCase(Locale.ROOT));
            case "<": return isSet(actual) && compare(actual, expected) < 0;
            case "<=": return isSet(actual) && compare(actual, expected) <= 0;
            case ">": return isSet(actual) && compare(actual, expected) > 0;
            case ">=": return isSet(actual) && compare(actual, expected) >= 0;
            default: throw new IllegalArgumentException("operator " + op);
        }
    }

    /** A field's stored value, following a dotted path through many2one fields. */
    public JsonElement valueAt(String model, JsonObject row, String path) {
        String[] parts = path.split("\\.", 2);
        JsonElement value = row.get(parts[0]);
        if (parts.length == 1) {
            return value == null ? JsonNull.INSTANCE : value;
        }
        String target = many2one.getOrDefault(model, Map.of()).get(parts[0]);
        if (target == null || !isSet(value)) {
            return JsonNull.INSTANCE;
        }
        JsonObject next = get(target, value.getAsLong());
        return next == null ? JsonNull.INSTANCE : valueAt(target, next, parts[1]);
    }

    private static boolean isSet(JsonElement value) {
        return value != null && !value.isJsonNull() && !(value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean() && !value.getAsBoolean());
    }

    private static boolean same(JsonElement actual, JsonElement expected) {
        if (!isSet(expected) && expected.isJsonPrimitive() || expected.isJsonNull()) {
            return !isSet(actual);
        }
        if (actual.isJsonArray()) {
            return contains(actual, expected);
        }
        return isSet(actual) && compare(actual, expected) == 0;
    }

    private static boolean contains(JsonElement list, JsonElement value) {
        if (!list.isJsonArray()) {
            return false;
        }
        for (JsonElement item : list.getAsJsonArray()) {
            if (value.isJsonArray() ? contains(value, item) : isSet(value) && compare(item, value) == 0) {
                return true;
            }
        }
        return false;
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return text(a).compareTo(text(b));
    }

    private static String text(JsonElement value) {
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return "";
        }
        JsonPrimitive p = value.getAsJsonPrimitive();
        if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) {
            return Long.toString(p.getAsLong());
        }
        return p.isBoolean() && !p.getAsBoolean() ? "" : p.getAsString();
    }

    private Comparator<JsonObject> comparator(String model, String order) {
        Comparator<JsonObject> result = null;
        for (String part : order.split(",")) {
            String[] words = part.trim().split("\\s+");
            String field = words[0];
            Comparator<JsonObject> next = (x, y) -> {
                JsonElement a = valueAt(model, x, field);
                JsonElement b = valueAt(model, y, field);
                if (!isSet(a) || !isSet(b)) {
                    return Boolean.compare(isSet(a), isSet(b));
                }
                return compare(a, b);
            };
            if (words.length > 1 && words[1].equalsIgnoreCase("desc")) {
                next = next.reversed();
            }
            result = result == null ? next : result.thenComparing(next);
        }
        return result;
    }

    /** A record as the API answers it: the asked fields (all when none), relations resolved. */
    public synchronized JsonObject read(String model, JsonObject row, JsonArray fields) {
        JsonObject out = new JsonObject();
        out.add("id", row.get("id"));
        List<String> names = new ArrayList<>();
        if (fields == null || fields.size() == 0) {
            names.addAll(row.keySet());
        } else {
            fields.forEach(f -> names.add(f.getAsString()));
        }
        for (String name : names) {
            out.add(name, output(model, name, row.get(name)));
        }
        return out;
    }

    public JsonElement output(String model, String field, JsonElement value) {
        String m2o = many2one.getOrDefault(model, Map.of()).get(field);
        String m2m = many2many.getOrDefault(model, Map.of()).get(field);
        if (m2o != null) {
            if (!isSet(value)) {
                return new JsonPrimitive(false);
            }
            JsonArray pair = new JsonArray();
            pair.add(value.getAsLong());
            pair.add(nameOf(m2o, value.getAsLong()));
            return pair;
        }
        if (m2m != null) {
            JsonArray list = new JsonArray();
            if (value != null && value.isJsonArray()) {
                for (JsonElement id : value.getAsJsonArray()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", id.getAsLong());
                    item.addProperty("name", nameOf(m2m, id.getAsLong()));
                    list.add(item);
                }
            }
            return list;
        }
        return value == null || value.isJsonNull() ? new JsonPrimitive(false) : value;
    }

    // ---- create / write / unlink ----

    public synchronized long create(String model, JsonObject values) {
        // The new id is one above the current largest, so deleting the record with the largest id
        // lets the next create hand that id out again, which a database sequence never does.
        long id = 0;
        for (JsonObject row : table(model)) {
            id = Math.max(id, row.get("id").getAsLong());
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", id + 1);
        assign(model, row, values);
        table(model).add(row);
        return id + 1;
    }

    /** Writes values into each record of ids; false when one of them does not exist. */
    public synchronized boolean write(String model, JsonArray ids, JsonObject values) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject row = get(model, id.getAsLong());
            if (row == null) {
                return false;
            }
            rows.add(row);
        }
        rows.forEach(row -> assign(model, row, values));
        return true;
    }

    public synchronized boolean unlink(String model, JsonArray ids) {
        boolean all = true;
        for (JsonElement id : ids) {
            JsonObject row = get(model, id.getAsLong());
            all &= row != null && table(model).remove(row);
        }
        return all;
    }

    private void assign(String model, JsonObject row, JsonObject values) {
        for (Map.Entry<String, JsonElement> value : values.entrySet()) {
            JsonElement v = value.getValue();
            boolean relation = many2one.getOrDefault(model, Map.of()).containsKey(value.getKey());
            if (relation && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().matches("\\d+")) {
                v = new JsonPrimitive(Long.parseLong(v.getAsString()));
            }
            if (many2many.getOrDefault(model, Map.of()).containsKey(value.getKey())) {
                v = idsOf(v);
            }
            row.add(value.getKey(), v);
        }
    }

    /** A many2many value as a list of ids: plain ids, or Odoo's [(6, 0, [ids])] command. */
    private static JsonArray idsOf(JsonElement value) {
        JsonArray ids = new JsonArray();
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                // Only the (6, 0, ids) replace command is understood; other command tuples, such
                // as (4, id) to link or (5,) to clear, are stored as list items as they stand,
                // whereas the server applies them.
                if (item.isJsonArray() && item.getAsJsonArray().size() == 3 && item.getAsJsonArray().get(0).getAsInt() == 6) {
                    return item.getAsJsonArray().get(2).getAsJsonArray();
                }
                ids.add(item);
            }
        }
        return ids;
    }
}
