package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stub backend: the call/ methods of the obituary, circular and news screens.
 */
final class BulletinCalls {
    private static final DateTimeFormatter DEATH_DAY = DateTimeFormatter.ofPattern("dd - MMMM", Locale.ENGLISH);

    private BulletinCalls() {
    }

    static void register(StubServer server) {
        server.register("res.member", "api_get_death_members", BulletinCalls::deathMembers);
        server.register("cristo.circular", "api_get_year_month_wise_circular",
                (store, args, user) -> circulars(store, server.baseUrl()));
    }

    /**
     * The members of province args[0] with a death date, by day of the year of their death:
     * [{name, death_date "dd - MMMM", member_type, image_1920}].
     */
    private static JsonElement deathMembers(Store store, JsonArray args, JsonObject user) {
        JsonArray domain = PyLiteral.parse("[('rel_province_id','='," + args.get(0).getAsLong() + "),('death_date','!=',False)]").getAsJsonArray();
        List<JsonObject> members = store.search("res.member", domain, null, 0, 0);
        members.sort(Comparator.comparing(m -> LocalDate.parse(m.get("death_date").getAsString()).getDayOfYear()));
        JsonArray data = new JsonArray();
        for (JsonObject member : members) {
            JsonObject row = new JsonObject();
            row.addProperty("name", Store.text(member, member.has("full_name") ? "full_name" : "name"));
            row.addProperty("death_date", LocalDate.parse(member.get("death_date").getAsString()).format(DEATH_DAY));
            row.addProperty("member_type", Store.text(member, "member_type"));
            row.addProperty("image_1920", Store.text(member, "image_1920"));
            data.add(row);
        }
        return data;
    }

    /**
     * The dated circulars, newest first, as {year: [{year}], month: [{year, month, month_name}],
     * month_data: [circular]}. A circular's upload names a file of the data's files folder and is
     * answered as its address ("" when there is none).
     */
    private static JsonElement circulars(Store store, String baseUrl) {
        Set<String> years = new LinkedHashSet<>();
        Set<String> months = new LinkedHashSet<>();
        JsonArray monthArray = new JsonArray();
        JsonArray monthData = new JsonArray();
        JsonArray domain = PyLiteral.parse("[('date','!=',False)]").getAsJsonArray();
        for (JsonObject circular : store.search("cristo.circular", domain, "date desc", 0, 0)) {
            LocalDate date = LocalDate.parse(circular.get("date").getAsString());
            String year = String.valueOf(date.getYear());
            String month = String.valueOf(date.getMonthValue());
            years.add(year);
            if (months.add(year + "/" + month)) {
                JsonObject row = new JsonObject();
                row.addProperty("year", year);
                row.addProperty("month", month);
                row.addProperty("month_name", date.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                monthArray.add(row);
            }
            JsonObject row = new JsonObject();
            row.addProperty("name", Store.text(circular, "name"));
            row.addProperty("code", Store.text(circular, "code"));
            JsonElement member = circular.get("member_id");
            row.addProperty("member_id", member == null || !member.isJsonPrimitive() || !member.getAsJsonPrimitive().isNumber()
                    ? "" : store.nameOf("res.member", member.getAsLong()));
            row.addProperty("theme", Store.text(circular, "theme"));
            row.addProperty("month", month);
            row.addProperty("year", year);
            row.addProperty("type", Store.text(circular, "type"));
            row.addProperty("content", Store.text(circular, "content"));
            String upload = Store.text(circular, "upload");
            row.addProperty("upload", upload.isEmpty() ? "" : baseUrl + "files/" + upload);
            monthData.add(row);
        }
        JsonArray yearArray = new JsonArray();
        for (String year : years) {
            JsonObject row = new JsonObject();
            row.addProperty("year", year);
            yearArray.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("year", yearArray);
        data.add("month", monthArray);
        data.add("month_data", monthData);
        return data;
    }

    /** A text field; "" when it is unset or false. */
}
