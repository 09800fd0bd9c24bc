/*
 * Robolectric tests that drive the news screen against the stub server and check both the rows
 * shown and the res.news records kept in server.store(). Each test signs in and opens news, then
 * uses showing to wait until the bound titles equal an exact, ordered list before it acts. Edits
 * go through the form fields and the save button. Deletes go through swipeAndConfirm, which calls
 * the swipe callback of the attached ItemTouchHelper and answers the confirm dialog. The last test
 * changes how res.news reads are answered, to check that the progress spinner hides on an error
 * status and on rows with no date.
 */
package com.selvatra.cristo.module.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvatra.cristo.R;
import com.selvatra.cristo.StubTest;
import com.selvatra.cristo.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest extends StubTest {
    @Override
    protected String dataFile() {
        // The expected titles and record ids below (1 and 2 present, 6 for the next one created)
        // rest on the records of this data file.
        return "bulletin.json";
    }

    /** The titles of the shown rows, bound by the list's own adapter. */
    private static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is made for each position with that position's view type and bound
            // directly, so rows that are off screen or not yet laid out are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.newsTitleVal)).getText().toString());
        }
        return titles;
    }

    /** Waits until the news screen shows these titles, and returns its list. */
    private static RecyclerView showing(HomeActivity home, String... titles) {
        idle();
        // The list and its adapter may not exist yet while the screen loads, hence the null
        // checks; the comparison is exact and ordered, so a call with no titles waits for an empty
        // list.
        await(() -> {
            RecyclerView list = home.findViewById(R.id.recyclerViewNews);
            return list != null && list.getAdapter() != null && titles(list).equals(List.of(titles));
        });
        // Idles again before returning the list, because callers fetch its holders with
        // findViewHolderForAdapterPosition, which gives null for rows not yet laid out.
        idle();
        return home.findViewById(R.id.recyclerViewNews);
    }

    private static HomeActivity openNews(String login, String password) {
        HomeActivity home = signIn(login, password);
        home.findViewById(R.id.idClickNews).performClick();
        return home;
    }

    private static void type(HomeActivity home, int field, String text) {
        ((EditText) home.findViewById(field)).setText(text);
    }

    /** Swipes the row away through the helper the screen attached, and answers Yes. */
    private static void swipeAndConfirm(RecyclerView list, int position) throws Exception {
        ItemTouchHelper helper = null;
        // ItemTouchHelper adds itself as an item decoration when it is attached, which is how the
        // screen's helper is found; if none is attached, helper stays null and reading its field
        // below throws.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        // mCallback is private in ItemTouchHelper, so reflection is used to reach the screen's
        // callback; calling onSwiped directly with LEFT skips the touch gesture and its animation.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message must match exactly, including its trailing space.
        assertEquals("Are you sure you want to delete this? ", ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        dialog.findViewById(R.id.btn_yes).performClick();
    }

    /**
     * Gives null once the record is gone, which is what the delete waits poll for.
     */
    private JsonObject news(long id) {
        return server.store().get("res.news", id);
    }

    @Test
    public void provinceUserAddsEditsAndSwipeDeletesNews() throws Exception {
        HomeActivity home = openNews("provincial", "Prov@2024");
        showing(home, "Assembly", "Ordination");

        home.findViewById(R.id.fltBtnNewsAdd).performClick();
        idle();
        type(home, R.id.edtNewsTitle, "Jubilee");
        type(home, R.id.edtNewsDate, "15-08-2024");
        type(home, R.id.edtNewsDescription, "Silver jubilee of the house");
        home.findViewById(R.id.btnNewsSave).performClick();
        RecyclerView list = showing(home, "Jubilee", "Assembly", "Ordination");
        // The new record is expected under id 6, the next id after the data file's news.
        JsonObject added = news(6);
        assertEquals("Jubilee", added.get("name").getAsString());
        // The typed dd-MM-yyyy date is kept as yyyy-MM-dd (15-08-2024 becomes 2024-08-15), and
        // type, state and province are filled in although none of them were typed.
        assertEquals("2024-08-15", added.get("date").getAsString());
        assertEquals("Province", added.get("type").getAsString());
        assertEquals("publish", added.get("state").getAsString());
        assertEquals(1, added.get("rel_province_id").getAsInt());

        // Row 0 is the new Jubilee entry; tapping it opens the form with the stored description,
        // and saving must rewrite record 6 rather than add a row.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("Silver jubilee of the house", ((EditText) home.findViewById(R.id.edtNewsDescription)).getText().toString());
        type(home, R.id.edtNewsTitle, "Silver Jubilee");
        home.findViewById(R.id.btnNewsSave).performClick();
        list = showing(home, "Silver Jubilee", "Assembly", "Ordination");
        assertEquals("Silver Jubilee", news(6).get("name").getAsString());

        swipeAndConfirm(list, 0);
        // Waits for the record to leave the store, then checks that the list is back to the two
        // rows from the data file.
        await(() -> news(6) == null);
        showing(home, "Assembly", "Ordination");
    }

    @Test
    public void swipeAfterSearchDeletesTheShownNews() throws Exception {
        HomeActivity home = openNews("provincial", "Prov@2024");
        showing(home, "Assembly", "Ordination");
        // Lowercase "ordin" still keeps Ordination, so the search ignores case.
        type(home, R.id.editTextSubjectSearch, "ordin");
        RecyclerView list = showing(home, "Ordination");

        // Position 0 of the filtered list is Ordination (record 2), while position 0 of the
        // unfiltered list would be Assembly (record 1); the asserts check that the swipe deletes
        // the row that is shown and leaves record 1.
        swipeAndConfirm(list, 0);
        await(() -> news(2) == null);
        assertEquals("Assembly", news(1).get("name").getAsString());
        // The search is still set and Ordination is gone, so the list must be empty.
        showing(home);
    }

    @Test
    public void memberSearchesProvinceNewsAndOpensCommunityTab() {
        HomeActivity home = openNews("joseph", "Joseph@2024");
        showing(home, "Assembly", "Ordination");
        // This member user sees the tab bar; the test then narrows the list by search and clears
        // the search before it switches tabs.
        assertEquals(View.VISIBLE, home.findViewById(R.id.LinearTab).getVisibility());
        type(home, R.id.editTextSubjectSearch, "assem");
        showing(home, "Assembly");

        type(home, R.id.editTextSubjectSearch, "");
        // After provinceprogramBtn the list holds only House retreat, and the add button is hidden
        // for this user on that tab.
        home.findViewById(R.id.provinceprogramBtn).performClick();
        showing(home, "House retreat");
        assertEquals(View.GONE, home.findViewById(R.id.fltBtnNewsAdd).getVisibility());
    }

    @Test
    public void progressHidesWhenEachLoaderGetsAnErrorOrARowWithoutADate() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        awaitHomeLoaded(home, "Assembly");
        // Each read of res.news now gets status error added to its answer, so the screen's load
        // fails; it must still hide the spinner and toast the server error.
        server.registerRead("res.news", (store, answer, user) -> answer.addProperty("status", "error"));
        home.findViewById(R.id.idClickNews).performClick();
        idle();
        awaitIdleSpinner(home);
        assertEquals("Server error please try again...!", ShadowToast.getTextOfLatestToast());

        // Rows without a date must not leave the spinner running either.
        server.registerRead("res.news", (store, answer, user) -> {
            for (JsonElement row : answer.getAsJsonArray("data")) {
                row.getAsJsonObject().remove("date");
            }
        });
        home.findViewById(R.id.provinceprogramBtn).performClick();
        awaitIdleSpinner(home);

        // An empty hook leaves reads as they are, so the provincial user's home can load before
        // the error is forced again for that user's news screen.
        server.registerRead("res.news", (store, answer, user) -> { });
        HomeActivity provincial = signIn("provincial", "Prov@2024");
        awaitHomeLoaded(provincial, "Assembly");
        server.registerRead("res.news", (store, answer, user) -> answer.addProperty("status", "error"));
        provincial.findViewById(R.id.idClickNews).performClick();
        idle();
        awaitIdleSpinner(provincial);
    }
}
