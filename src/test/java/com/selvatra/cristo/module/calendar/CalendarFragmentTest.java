/*
 * Opens the calendar screen from two home tiles and compares the items in its list adapter. Each
 * item is a title, a line break, then the date as dd-MM-yyyy and the place, in date order. The
 * province calendar shows two of the four events that the daily calendar lists.
 */
package com.selvatra.cristo.module.calendar;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.module.DirectoryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest extends DirectoryTest {
    /**
     * Taps the given tile, waits until a CalendarFragment whose list has an adapter is shown, and
     * returns that adapter. Both tiles lead to this same fragment class.
     */
    private static ListAdapter events(HomeActivity home, int tile) {
        home.findViewById(tile).performClick();
        return ((ListView) shown(home, CalendarFragment.class,
                screen -> ((ListView) screen.findViewById(R.id.listView)).getAdapter() != null).findViewById(R.id.listView)).getAdapter();
    }

    @Test
    public void provinceCalendarListsTheProvinceCalendarsEventsByDate() {
        ListAdapter events = events(signIn("provincial", "Prov@2024"), R.id.idClickProviceCalenderṣ);
        // The province calendar shows only two events, and January's comes before March's.
        assertEquals(2, events.getCount());
        assertEquals("Annual retreat\n05-01-2026, Retreat Centre", events.getItem(0));
        assertEquals("Provincial chapter\n10-03-2026, Provincial House", events.getItem(1));
    }

    @Test
    public void dailyCalendarListsEveryEventByDate() {
        ListAdapter events = events(signIn("provincial", "Prov@2024"), R.id.idClickDailyCalender);
        // The daily calendar lists all four events, sorted by date from 05-01-2026 to 03-07-2026.
        assertEquals(4, events.getCount());
        assertEquals("Annual retreat\n05-01-2026, Retreat Centre", events.getItem(0));
        assertEquals("Day of recollection\n01-02-2026, Holy Cross House", events.getItem(1));
        assertEquals("Provincial chapter\n10-03-2026, Provincial House", events.getItem(2));
        assertEquals("Feast of St. Thomas\n03-07-2026, Cathedral", events.getItem(3));
    }
}
