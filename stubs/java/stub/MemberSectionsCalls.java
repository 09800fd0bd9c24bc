package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stub backend: the call/ methods of the member section screens, computed from the records.
 * A member's house history is its house.member rows (house_id, status, date_from, date_to,
 * role_ids); the row with status "active" is the current house. The roles of the current
 * ministry are the roles of the member's active institution.member rows. Dates are kept as
 * yyyy-MM-dd and these methods answer them as the app shows them, dd-MM-yyyy.
 */
final class MemberSectionsCalls {
    private MemberSectionsCalls() {
    }

    /** A refusal: the server answers status "error" with this message. */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }

        @Override
        public String toString() {
            return getMessage();
        }
    }

    static void register(StubServer server) {
        server.register("res.member", "api_get_member_ministry", MemberSectionsCalls::memberMinistry);
        server.register("house.member", "api_get_new_member_ministry", MemberSectionsCalls::houseHistory);
        server.register("house.member", "api_create_member_history", MemberSectionsCalls::createHistory);
        server.register("house.member", "api_update_member_history", MemberSectionsCalls::updateHistory);
        server.register("house.member", "api_delete_member_history", MemberSectionsCalls::deleteHistory);
    }

    /** args [member id]: the current house with its dates and the roles held; {} when none. */
    private static JsonElement memberMinistry(Store store, JsonArray args, JsonObject user) {
        long memberId = memberArg(args);
        JsonObject current = null;
        for (JsonObject row : rowsOf(store, "house.member", memberId)) {
            if ("active".equals(Store.text(row, "status")) && (current == null || Store.text(row, "date_from").compareTo(Store.text(current, "date_from")) > 0)) {
                current = row;
            }
        }
        JsonObject data = new JsonObject();
        if (current == null) {
            return data;
        }
        long houseId = current.get("house_id").getAsLong();
        data.addProperty("house_id", houseId);
        data.addProperty("house_name", store.nameOf("res.community", houseId));
        data.addProperty("date_from", shown(Store.text(current, "date_from")));
        data.addProperty("date_to", shown(Store.text(current, "date_to")));
        JsonArray roles = new JsonArray();
        for (JsonObject row : rowsOf(store, "institution.member", memberId)) {
            if (!"active".equals(Store.text(row, "status")) || !row.has("role_ids")) {
                continue;
            }
            long institutionId = row.get("institution_id").getAsLong();
            for (JsonElement roleId : row.getAsJsonArray("role_ids")) {
                JsonObject role = new JsonObject();
                role.addProperty("role_id", roleId.getAsLong());
                role.addProperty("role_name", store.nameOf("res.member.role", roleId.getAsLong()));
                role.addProperty("date_from", shown(Store.text(row, "date_from")));
                role.addProperty("institution_id", institutionId);
                role.addProperty("institution", store.nameOf("res.institution", institutionId));
                roles.add(role);
            }
        }
        data.add("role_ids", roles);
        return data;
    }

    /** args [member id, 'history']: the member's house.member rows, latest first. */
    private static JsonElement houseHistory(Store store, JsonArray args, JsonObject user) {
        List<JsonObject> rows = rowsOf(store, "house.member", memberArg(args));
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "date_from")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            long houseId = row.has("house_id") && row.get("house_id").isJsonPrimitive() ? row.get("house_id").getAsLong() : 0;
            StringBuilder roles = new StringBuilder();
            if (row.has("role_ids")) {
                for (JsonElement roleId : row.getAsJsonArray("role_ids")) {
                    roles.append(roles.length() > 0 ? ", " : "").append(store.nameOf("res.member.role", roleId.getAsLong()));
                }
            }
            JsonObject item = new JsonObject();
            item.add("id", row.get("id"));
            item.addProperty("house_id", houseId);
            item.addProperty("house_name", store.nameOf("res.community", houseId));
            item.addProperty("date_from", shown(Store.text(row, "date_from")));
            item.addProperty("date_to", shown(Store.text(row, "date_to")));
            item.addProperty("member_roles", roles.toString());
            data.add(item);
        }
        return data;
    }

    /** args [{member_id, house_id, date_from, date_to}]: a new house.member row; its id. */
    private static JsonElement createHistory(Store store, JsonArray args, JsonObject user) {
        JsonObject values = argObject(args);
        JsonObject row = new JsonObject();
        row.add("member_id", values.get("member_id"));
        row.addProperty("house_id", house(store, values));
        row.add("date_from", date(values, "date_from"));
        row.add("date_to", date(values, "date_to"));
        row.addProperty("status", status(row));
        row.add("role_ids", new JsonArray());
        JsonObject data = new JsonObject();
        data.addProperty("id", store.create("house.member", row));
        return data;
    }

    /** args [{house_member_id, house_id, date_from, date_to}]: rewrites that house.member row. */
    private static JsonElement updateHistory(Store store, JsonArray args, JsonObject user) {
        JsonObject values = argObject(args);
        JsonObject row = store.get("house.member", values.get("house_member_id").getAsLong());
        if (row == null) {
            throw new Refused("Member history not found");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("house_id", house(store, values));
        changes.add("date_from", date(values, "date_from"));
        changes.add("date_to", date(values, "date_to"));
        changes.addProperty("status", status(changes));
        JsonArray ids = new JsonArray();
        ids.add(row.get("id"));
        store.write("house.member", ids, changes);
        return new JsonPrimitive(true);
    }

    /** args [house.member id]: deletes that row. */
    private static JsonElement deleteHistory(Store store, JsonArray args, JsonObject user) {
        JsonArray ids = new JsonArray();
        ids.add(args.size() > 0 ? args.get(0).getAsLong() : 0);
        if (!store.unlink("house.member", ids)) {
            throw new Refused("Member history not found");
        }
        return new JsonPrimitive(true);
    }

    // ---- helpers ----

    private static long memberArg(JsonArray args) {
        if (args.size() == 0 || !args.get(0).isJsonPrimitive()) {
            throw new Refused("Member id required");
        }
        return args.get(0).getAsLong();
    }

    private static JsonObject argObject(JsonArray args) {
        if (args.size() == 0 || !args.get(0).isJsonObject()) {
            throw new Refused("Values required");
        }
        return args.get(0).getAsJsonObject();
    }

    private static List<JsonObject> rowsOf(Store store, String model, long memberId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(model)) {
            if (row.has("member_id") && row.get("member_id").isJsonPrimitive() && row.get("member_id").getAsLong() == memberId) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The house of the values: a community that exists, or a refusal. */
    private static long house(Store store, JsonObject values) {
        long houseId = values.has("house_id") && values.get("house_id").isJsonPrimitive() ? values.get("house_id").getAsLong() : 0;
        if (store.get("res.community", houseId) == null) {
            throw new Refused("Please select a house");
        }
        return houseId;
    }

    /** A date of the values as stored: yyyy-MM-dd, or false when empty. */
    private static JsonElement date(JsonObject values, String key) {
        String value = Store.text(values, key);
        return value.isEmpty() ? new JsonPrimitive(false) : new JsonPrimitive(value);
    }

    /** A row is the current house until it has an end date. */
    private static String status(JsonObject row) {
        return Store.text(row, "date_to").isEmpty() ? "active" : "completed";
    }

    /** A stored yyyy-MM-dd date as dd-MM-yyyy; "" when unset. */
    private static String shown(String date) {
        String[] parts = date.split("-");
        return parts.length == 3 ? parts[2] + "-" + parts[1] + "-" + parts[0] : "";
    }

}
