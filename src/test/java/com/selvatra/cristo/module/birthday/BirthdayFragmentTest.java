/*
 * Checks the birthday screen against records in the stub server. It rewrites member birth dates
 * and holy-order dates so they fall on or around today, signs in, opens the screen from its home
 * tile and waits until the recycler has an adapter. It then checks the single birthday row and the
 * single ordination row, the format of the date shown, that only the birthday row has a phone
 * icon, and that tapping that icon starts a dial intent.
 */
package com.selvatra.cristo.module.birthday;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.module.DirectoryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class BirthdayFragmentTest extends DirectoryTest {
    /**
     * Overwrites one date field of a record already in the stub store with the ISO form that
     * LocalDate.toString gives (yyyy-MM-dd), so later reads answer with that date.
     */
    private void setDate(String model, long id, String field, LocalDate date) {
        server.store().get(model, id).addProperty(field, date.toString());
    }

    @Test
    public void listsThisMonthsBirthdaysAndOrdinationsOfTheMembersProvince() {
        LocalDate today = LocalDate.now();
        // Picks another day in the current month. It is the 1st, or the 2nd when today is the 1st,
        // so the date is in this month but never today.
        LocalDate otherDay = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        // Leap years, so that a 29 February stays the day it is.
        setDate("res.member", 13, "dob", today.withYear(1976));
        // Member 11's birthday moves to next month, so it must stay off this month's list.
        setDate("res.member", 11, "dob", today.plusMonths(1).withYear(1990));
        setDate("res.member", 14, "dob", today.withYear(1972));
        setDate("res.holyorder", 1, "date", otherDay.withYear(1992));
        setDate("res.holyorder", 2, "date", today.withYear(2000));
        setDate("res.holyorder", 3, "date", today.withYear(1996));

        HomeActivity home = signIn("joseph", "Joseph@2024");
        home.findViewById(R.id.idClickBirthDay).performClick();
        RecyclerView list = shown(home, BirthdayFragment.class,
                screen -> ((RecyclerView) screen.findViewById(R.id.birthdayRecycler)).getAdapter() != null).findViewById(R.id.birthdayRecycler);

        // Only two rows show, although member 14 and holy orders 1, 2 and 3 also fall in this
        // month, so the screen filters more than by month.
        assertEquals(2, list.getAdapter().getItemCount());
        View birthday = list.getChildAt(0);
        View ordination = list.getChildAt(1);
        assertEquals("Paul Xavier", text(birthday, R.id.textViewBirthDayPersonName));
        // Builds the expected date as a two-digit day and the full month name in the default
        // locale, joined by " - ". For example, 5 March becomes "05 - March".
        String todayText = new SimpleDateFormat("dd-MMMM").format(new Date()).replace("-", " - ");
        assertEquals(todayText, text(birthday, R.id.textViewBirthDate));
        assertEquals("Anthony Raj", text(ordination, R.id.textViewBirthDayPersonName));
        assertEquals(View.VISIBLE, birthday.findViewById(R.id.icon_phone).getVisibility());
        // The ordination row hides its phone icon, so only birthday rows can be dialled.
        assertEquals(View.GONE, ordination.findViewById(R.id.icon_phone).getVisibility());

        birthday.findViewById(R.id.icon_phone).performClick();
        // The dial intent carries member 13's number as a tel: URI.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9840000013", dial.getDataString());
    }
}
