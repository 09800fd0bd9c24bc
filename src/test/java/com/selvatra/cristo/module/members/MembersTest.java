package com.selvatra.cristo.module.members;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.StubTest;
import com.selvatra.cristo.activity.HomeActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MembersTest extends StubTest {
    @Override
    protected String dataFile() {
        return "members.json";
    }

    private static String text(HomeActivity home, int id) {
        TextView view = home.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static int destination() {
        return HomeActivity.navController.getCurrentDestination().getId();
    }

    /** Opens Members from the home tile and its other-members tab; returns the list once it holds count rows. */
    private static RecyclerView otherMembers(HomeActivity home, int count) {
        home.findViewById(R.id.idClickMembers).performClick();
        idle();
        home.findViewById(R.id.otherProvince).performClick();
        RecyclerView list = home.findViewById(R.id.otherMemberListRecycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static String row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void memberUserSeesOwnCard() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        home.findViewById(R.id.idClickMembers).performClick();
        await(() -> "Br. Joseph Mary".equals(text(home, R.id.memberName)));
        assertEquals(R.id.nav_members, destination());
        assertEquals("Superior", text(home, R.id.roleName));
        assertEquals("St. Joseph House", text(home, R.id.houseCommunityName));
        assertEquals("14-05-1990", text(home, R.id.edt_date_of_birth));
        assertEquals("9876543210", text(home, R.id.phone));
        assertEquals("joseph@example.org", text(home, R.id.email));
        assertEquals("12 Church Road, Madurai, Tamil Nadu, 625001, India.", text(home, R.id.edt_address));

        home.findViewById(R.id.memberImage).performClick();
        assertEquals("Br. Joseph Mary", dialogText(androidx.appcompat.R.id.alertTitle));
        home.findViewById(R.id.phone).performClick();
        assertEquals("+919876543210", dialogText(android.R.id.message));
    }

    @Test
    public void sectionRowsOpenTheirScreensWithTheMemberId() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        home.findViewById(R.id.idClickMembers).performClick();
        await(() -> "Br. Joseph Mary".equals(text(home, R.id.memberName)));
        int[][] rows = {{R.id.idClickEducation, R.id.educationFragment}, {R.id.idClickProfession, R.id.professionFragment},
                {R.id.idClickFormation, R.id.formationFragment}, {R.id.idClickFamilyInfo, R.id.familyInfoFragment},
                {R.id.idClickHolyOrder, R.id.holyOrderFragment}, {R.id.idClickMemberMinistry, R.id.memberMinistryFragment},
                {R.id.idClickMemberHistory, R.id.memberHistoryFragment}};
        for (int[] row : rows) {
            home.findViewById(row[0]).performClick();
            idle();
            assertEquals(home.getResources().getResourceName(row[1]), home.getResources().getResourceName(destination()));
            assertEquals(11, HomeActivity.navController.getCurrentBackStackEntry().getArguments().getInt("memberId"));
            HomeActivity.navController.popBackStack();
            idle();
        }
    }

    @Test
    public void refreshShowsTheRecordAgainAndBackGoesHome() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        home.findViewById(R.id.idClickMembers).performClick();
        await(() -> "joseph@example.org".equals(text(home, R.id.email)));
        server.store().get("res.member", 11).addProperty("email", "");
        home.findViewById(R.id.image_refresh).performClick();
        await(() -> "-----".equals(text(home, R.id.email)));
        home.findViewById(R.id.imageViewBackForImage).performClick();
        idle();
        assertEquals(R.id.navigation_home, destination());
    }

    @Test
    public void memberUserListsOthersComesBackToThemFromADetailAndOwnTabReloadsCard() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        RecyclerView list = otherMembers(home, 2);
        assertEquals("Br. Paul Xavier", row(list, 0));
        assertEquals("Fr. Peter Das", row(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> "Fr. Peter Das".equals(text(home, R.id.textViewLocation)) && "-----".equals(text(home, R.id.phone)));
        home.findViewById(R.id.imageViewBackForImage).performClick();
        await(() -> {
            RecyclerView back = home.findViewById(R.id.otherMemberListRecycler);
            return back != null && back.getAdapter() != null && back.getAdapter().getItemCount() == 2;
        });
        assertEquals(View.VISIBLE, home.findViewById(R.id.otherMemberListRecycler).getVisibility());

        home.findViewById(R.id.ownProvince).performClick();
        await(() -> "Br. Joseph Mary".equals(text(home, R.id.memberName)));
        assertEquals(View.GONE, home.findViewById(R.id.otherMemberListRecycler).getVisibility());
        assertEquals("Superior", text(home, R.id.roleName));
    }

    @Test
    public void provinceUserListsOtherMembersAndSearchNarrowsThem() {
        HomeActivity home = signIn("provincial", "Prov@2024");
        RecyclerView list = otherMembers(home, 3);
        assertEquals(View.GONE, home.findViewById(R.id.nestedView).getVisibility());
        assertEquals("Br. Joseph Mary", row(list, 0));
        assertEquals("Br. Paul Xavier", row(list, 1));
        assertEquals("Fr. Peter Das", row(list, 2));
        ((EditText) home.findViewById(R.id.editTextSubjectSearch)).setText("pAUL");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Br. Paul Xavier", row(list, 0));
    }

    @Test
    public void rowOpensDetailAndBackReturnsToOtherMembers() {
        HomeActivity home = signIn("provincial", "Prov@2024");
        RecyclerView list = otherMembers(home, 3);
        row(list, 1);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> "Treasurer".equals(text(home, R.id.roleName)));
        assertEquals(R.id.provinceMemberDetailFragment, destination());
        assertEquals("Br. Paul Xavier", text(home, R.id.textViewLocation));
        assertEquals("Holy Cross House", text(home, R.id.houseCommunityName));
        assertEquals("30-01-1985", text(home, R.id.edt_date_of_birth));
        assertEquals("9123456780", text(home, R.id.phone));
        assertEquals("Trichy, ", text(home, R.id.edt_address));
        home.findViewById(R.id.idMakeCalls).performClick();
        assertEquals("+919123456780", dialogText(android.R.id.message));

        home.findViewById(R.id.imageViewBackForImage).performClick();
        await(() -> {
            RecyclerView back = home.findViewById(R.id.otherMemberListRecycler);
            return back != null && back.getAdapter() != null && back.getAdapter().getItemCount() == 3;
        });
        assertEquals(R.id.nav_members, destination());
        assertEquals(View.VISIBLE, home.findViewById(R.id.otherProvinceTab).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.provinceTab).getVisibility());
    }

    @Test
    public void memberUserEditSavesAndCardShowsNewPhone() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        home.findViewById(R.id.idClickMembers).performClick();
        await(() -> "9876543210".equals(text(home, R.id.phone)));
        home.findViewById(R.id.memberProfileEdit).performClick();
        idle();
        assertEquals(R.id.membersEditFragment, destination());
        EditText phone = home.findViewById(R.id.editMemberPhone);
        assertEquals("9876543210", phone.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnSaveMember).getVisibility());
        phone.setText("9000000001");
        home.findViewById(R.id.btnSaveMember).performClick();
        await(() -> "9000000001".equals(text(home, R.id.phone)));
        assertEquals(R.id.nav_members, destination());
        assertEquals("9000000001", server.store().get("res.member", 11).get("mobile").getAsString());
    }

    @Test
    public void provinceUserEditsFromTheDetailAndSeesItThere() {
        HomeActivity home = signIn("provincial", "Prov@2024");
        RecyclerView list = otherMembers(home, 3);
        row(list, 2);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> "Fr. Peter Das".equals(text(home, R.id.textViewLocation)) && "-----".equals(text(home, R.id.email)));
        home.findViewById(R.id.email).performClick();
        assertEquals("No Mail Found ", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.memberProfileEdit).performClick();
        idle();
        assertEquals(R.id.membersEditFragment, destination());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnSaveMember).getVisibility());
        ((EditText) home.findViewById(R.id.editMemberEmail)).setText("peter@example.org");
        home.findViewById(R.id.btnSaveMember).performClick();
        await(() -> "peter@example.org".equals(text(home, R.id.email)));
        assertEquals(R.id.provinceMemberDetailFragment, destination());
    }
}
