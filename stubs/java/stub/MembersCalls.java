package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stub backend: the call/ methods of the Members screen, and what search_read of res.member
 * answers beside the fields: display_roles and role_ids_name computed from the member's roles,
 * "" for unset text, and member_edit (a province user edits any member, a member their own
 * record).
 */
final class MembersCalls {
    /** The text fields of res.member that the member screens read; unset ones answer "". */
    private static final Set<String> TEXT = Set.of("full_name", "name", "image_1920", "middle_name", "last_name",
            "membership_type", "member_type", "place_of_birth", "unique_code", "gender", "personal_mobile",
            "personal_email", "street", "street2", "place", "city", "zip", "mobile", "email", "pancard_no", "pan_proof",
            "aadhar_proof", "whatsapp_no", "passport_no", "passport_proof", "voter_id", "voter_proof");

    private MembersCalls() {
    }

    static void register(StubServer server) {
        server.register("res.religious.province", "api_get_member_name_list", MembersCalls::memberNameList);
        server.registerRead("res.member", MembersCalls::member);
    }

    /** The members of the province args[0] but the user's own member, by name: [{id, member_name}]. */
    private static JsonElement memberNameList(Store store, JsonArray args, JsonObject user) {
        long own = user != null && user.has("member_id") ? user.get("member_id").getAsLong() : 0;
        JsonArray domain = PyLiteral.parse("[('rel_province_id','='," + args.get(0).getAsLong() + "),('id','!='," + own + ")]").getAsJsonArray();
        JsonArray data = new JsonArray();
        for (JsonObject member : store.search("res.member", domain, "full_name", 0, 0)) {
            JsonObject row = new JsonObject();
            row.add("id", member.get("id"));
            row.add("member_name", member.has("full_name") ? member.get("full_name") : new JsonPrimitive(""));
            data.add(row);
        }
        return data;
    }

    private static void member(Store store, JsonObject answer, JsonObject user) {
        boolean province = user != null && user.has("user_key") && user.get("user_key").getAsString().equals("rel_province_id");
        boolean own = answer.getAsJsonArray("data").size() > 0;
        for (JsonElement element : answer.getAsJsonArray("data")) {
            JsonObject row = element.getAsJsonObject();
            long id = row.get("id").getAsLong();
            String roles = roleNames(store, store.get("res.member", id));
            if (row.has("display_roles")) {
                row.addProperty("display_roles", roles);
            }
            if (row.has("role_ids")) {
                row.addProperty("role_ids_name", roles);
            }
            for (String field : TEXT) {
                JsonElement value = row.get(field);
                if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                    row.addProperty(field, "");
                }
            }
            own &= user != null && user.has("member_id") && user.get("member_id").getAsLong() == id;
        }
        answer.addProperty("member_edit", province || own);
    }

    static String roleNames(Store store, JsonObject member) {
        List<String> names = new ArrayList<>();
        if (member.has("role_ids") && member.get("role_ids").isJsonArray()) {
            for (JsonElement role : member.getAsJsonArray("role_ids")) {
                names.add(store.nameOf("res.member.role", role.getAsLong()));
            }
        }
        return String.join(", ", names);
    }
}
