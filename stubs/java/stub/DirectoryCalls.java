package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stub backend: the call/ methods of the birthday, institution, community, province and calendar screens.
 * Birthdays are res.member dob, ordinations the date of a member's res.holyorder of order 'priest';
 * a house's or institution's members are the active rows of house.member / institution.member.
 */
final class DirectoryCalls {
    private static final DateTimeFormatter DAY_MONTH = DateTimeFormatter.ofPattern("dd - MMMM", Locale.ENGLISH);
    /** The member fields the member lists read from each row of a house's or institution's members. */
    private static final String[] MEMBER_FIELDS = {"id", "full_name", "name", "image_1920", "middle_name", "last_name",
            "membership_type", "member_type", "display_roles", "place_of_birth", "unique_code", "gender", "dob",
            "personal_mobile", "personal_email", "street", "street2", "place", "city", "zip", "mobile", "email",
            "physical_status_id", "diocese_id", "parish_id", "community_id", "district_id", "state_id", "country_id",
            "pancard_no", "pan_proof", "aadhar_proof", "whatsapp_no", "passport_no", "passport_proof", "voter_id", "voter_proof"};

    private DirectoryCalls() {
    }

    static void register(StubServer server) {
        server.register("res.member", "api_get_birthday_details", (store, args, user) -> {
            List<JsonObject[]> dated = new ArrayList<>();
            for (JsonObject member : membersOf(store, args)) {
                dated.add(new JsonObject[]{member, member});
            }
            return thisMonth(store, dated, "dob");
        });
        server.register("res.member", "api_get_ordination_details", (store, args, user) -> {
            List<JsonObject> members = membersOf(store, args);
            List<JsonObject[]> dated = new ArrayList<>();
            for (JsonObject order : store.table("res.holyorder")) {
                JsonObject member = store.get("res.member", order.get("member_id").getAsLong());
                if ("priest".equals(Store.text(order, "order")) && members.contains(member)) {
                    dated.add(new JsonObject[]{member, order});
                }
            }
            return thisMonth(store, dated, "date");
        });
        server.register("res.member", "api_get_institution_members",
                (store, args, user) -> members(store, "institution.member", "institution_id", args.get(0).getAsLong()));
        server.register("res.member", "api_get_house_members",
                (store, args, user) -> members(store, "house.member", "house_id", args.get(0).getAsLong()));
    }

    /**
     * The members args [{'field_name': key, 'id': id}] names: those whose field equals the id; for
     * member_id, the members of that member's province.
     */
    private static List<JsonObject> membersOf(Store store, JsonArray args) {
        JsonObject scope = args.get(0).getAsJsonObject();
        String field = Store.text(scope, "field_name");
        JsonElement id = new JsonPrimitive(Long.parseLong(Store.text(scope, "id")));
        if (field.equals("member_id")) {
            JsonObject member = store.get("res.member", id.getAsLong());
            field = "rel_province_id";
            id = member == null ? new JsonPrimitive(0) : member.get("rel_province_id");
        }
        JsonArray term = new JsonArray();
        term.add(field);
        term.add("=");
        term.add(id);
        JsonArray domain = new JsonArray();
        domain.add(term);
        return store.search("res.member", domain, null, 0, 0);
    }

    /** Rows {id, name, date "dd - MMMM", image_1920, mobile} of the pairs (member, dated record) whose date falls in this month, by day. */
    private static JsonArray thisMonth(Store store, List<JsonObject[]> dated, String dateField) {
        LocalDate today = LocalDate.now();
        List<Object[]> found = new ArrayList<>();
        for (JsonObject[] pair : dated) {
            LocalDate date = date(Store.text(pair[1], dateField));
            if (date != null && date.getMonth() == today.getMonth()) {
                found.add(new Object[]{pair[0], date});
            }
        }
        found.sort(Comparator.comparingInt(row -> ((LocalDate) row[1]).getDayOfMonth()));
        JsonArray data = new JsonArray();
        for (Object[] row : found) {
            JsonObject member = (JsonObject) row[0];
            JsonObject out = new JsonObject();
            out.add("id", member.get("id"));
            out.add("name", store.output("res.member", "name", member.get("name")));
            out.addProperty("date", DAY_MONTH.format((LocalDate) row[1]));
            out.add("image_1920", store.output("res.member", "image_1920", member.get("image_1920")));
            out.add("mobile", store.output("res.member", "mobile", member.get("mobile")));
            data.add(out);
        }
        return data;
    }

    /**
     * The active members of a house or institution: each member's fields, plus date_from, date_to,
     * role (the role names) and house (the member's community).
     */
    private static JsonArray members(Store store, String model, String field, long id) {
        JsonArray data = new JsonArray();
        for (JsonObject link : store.table(model)) {
            if (link.get(field).getAsLong() != id || !"active".equals(Store.text(link, "status"))) {
                continue;
            }
            JsonObject member = store.get("res.member", link.get("member_id").getAsLong());
            JsonObject out = store.read("res.member", member, null);
            for (String name : MEMBER_FIELDS) {
                if (!out.has(name)) {
                    out.add(name, store.output("res.member", name, null));
                }
            }
            out.add("date_from", store.output(model, "date_from", link.get("date_from")));
            out.add("date_to", store.output(model, "date_to", link.get("date_to")));
            List<String> roles = new ArrayList<>();
            JsonElement roleIds = store.output(model, "role_ids", link.get("role_ids"));
            for (JsonElement role : roleIds.isJsonArray() ? roleIds.getAsJsonArray() : new JsonArray()) {
                roles.add(role.getAsJsonObject().get("name").getAsString());
            }
            out.addProperty("role", String.join(", ", roles));
            JsonElement house = member.get("community_id");
            out.addProperty("house", house == null || house.isJsonNull() ? "" : store.nameOf("res.community", house.getAsLong()));
            data.add(out);
        }
        return data;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

}
