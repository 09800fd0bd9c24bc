/*
 * Checks, field by field, that a member user's province screen shows that member's own province
 * once its details have loaded.
 */
package com.selvatra.cristo.module.province;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.module.DirectoryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProvinceFragmentTest extends DirectoryTest {
    @Test
    public void showsTheMembersOwnProvince() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        home.findViewById(R.id.idClickProvince).performClick();
        // The screen can be shown before its data arrives, so the wait is for a non-empty province
        // name and not just for the fragment.
        View province = shown(home, ProvinceFragment.class, screen -> !text(screen, R.id.provinceName).isEmpty());
        assertEquals("St. Thomas Province", text(province, R.id.provinceName));
        assertEquals("STP", text(province, R.id.provinceCode));
        assertEquals("Anthony Raj", text(province, R.id.provinceSuperior));
        assertEquals("1952", text(province, R.id.provinceYear));
        assertEquals("office@stthomas.example", text(province, R.id.provinceEmail));
        assertEquals("Founded in 1952.", text(province, R.id.provinceHistory));
    }
}
