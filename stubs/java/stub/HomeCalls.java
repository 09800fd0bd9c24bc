package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stub backend: the call/ methods of the home dashboard, computed from the records.
 * res.religious.province/api_get_data_count: the header and the own/other counts for the
 * logged-in user. "Own" is what lies in the user's unit (the province for a province user, else
 * the user's community or institution), "other" the rest; other members are the members of the
 * user's province but the user's own.
 */
final class HomeCalls {
    private HomeCalls() {
    }

    static void register(StubServer server) {
        server.register("res.religious.province", "api_get_data_count", HomeCalls::dataCount);
    }

    private static JsonElement dataCount(Store store, JsonArray args, JsonObject user) {
        String key = user.get("user_key").getAsString();
        long province = Store.id(user, "rel_province_id");
        JsonObject member = key.equals("member_id") ? store.get("res.member", Store.id(user, "member_id")) : null;
        long community = member != null ? Store.id(member, "community_id") : Store.id(user, "community_id");
        long institution = Store.id(user, "institution_id");
        if (key.equals("institution_id") && community == 0) {
            community = Store.id(store.get("res.institution", institution), "community_id");
        }

        JsonObject data = new JsonObject();
        count(data, "province", store.table("res.religious.province"), row -> row.get("id").getAsLong() == province);
        if (key.equals("rel_province_id")) {
            count(data, "community", store.table("res.community"), row -> Store.id(row, "rel_province_id") == province);
            count(data, "institution", store.table("res.institution"), row -> Store.id(row, "rel_province_id") == province);
            count(data, "members", store.table("res.member"), row -> Store.id(row, "rel_province_id") == province);
        } else {
            final long own = community;
            count(data, "community", store.table("res.community"), row -> row.get("id").getAsLong() == own);
            if (key.equals("institution_id")) {
                count(data, "institution", store.table("res.institution"), row -> row.get("id").getAsLong() == institution);
            } else {
                count(data, "institution", store.table("res.institution"), row -> Store.id(row, "community_id") == own);
            }
            count(data, "members", store.table("res.member"), row -> Store.id(row, "community_id") == own);
        }
        // Other members are the province's members but the user's own, as the Members screen lists them.
        long self = Store.id(user, "member_id");
        int others = 0;
        for (JsonObject row : store.table("res.member")) {
            if (Store.id(row, "rel_province_id") == province && row.get("id").getAsLong() != self) {
                others++;
            }
        }
        data.addProperty("oth_members", others);

        String headName = Store.text(user, "name");
        String headRoles = Store.text(user, "user_role");
        String headCommunity;
        String image;
        switch (key) {
            case "member_id":
                headName = Store.text(member, "full_name");
                headRoles = MembersCalls.roleNames(store, member);
                headCommunity = store.nameOf("res.community", community);
                image = Store.text(member, "image_1920");
                break;
            case "community_id":
                headCommunity = store.nameOf("res.community", community);
                image = Store.text(store.get("res.community", community), "image_1920");
                break;
            case "institution_id":
                headCommunity = store.nameOf("res.institution", institution);
                image = Store.text(store.get("res.institution", institution), "image_1920");
                break;
            default:
                headCommunity = store.nameOf("res.religious.province", province);
                image = Store.text(store.get("res.religious.province", province), "image_1920");
        }
        data.addProperty("head_name", headName);
        data.addProperty("head_roles", headRoles.isEmpty() ? "false" : headRoles);
        data.addProperty("head_community", headCommunity);
        data.addProperty("image_1920", image);

        if (key.equals("member_id")) {
            JsonArray own = new JsonArray();
            JsonArray other = new JsonArray();
            for (JsonObject row : store.table("res.institution")) {
                if (Store.id(row, "community_id") == community) {
                    own.add(row.get("id"));
                } else if (Store.id(row, "rel_province_id") == province) {
                    other.add(row.get("id"));
                }
            }
            data.add("own_institution_ids", own);
            data.add("oth_institution_ids", other);
        }
        return data;
    }

    private interface Own {
        boolean test(JsonObject row);
    }

    private static void count(JsonObject data, String what, List<JsonObject> rows, Own own) {
        int mine = 0;
        for (JsonObject row : rows) {
            if (own.test(row)) {
                mine++;
            }
        }
        data.addProperty("own_" + what, mine);
        data.addProperty("oth_" + what, rows.size() - mine);
    }
}
