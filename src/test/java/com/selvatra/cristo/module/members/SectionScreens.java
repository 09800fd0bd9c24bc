package com.selvatra.cristo.module.members;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvatra.cristo.R;
import com.selvatra.cristo.StubTest;
import com.selvatra.cristo.activity.HomeActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import stub.Store;
import stub.StubServer;

/**
 * Base of the member section tests: member 11 (joseph) signs in and opens a section screen with
 * the memberId bundle the Members screen sends; helpers drive its lists, dialogs and pickers.
 * The screen is tall enough for every row of the lists to be laid out.
 */
@Config(qualifiers = "w400dp-h2000dp")
public abstract class SectionScreens extends StubTest {
    protected static final int MEMBER = 11;
    protected static HomeActivity home;

    @Override
    protected String dataFile() {
        return "sections.json";
    }

    /** Signs in as joseph, opens the destination for member 11 and returns its view. */
    protected static View open(int destination) {
        home = signIn("joseph", "Joseph@2024");
        // The home screen's own loads end first, so that only the section's requests move the
        // spinner.
        long quiet = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > quiet && !spinning());
        Bundle args = new Bundle();
        args.putInt("memberId", MEMBER);
        HomeActivity.navController.navigate(destination, args);
        idle();
        return current().requireView();
    }

    /** The screen the navigation shows. */
    protected static Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The text of every visible TextView under view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static void awaitText(View view, String text) {
        await(() -> texts(view).contains(text));
    }

    /** Leaves the screen as the back key does, at once, before any answer is delivered. */
    protected static void leave() {
        HomeActivity.navController.popBackStack();
        home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .executePendingTransactions();
    }

    /** Whether the activity's progress view (the spinner over the screen) shows. */
    protected static boolean spinning() {
        return home.findViewById(R.id.progressView).getVisibility() == View.VISIBLE;
    }

    protected static void awaitToast(String text) {
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text));
    }

    /** Turns a search_read answer into the server's refusal. */
    protected static void refuse(JsonObject answer) {
        answer.remove("data");
        answer.addProperty("status", "error");
        answer.addProperty("message", "Access denied");
    }

    /** Restarts the stub on the same data with a store that refuses every create with message. */
    protected void refuseCreates(String message) throws IOException {
        server.stop();
        server = new StubServer(new Store(Files.readString(Path.of("src/test/resources/data", dataFile()))) {
            @Override
            public synchronized long create(String model, JsonObject values) {
                throw new IllegalStateException(message);
            }
        }, StubServer.DEFAULT_PORT);
    }

    /** The row of the list that shows text. */
    protected static View row(View screen, int list, String text) {
        RecyclerView recycler = screen.findViewById(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).contains(text)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in\n" + texts(recycler));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the dialog's save button a second after what came before, as a user filling it in
     * would: the save buttons ignore taps within a second of the last one (the clock starts
     * near 0 here, so a first tap too).
     */
    protected static void save(Dialog dialog) {
        idle();
        idle();
        dialog.findViewById(R.id.btn_yes).performClick();
    }

    protected static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    protected static String text(Dialog dialog, int field) {
        return ((TextView) dialog.findViewById(field)).getText().toString();
    }

    protected static CharSequence error(Dialog dialog, int field) {
        return ((EditText) dialog.findViewById(field)).getError();
    }

    /** Taps a field of dialog that opens a picker, and waits for the picker. */
    protected static Dialog tapPicker(Dialog dialog, int field) {
        Dialog before = dialog();
        dialog.findViewById(field).performClick();
        await(() -> dialog() != before);
        return dialog();
    }

    /** Picks item in the list dialog that is showing. */
    protected static void pick(String item) {
        ListView list = ((AlertDialog) dialog()).getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(adapter.getItem(i).toString())) {
                shadowOf(list).performItemClick(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Types query into the searchable picker that is showing and taps the row named item. */
    protected static void search(String query, String item) {
        Dialog picker = dialog();
        type(picker, R.id.search, query);
        idle();
        RecyclerView list = picker.findViewById(R.id.lst_message_group);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.dropDownTextView);
            if (name.getText().toString().equals(item)) {
                name.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + item + " in\n" + texts(list));
    }

    /** Sets the date picker that is showing and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Chooses the item titled title in the popup menu that is showing. */
    protected static void popup(String title) {
        idle();
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        ListView menu = find(windows.get(windows.size() - 1), ListView.class);
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(adapter.getItem(i).toString())) {
                menu.performItemClick(null, i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Member 11's records of model in the stub. */
    protected List<JsonObject> records(String model) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.store().table(model)) {
            if (row.get("member_id").getAsInt() == MEMBER) {
                rows.add(row);
            }
        }
        return rows;
    }

    protected JsonObject record(String model, int id) {
        JsonObject row = server.store().get(model, id);
        assertTrue(model + " " + id + " exists", row != null);
        return row;
    }
}
