/*
 * Robolectric tests that sign in as a member, a province or a community user, open the Members
 * screen from the home tile, and check what the card, lists, dialogs, toasts and navigation show,
 * as well as what the stub server's store holds after saves. The private helpers are building
 * blocks used in a fixed order: a test opens the screen (ownCard or otherMembers), opens a section
 * dialog with edit, chooses values with pick, and finishes with save or the dialog's cancel
 * button. Every check goes through state that outlives any one call: the static
 * HomeActivity.navController, the latest dialog and toast recorded by Robolectric's shadows, and
 * records the tests seed into the store before signing in.
 */
package com.selvatra.cristo.module.members;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.selvatra.cristo.R;
import com.selvatra.cristo.StubTest;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.module.members.member.FiveSetBean;
import com.selvatra.cristo.module.members.member.MemberBean;
import com.selvatra.cristo.module.members.member.MemberParentBean;
import com.selvatra.cristo.module.members.member.MembersFragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MembersTest extends StubTest {
    /**
     * The tests send this name to StubTest as their fixture, and the member names, houses, phones
     * and ids they assert are expected to come from it.
     */
    @Override
    protected String dataFile() {
        return "members.json";
    }

    /**
     * Returns null instead of throwing when the view is not inflated yet, so an await such as
     * "x".equals(text(...)) keeps polling until the screen appears.
     */
    private static String text(HomeActivity home, int id) {
        TextView view = home.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * Reads from the most recent dialog only, so it must be called right after the click that
     * shows that dialog; it throws if no dialog is open or the id is missing from it.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Compared against nav-graph ids such as R.id.nav_members, so it reports which screen the
     * static controller is currently showing.
     */
    private static int destination() {
        return HomeActivity.navController.getCurrentDestination().getId();
    }

    /** Opens Members from the home tile and its other-members tab; returns the list once it holds count rows. */
    private static RecyclerView otherMembers(HomeActivity home, int count) {
        // The tile is clicked, then idle and the spinner wait let the screen's first load finish
        // before the other-members tab is clicked, so that load does not overlap with the list
        // request.
        home.findViewById(R.id.idClickMembers).performClick();
        idle();
        awaitIdleSpinner(home);
        home.findViewById(R.id.otherProvince).performClick();
        RecyclerView list = home.findViewById(R.id.otherMemberListRecycler);
        // The test waits for the exact row count, not just for an adapter to exist, because an
        // empty or partial adapter could be attached first; callers pass 2 for the member user and
        // 3 for the province user.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static String row(RecyclerView list, int position) {
        // A detached RecyclerView creates no view holders until it is measured and laid out, and
        // without them findViewHolderForAdapterPosition returns null; 480 by 800 is tall enough
        // for all the rows these tests expect. Some tests call row only for this effect, right
        // before they click an item.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Each row's item view is cast to a TextView, so this helper works only while a row is a
        // single text view.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /** Signs in as the member user and opens Members, whose own card then shows. */
    private static HomeActivity ownCard() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        home.findViewById(R.id.idClickMembers).performClick();
        // The card is ready once the name field shows member 11's name; until then the text is
        // absent or different and the wait continues.
        await(() -> "Br. Joseph Mary".equals(text(home, R.id.memberName)));
        return home;
    }

    @Test
    public void memberUserSeesOwnCard() {
        HomeActivity home = ownCard();
        assertEquals(R.id.nav_members, destination());
        assertEquals("Superior", text(home, R.id.roleName));
        assertEquals("St. Joseph House", text(home, R.id.houseCommunityName));
        assertEquals("14-05-1990", text(home, R.id.edt_date_of_birth));
        assertEquals("9876543210", text(home, R.id.phone));
        assertEquals("joseph@example.org", text(home, R.id.email));
        assertEquals("12 Church Road, Madurai, Tamil Nadu, 625001, India.", text(home, R.id.edt_address));

        // Tapping the photo opens an alert titled with the member's name, and tapping the phone
        // opens a dialog whose message adds the country prefix: "9876543210" becomes
        // "+919876543210".
        home.findViewById(R.id.memberImage).performClick();
        assertEquals("Br. Joseph Mary", dialogText(androidx.appcompat.R.id.alertTitle));
        home.findViewById(R.id.phone).performClick();
        assertEquals("+919876543210", dialogText(android.R.id.message));
    }

    private static MembersFragment members(HomeActivity home) {
        // The primary navigation fragment of the nav host is the visible screen; the cast fails
        // with ClassCastException unless that screen is the Members screen.
        return (MembersFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static JsonObject record(String json) {
        // Gson's parseString reads leniently, so the single-quoted field names and values in these
        // test records are accepted.
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** Opens the edit dialog of bean as a section row's menu does, and returns it once shown. */
    private static Dialog edit(HomeActivity home, FiveSetBean bean) {
        // The previous dialog is captured so the wait only ends on a new dialog, and requiring
        // btn_yes makes sure that new dialog is the edit form and not some other dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        // The fragment's menu callback is called directly with 0 and null, so no row has to be
        // found and opened first.
        members(home).onSubMenuClick(bean, 0, null);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void pick(Dialog dialog, int field, int item) {
        Dialog before = ShadowDialog.getLatestDialog();
        dialog.findViewById(field).performClick();
        // The picker is known to be open once the latest dialog has changed; its list is then read
        // from it as an AlertDialog.
        await(() -> ShadowDialog.getLatestDialog() != before);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(list).performItemClick(item);
        // The idle lets the item click write the chosen value back into the field before the
        // caller reads or saves it.
        idle();
    }

    private static void save(Dialog dialog, String toast) {
        // The toast record is cleared first so that an earlier toast with the same text cannot end
        // the wait; the match is exact, including the leading space in " Formation Updated
        // Successfully...".
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_yes).performClick();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The education rows below refer to study level and program ids 1 and 2, so these creates are
     * expected to produce exactly those ids in this order; both rows belong to member 11.
     */
    private void seedEducation() {
        server.store().create("res.study.level", record("{'name': 'Degree'}"));
        server.store().create("res.study.level", record("{'name': 'Diploma'}"));
        server.store().create("res.member.program", record("{'name': 'BSc', 'study_level_id': 1}"));
        server.store().create("res.member.program", record("{'name': 'DEd', 'study_level_id': 2}"));
        server.store().create("res.member.education", record("{'member_id': 11, 'study_level_id': 1, 'program_id': 1, 'state': 'done'}"));
        server.store().create("res.member.education", record("{'member_id': 11, 'study_level_id': 2, 'program_id': 2, 'state': 'done'}"));
    }

    private static FiveSetBean education(int id, int level, int program, String levelName, String programName) {
        // Only the level and program ids, their names and the record id vary; for example,
        // education(2, 2, 2, "Diploma", "DEd") targets education record 2 with level 2 and program
        // 2.
        return new FiveSetBean("Study Level", "Program", "Institution", "Year Of Passing", "Status", "", level, program,
                levelName, programName, "St. Xavier's", "2010", "Completed", "", "Education", id);
    }

    @Test
    public void editLookupFailuresClearTheSpinner() {
        HomeActivity home = ownCard();
        // Making the role read throw simulates a lookup failure while the dialog loads; the toast
        // is checked here, and awaitIdleSpinner is the real assertion in every case, since a
        // spinner left showing would keep the wait from ever finishing.
        server.registerRead("res.member.role", (store, answer, user) -> {
            throw new IllegalStateException("roles unavailable");
        });
        members(home).onSubMenuClick(new FiveSetBean("House ID", "From", "To", "Role", "", "", 4, 1, "St. Joseph House",
                "2020-01-01", "", "Superior", "", "", "Member Ministry", 1), 0, null);
        awaitIdleSpinner(home);
        assertEquals("Server error please try again...!", ShadowToast.getTextOfLatestToast());

        server.registerRead("res.study.level", (store, answer, user) -> {
            throw new IllegalStateException("levels unavailable");
        });
        members(home).onSubMenuClick(education(1, 1, 1, "Degree", "BSc"), 0, null);
        awaitIdleSpinner(home);

        server.registerRead("res.formation.stage", (store, answer, user) -> {
            throw new IllegalStateException("stages unavailable");
        });
        members(home).onSubMenuClick(new FiveSetBean("Stage", "House Name", "Start Year", "End Year", "Any Study Done", "Status",
                1, 4, "Novitiate", "St. Joseph House", "2010", "2011", "-----", "Completed", "Formation", 1), 0, null);
        awaitIdleSpinner(home);
    }

    @Test
    public void otherMembersFailureClearsTheSpinner() {
        HomeActivity home = ownCard();
        // Only the province model's member-name-list call throws, so the card is already loaded
        // and the failure comes from the other-members tab.
        server.register("res.religious.province", "api_get_member_name_list", (store, args, user) -> {
            throw new IllegalStateException("list unavailable");
        });
        home.findViewById(R.id.otherProvince).performClick();
        awaitIdleSpinner(home);
        assertEquals("Server error please try again...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void provinceUserSavesEducationRecordsAndSeesTheMemberList() {
        seedEducation();
        HomeActivity home = signIn("provincial", "Prov@2024");
        home.findViewById(R.id.idClickMembers).performClick();
        idle();
        awaitIdleSpinner(home);
        save(edit(home, education(1, 1, 1, "Degree", "BSc")), "Education Updated Successfully...");
        ExpandableListView list = home.findViewById(R.id.expandableMenberList);
        // The province user's list shows three groups once the save triggers a reload.
        await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());

        save(edit(home, education(2, 2, 2, "Diploma", "DEd")), "Education Updated Successfully...");
        // The second dialog must save its own bean's level and program ids, 2 and 2, and not the
        // values left over from the first dialog.
        assertEquals(2, server.store().get("res.member.education", 2).get("study_level_id").getAsInt());
        assertEquals(2, server.store().get("res.member.education", 2).get("program_id").getAsInt());
    }

    @Test
    public void sectionEditDialogsKeepEachRecordsOwnValues() {
        server.store().create("res.formation.stage", record("{'name': 'Novitiate'}"));
        server.store().create("res.formation.stage", record("{'name': 'Juniorate'}"));
        server.store().create("res.formation", record("{'member_id': 11, 'formation_stage_id': 1, 'house_id': 4}"));
        server.store().create("res.formation", record("{'member_id': 11, 'formation_stage_id': 2, 'house_id': 5}"));
        server.store().create("res.holyorder", record("{'member_id': 11, 'order': 'lector', 'state': 'done'}"));
        HomeActivity home = ownCard();

        save(edit(home, new FiveSetBean("Stage", "House Name", "Start Year", "End Year", "Any Study Done", "Status", 1, 4,
                "Novitiate", "St. Joseph House", "2010", "2011", "-----", "Completed", "Formation", 1)), " Formation Updated Successfully...");
        save(edit(home, new FiveSetBean("Stage", "House Name", "Start Year", "End Year", "Any Study Done", "Status", 2, 5,
                "Juniorate", "Holy Cross House", "2012", "2013", "-----", "Completed", "Formation", 2)), " Formation Updated Successfully...");
        // The second formation save must write house 5 from its own bean; a 4 here would mean the
        // first dialog's house was reused.
        assertEquals(5, server.store().get("res.formation", 2).get("house_id").getAsInt());

        Dialog ministry = edit(home, new FiveSetBean("House ID", "From", "To", "Role", "", "", 4, 1, "St. Joseph House",
                "2020-01-01", "", "Superior", "", "", "Member Ministry", 1));
        // Picking role index 1 twice must still leave Treasurer, so choosing the same item again
        // does not change or clear the field.
        pick(ministry, R.id.edtValueFour, 1);
        pick(ministry, R.id.edtValueFour, 1);
        assertEquals("Treasurer", ((EditText) ministry.findViewById(R.id.edtValueFour)).getText().toString());
        ministry.findViewById(R.id.btn_no).performClick();
        // A new ministry dialog for another record must offer the full role list again: index 0
        // gives Superior, even though this record was loaded as Treasurer.
        Dialog next = edit(home, new FiveSetBean("House ID", "From", "To", "Role", "", "", 5, 2, "Holy Cross House",
                "2018-01-01", "2019-12-31", "Treasurer", "", "", "Member Ministry", 1));
        pick(next, R.id.edtValueFour, 0);
        assertEquals("Superior", ((EditText) next.findViewById(R.id.edtValueFour)).getText().toString());
        next.findViewById(R.id.btn_no).performClick();

        Dialog holyOrder = edit(home, new FiveSetBean("Order", "Date", "Place", "Minister", "Status", "", 0, 0, "Lector",
                "20-04-2011", "Kottayam", "Bishop Mathew", "Completed", "", "Holy Order", 1));
        // Index 2 of the order picker is stored in lower case as "deacon", while the bean itself
        // is shown with the label "Lector".
        pick(holyOrder, R.id.edtValueOne, 2);
        save(holyOrder, " Holy Order Updated Successfully...");
        assertEquals("deacon", server.store().get("res.holyorder", 1).get("order").getAsString());
    }

    @Test
    public void communityUserCardAndListCarryEachMembersId() {
        seedEducation();
        // The community login is tied to house 4 and member 11; the two house.member rows below
        // put members 11 and 13 in that house.
        server.store().create("res.users", record("{'login': 'house', 'password': 'House@2024', 'name': 'St. Joseph House',"
                + " 'user_key': 'community_id', 'user_role': 'Community', 'rel_province_id': 1, 'community_id': 4, 'member_id': 11}"));
        server.store().create("house.member", record("{'member_id': 11, 'house_id': 4, 'status': 'active'}"));
        server.store().create("house.member", record("{'member_id': 13, 'house_id': 4, 'status': 'active'}"));
        HomeActivity home = signIn("house", "House@2024");
        home.findViewById(R.id.idClickMembers).performClick();
        await(() -> "Br. Joseph Mary".equals(text(home, R.id.memberName)));
        home.findViewById(R.id.memberProfileEdit).performClick();
        idle();
        // The edit screen receives the card's member as a serialized MemberBean argument, and its
        // id must be 11, the card's own member.
        MemberBean bean = (MemberBean) HomeActivity.navController.getCurrentBackStackEntry().getArguments().getSerializable("MemberBean");
        assertEquals(11, bean.getId());
        HomeActivity.navController.popBackStack();
        await(() -> "Br. Joseph Mary".equals(text(home, R.id.memberName)));

        save(edit(home, education(1, 1, 1, "Degree", "BSc")), "Education Updated Successfully...");
        ExpandableListView list = home.findViewById(R.id.expandableMenberList);
        // For the community user the list has two groups: the first is the signed-in member's own,
        // and the child at position 0 of the second group is member 13.
        await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Br. Joseph Mary", ((MemberParentBean) list.getExpandableListAdapter().getGroup(0)).getName());
        assertEquals(13, ((MemberBean) list.getExpandableListAdapter().getChild(1, 0)).getId());
    }

    @Test
    public void sectionRowsOpenTheirScreensWithTheMemberId() {
        HomeActivity home = ownCard();
        // Each pair is a section row's click id followed by the destination that row must open.
        int[][] rows = {{R.id.idClickEducation, R.id.educationFragment}, {R.id.idClickProfession, R.id.professionFragment},
                {R.id.idClickFormation, R.id.formationFragment}, {R.id.idClickFamilyInfo, R.id.familyInfoFragment},
                {R.id.idClickHolyOrder, R.id.holyOrderFragment}, {R.id.idClickMemberMinistry, R.id.memberMinistryFragment},
                {R.id.idClickMemberHistory, R.id.memberHistoryFragment}};
        for (int[] row : rows) {
            home.findViewById(row[0]).performClick();
            idle();
            // Resource names are compared instead of raw ints, so a failing assertion shows which
            // screen was opened.
            assertEquals(home.getResources().getResourceName(row[1]), home.getResources().getResourceName(destination()));
            assertEquals(11, HomeActivity.navController.getCurrentBackStackEntry().getArguments().getInt("memberId"));
            // Going back and idling returns to the card before the next row is clicked; without
            // this, the next findViewById would search the section screen.
            HomeActivity.navController.popBackStack();
            idle();
        }
    }

    @Test
    public void refreshShowsTheRecordAgainAndBackGoesHome() {
        HomeActivity home = signIn("joseph", "Joseph@2024");
        home.findViewById(R.id.idClickMembers).performClick();
        await(() -> "joseph@example.org".equals(text(home, R.id.email)));
        // The stored record is changed in place, so only the refresh shows whether the screen
        // fetches the record again; an empty email is shown as "-----".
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
        // Peter has no phone in the fixture, so the wait also needs the placeholder "-----" before
        // the detail counts as loaded.
        await(() -> "Fr. Peter Das".equals(text(home, R.id.textViewLocation)) && "-----".equals(text(home, R.id.phone)));
        home.findViewById(R.id.imageViewBackForImage).performClick();
        // Going back from a detail must return to the other-members list with its two rows, not to
        // the card.
        await(() -> {
            RecyclerView back = home.findViewById(R.id.otherMemberListRecycler);
            return back != null && back.getAdapter() != null && back.getAdapter().getItemCount() == 2;
        });
        assertEquals(View.VISIBLE, home.findViewById(R.id.otherMemberListRecycler).getVisibility());

        // The own tab reloads the card and hides the other-members list.
        home.findViewById(R.id.ownProvince).performClick();
        await(() -> "Br. Joseph Mary".equals(text(home, R.id.memberName)));
        assertEquals(View.GONE, home.findViewById(R.id.otherMemberListRecycler).getVisibility());
        assertEquals("Superior", text(home, R.id.roleName));
    }

    @Test
    public void provinceUserListsOtherMembersAndSearchNarrowsThem() {
        HomeActivity home = signIn("provincial", "Prov@2024");
        RecyclerView list = otherMembers(home, 3);
        // For the province user, the nested card view is hidden while the list shows all three
        // members, Joseph included.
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
        // This call only lays out the list so that the row at position 1 has a view holder to
        // click.
        row(list, 1);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> "Treasurer".equals(text(home, R.id.roleName)));
        assertEquals(R.id.provinceMemberDetailFragment, destination());
        assertEquals("Br. Paul Xavier", text(home, R.id.textViewLocation));
        assertEquals("Holy Cross House", text(home, R.id.houseCommunityName));
        assertEquals("30-01-1985", text(home, R.id.edt_date_of_birth));
        assertEquals("9123456780", text(home, R.id.phone));
        // An address with only some parts filled shows as "Trichy, ", compared with the full
        // address on the own card.
        assertEquals("Trichy, ", text(home, R.id.edt_address));
        home.findViewById(R.id.idMakeCalls).performClick();
        assertEquals("+919123456780", dialogText(android.R.id.message));

        home.findViewById(R.id.imageViewBackForImage).performClick();
        await(() -> {
            RecyclerView back = home.findViewById(R.id.otherMemberListRecycler);
            return back != null && back.getAdapter() != null && back.getAdapter().getItemCount() == 3;
        });
        assertEquals(R.id.nav_members, destination());
        // After going back, the other-members tab is shown and the own-province tab is hidden.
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
        // The member user's edit screen shows a visible save button; the saved phone must appear
        // on the card and in the mobile field of record 11.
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
        // Tapping the "-----" email placeholder shows a toast instead of opening mail; the
        // expected text includes a trailing space.
        assertEquals("No Mail Found ", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.memberProfileEdit).performClick();
        idle();
        assertEquals(R.id.membersEditFragment, destination());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnSaveMember).getVisibility());
        ((EditText) home.findViewById(R.id.editMemberEmail)).setText("peter@example.org");
        home.findViewById(R.id.btnSaveMember).performClick();
        await(() -> "peter@example.org".equals(text(home, R.id.email)));
        // Saving an edit opened from the detail goes back to the detail, not to the Members
        // screen.
        assertEquals(R.id.provinceMemberDetailFragment, destination());
    }
}
