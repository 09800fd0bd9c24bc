/*
 * Checks the institutions screen. The tile shows the province's institutions as expandable groups.
 * Expanding one shows its community, category, joined ministries and address. That detail row's
 * members button opens InstituteDetailsFragment, where expanding a member shows the role and the
 * from and to dates.
 */
package com.selvatra.cristo.module.institutions;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ExpandableListView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.module.DirectoryTest;
import com.selvatra.cristo.module.institutions.institute.InstituteFragment;
import com.selvatra.cristo.module.institutions.institute_details.InstituteDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstituteFragmentTest extends DirectoryTest {
    /**
     * The readiness check passed to shown for both screens. Both fragments use the expandableList
     * id, so one predicate serves both.
     */
    private static boolean hasList(View screen) {
        return ((ExpandableListView) screen.findViewById(R.id.expandableList)).getExpandableListAdapter() != null;
    }

    @Test
    public void listsTheProvincesInstitutionsAndMembersOpensTheInstitutionsMembers() {
        HomeActivity home = signIn("provincial", "Prov@2024");
        home.findViewById(R.id.idClickMyInstitution).performClick();
        ExpandableListView institutions = shown(home, InstituteFragment.class, InstituteFragmentTest::hasList).findViewById(R.id.expandableList);
        assertEquals(2, institutions.getExpandableListAdapter().getGroupCount());
        assertEquals("St. Joseph School", text(institutions.getChildAt(0), R.id.memberName));
        assertEquals("Sacred Heart College", text(institutions.getChildAt(1), R.id.memberName));

        // Expanding group 0 places its detail row at child 1 and pushes the second institution's
        // header down.
        institutions.expandGroup(0);
        idle();
        View details = institutions.getChildAt(1);
        assertEquals("Holy Cross House", text(details, R.id.community_val));
        assertEquals("School", text(details, R.id.category_val));
        // The institution's ministries show joined by ", ".
        assertEquals("Education, Youth", text(details, R.id.ministry_val));
        assertEquals("1 Church Road, Chennai", text(details, R.id.address_val));

        details.findViewById(R.id.idHouseMembersView).performClick();
        // The members screen waits on the same readiness check, which this time applies to
        // InstituteDetailsFragment's list.
        ExpandableListView members = shown(home, InstituteDetailsFragment.class, InstituteFragmentTest::hasList).findViewById(R.id.expandableList);
        assertEquals(1, members.getExpandableListAdapter().getGroupCount());
        members.expandGroup(0);
        idle();
        View member = members.getChildAt(1);
        assertEquals("Paul Xavier", text(member, R.id.memberTabName));
        assertEquals("Headmaster", text(member, R.id.idRoles));
        // The date range shows in stored yyyy-MM-dd form.
        assertEquals("2020-06-01", text(member, R.id.idDateFrom));
        assertEquals("2026-05-31", text(member, R.id.idDateTo));
    }
}
