/*
 * Tests the circular screen against stub data from bulletin.json. One list shows years; tapping a
 * year opens its months, tapping a month opens its circulars, and only one year stays open at a
 * time. Each circular row has a download icon, which goes through a permission request before
 * queueing a DownloadManager request, and a view icon, which starts the PDF viewer with the title
 * and the file URL. The second test adds a circular whose title and file name contain dashes, then
 * makes the server answer an empty object to check the no-data view.
 */
package com.selvatra.cristo.module.circular;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvatra.cristo.R;
import com.selvatra.cristo.StubTest;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.module.members.education.DownloadOrViewPdfActivity;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircularListFragmentTest extends StubTest {
    @Override
    protected String dataFile() {
        // Chooses the stub data file that these tests load.
        return "bulletin.json";
    }

    /**
     * Asks the adapter for a new row view instead of taking the list's children, so rows can be
     * read even when the list has not laid them out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The shown rows' texts: years and months, and circular titles. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            // Year and month rows carry textView and circular rows carry circularTitle, so
            // whichever id the row has gives its text.
            TextView text = row.findViewById(R.id.textView) != null ? row.findViewById(R.id.textView) : row.findViewById(R.id.circularTitle);
            rows.add(text.getText().toString());
        }
        return rows;
    }

    private static void tap(ListView list, int position) {
        // Sends an item click with the position as the row id. The idle call then lets the list
        // rebuild before the next read.
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    @Test
    public void treeOpensYearsAndMonthsAndTheIconsViewOrDownloadTheDocument() {
        HomeActivity home = signIn("provincial", "Prov@2024");
        Bundle bundle = new Bundle();
        bundle.putString("title", "Circular Page");
        HomeActivity.navController.navigate(R.id.action_navigation_home_to_atCircularFragment, bundle);
        idle();
        ListView list = home.findViewById(R.id.listView1);
        await(() -> list.getAdapter() != null);
        // Years show newest first, all closed.
        assertEquals(List.of("2024", "2023"), rows(list));

        tap(list, 0);
        // Opening a year inserts its months right below it, newest first.
        assertEquals(List.of("2024", "May", "March", "2023"), rows(list));
        tap(list, 1);
        // Opening May inserts its circulars after May and before March.
        assertEquals(List.of("2024", "May", "Feast notice", "May letter", "March", "2023"), rows(list));
        // Opening another year closes the open one.
        tap(list, 5);
        // Index 5 is "2023" in the six rows above. Opening it collapses 2024 together with its
        // open May.
        assertEquals(List.of("2024", "2023", "December"), rows(list));
        // Reopens 2024 and then May, so rows 2 and 3 are "Feast notice" and "May letter" again.
        tap(list, 0);
        tap(list, 1);

        // The Feast notice's download gives the not-found toast before any permission is granted.
        row(list, 2).findViewById(R.id.downloadDocument).performClick();
        assertEquals("File not found to download", ShadowToast.getTextOfLatestToast());
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Even with both storage permissions granted, the May letter's download first starts
        // TedPermissionActivity. Building that activity with setup lets the permission flow finish
        // and the download go ahead.
        row(list, 3).findViewById(R.id.downloadDocument).performClick();
        Intent ask = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();
        idle();
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is queued, for the stub server's file URL ending in the record's
        // upload name.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://127.0.0.1:8069/files/may_letter.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // The view icon starts DownloadOrViewPdfActivity with the extras "title" and "Path" rather
        // than downloading.
        row(list, 3).findViewById(R.id.viewDocument).performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(DownloadOrViewPdfActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("May letter", viewer.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8069/files/may_letter.pdf", viewer.getStringExtra("Path"));
    }

    @Test
    public void dashedTitleAndPathStayWholeAndAnAnswerWithoutItsArraysShowsNoData() {
        // Creates a circular dated May 2024 before sign-in, so the first load of the list already
        // includes it.
        JsonObject dashed = new JsonObject();
        dashed.addProperty("name", "Mid-year letter");
        dashed.addProperty("code", "C5");
        dashed.addProperty("date", "2024-05-10");
        dashed.addProperty("type", "Letter");
        dashed.addProperty("upload", "mid-year.pdf");
        server.store().create("cristo.circular", dashed);
        HomeActivity home = signIn("provincial", "Prov@2024");
        HomeActivity.navController.navigate(R.id.action_navigation_home_to_atCircularFragment, new Bundle());
        idle();
        ListView list = home.findViewById(R.id.listView1);
        await(() -> list.getAdapter() != null);
        tap(list, 0);
        tap(list, 1);
        // The dashed circular sorts among May's circulars, between "Feast notice" and "May
        // letter", and its title shows whole.
        assertEquals(List.of("2024", "May", "Feast notice", "Mid-year letter", "May letter", "March", "2023"), rows(list));
        row(list, 3).findViewById(R.id.viewDocument).performClick();
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals("Mid-year letter", viewer.getStringExtra("title"));
        // The dashed upload name keeps its dashes in the viewer's URL.
        assertEquals("http://127.0.0.1:8069/files/mid-year.pdf", viewer.getStringExtra("Path"));

        // The year-and-month call now answers an object without its arrays. After refresh, the
        // screen must show its no-data view.
        server.register("cristo.circular", "api_get_year_month_wise_circular", (store, args, user) -> new JsonObject());
        home.findViewById(R.id.image_refresh).performClick();
        await(() -> home.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }
}
