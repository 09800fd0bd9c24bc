/*
 * Robolectric tests of the obituary screen: the deceased of a province listed as "name, death
 * date" rows, search narrowing them, and the progress view hiding however a load ends. The list
 * comes from the res.member api_get_death_members call. The second test replaces that call's
 * handler on the stub server so that it throws, answers a row without a death date, or answers
 * only after the user has left the screen. rows binds a fresh holder for each position, so every
 * row is read without layout.
 */
package com.selvatra.cristo.module.obituary;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvatra.cristo.R;
import com.selvatra.cristo.StubTest;
import com.selvatra.cristo.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ObituaryFragmentTest extends StubTest {
    @Override
    protected String dataFile() {
        return "bulletin.json";
    }

    /** Each shown row as "name, death date", bound by the list's own adapter. */
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Joins the name and death date views the same way the expectations below are written.
            rows.add(((TextView) holder.itemView.findViewById(R.id.textViewDeathDayPersonName)).getText() + ", "
                    + ((TextView) holder.itemView.findViewById(R.id.textViewDeathDate)).getText());
        }
        return rows;
    }

    @Test
    public void listsTheProvinceDeceasedAndSearchNarrowsThem() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        // Navigates through the activity's static nav controller rather than a menu click.
        HomeActivity.navController.navigate(R.id.orbituaryFragment);
        idle();
        RecyclerView list = home.findViewById(R.id.obituaryRecycler);
        await(() -> list.getAdapter() != null);
        // The stub answers these sorted by day of the year of death, with the date formatted as dd
        // - MMMM, so 15 January comes before 05 March whatever the years.
        assertEquals(List.of("Fr. Peter Das, 15 - January", "Fr. Rex Paul, 05 - March", "Br. Thomas Rex, 20 - November"), rows(list));

        ((EditText) home.findViewById(R.id.editTextSubjectSearch)).setText("REX");
        // Filtering may land after setText, so the count is awaited; uppercase REX matching both
        // Rex Paul and Thomas Rex shows that the search ignores case and matches inside the name.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Fr. Rex Paul, 05 - March", "Br. Thomas Rex, 20 - November"), rows(list));
    }

    @Test
    public void progressHidesWhenTheListFailsOrTheScreenIsLeftBeforeTheAnswer() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        awaitHomeLoaded(home, "Assembly");
        View progress = home.findViewById(R.id.progressView);

        // The handler throws, so the load fails; the spinner must still hide.
        server.register("res.member", "api_get_death_members", (store, args, user) -> {
            throw new IllegalStateException("no list");
        });
        HomeActivity.navController.navigate(R.id.orbituaryFragment);
        idle();
        awaitIdleSpinner(home);

        JsonArray noDate = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("name", "Fr. Rex Paul");
        noDate.add(row);
        // This row has a name but no death_date; after the refresh the screen must end idle with
        // its no-data view shown.
        server.register("res.member", "api_get_death_members", (store, args, user) -> noDate);
        home.findViewById(R.id.image_refresh).performClick();
        awaitIdleSpinner(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_data).getVisibility());

        CountDownLatch answer = new CountDownLatch(1);
        // The latch holds the answer back for up to 10 seconds, so it arrives after the screen is
        // left.
        server.register("res.member", "api_get_death_members", (store, args, user) -> {
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return noDate;
        });
        home.findViewById(R.id.image_refresh).performClick();
        // Checked right after the click, while the handler is still blocked.
        assertEquals(View.VISIBLE, progress.getVisibility());
        home.findViewById(R.id.idBottomMenuBtn).performClick();
        idle();
        assertEquals(R.id.menusDashboardFragment, HomeActivity.navController.getCurrentDestination().getId());
        // The answer is released only now, to check that a reply reaching a screen the user has
        // already left still hides the spinner.
        answer.countDown();
        awaitIdleSpinner(home);
    }
}
