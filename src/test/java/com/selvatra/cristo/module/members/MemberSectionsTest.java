/*
 * Exercises the member sections built by SectionScreens against the stub server: profession,
 * history and emergency-contact lists with their add, edit and delete dialogs, and the ministry
 * view. Failure tests swap server handlers through register and registerRead so that a call
 * throws, a read is refused, or an answer carries status 500. Other tests stop the server or hold
 * an answer on a latch until the user has left. They check the toast text, that the spinner is
 * gone, and whether the dialog stays open. Before each wait in a loop, ShadowToast is reset so a
 * toast from an earlier pass cannot satisfy it.
 */
package com.selvatra.cristo.module.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MemberSectionsTest extends SectionScreens {

    @Test
    public void professionListAddEditDelete() {
        View screen = open(R.id.professionFragment);
        awaitText(screen, "Chennai");
        assertTrue(texts(screen).contains("Kottayam"));
        assertFalse(texts(screen).contains("Madurai"));

        // Add: the type is required; then a complete profession is created.
        screen.findViewById(R.id.idAddProfession).performClick();
        Dialog add = dialog();
        tapPicker(add, R.id.edtProfessionDate);
        pickDate(2006, 5, 24);
        tapPicker(add, R.id.edtProfessionStatus);
        pick("Completed");
        type(add, R.id.edtProfessionPlace, "Trichy");
        // Saving without a type puts an error on the type field and creates nothing; the store
        // still holds two professions.
        save(add);
        idle();
        assertEquals("Please select type", error(add, R.id.edtProfessionType).toString());
        assertEquals(2, records("res.profession").size());
        tapPicker(add, R.id.edtProfessionType);
        pick("Renewal");
        save(add);
        // The second save creates the profession as the third record, at index 2, with state
        // "done".
        awaitText(screen, "Trichy");
        assertEquals(3, records("res.profession").size());
        assertEquals("2006-05-24", records("res.profession").get(2).get("profession_date").getAsString());
        assertEquals("Renewal", records("res.profession").get(2).get("type").getAsString());
        assertEquals("done", records("res.profession").get(2).get("state").getAsString());

        // Edit the Chennai profession's place.
        row(screen, R.id.professionRecycler, "Chennai").findViewById(R.id.profession_menu_list).performClick();
        // The row's menu opens a popup; choosing "Edit" from it opens the dialog.
        popup("Edit");
        Dialog edit = dialog();
        assertEquals("Chennai", text(edit, R.id.edtValueThree));
        type(edit, R.id.edtValueThree, "Madras");
        save(edit);
        awaitText(screen, "Madras");
        // The Chennai profession is record 2; the Kottayam one deleted below is record 1.
        assertEquals("Madras", record("res.profession", 2).get("place").getAsString());
        assertEquals("done", record("res.profession", 2).get("state").getAsString());

        // Delete the Kottayam profession.
        row(screen, R.id.professionRecycler, "Kottayam").findViewById(R.id.profession_menu_list).performClick();
        popup("Delete");
        dialog().findViewById(R.id.btn_yes).performClick();
        await(() -> !texts(screen).contains("Kottayam"));
        // The delete removes the record from the store, not only from the list.
        assertNull(server.store().get("res.profession", 1));
    }

    @Test
    public void ministryShowsCurrentHouseAndRoles() {
        // The current house with an end date set.
        record("house.member", 2).addProperty("date_to", "2025-05-31");
        View screen = open(R.id.memberMinistryFragment);
        awaitText(screen, "Holy Cross House");
        String shown = texts(screen);
        // Dates show as dd-MM-yyyy, so 2025-05-31 appears as 31-05-2025.
        assertTrue(shown.contains("01-06-2015"));
        assertTrue(shown.contains("31-05-2025"));
        assertTrue(shown.contains("Teacher"));
        assertTrue(shown.contains("Principal"));
        assertTrue(shown.contains("St. Joseph's School"));
        // "Superior" shows in the current stay's history view below but not on this screen.
        assertFalse(shown.contains("Superior"));
    }

    @Test
    public void historyListViewAddEditDelete() {
        View screen = open(R.id.memberHistoryFragment);
        awaitText(screen, "Bethany House");
        assertTrue(texts(screen).contains("Holy Cross House"));
        assertTrue(texts(screen).contains("Bursar"));
        assertFalse(texts(screen).contains("Nazareth House"));

        // Add: the dates are required; then a stay in a picked house is created.
        screen.findViewById(R.id.idAddMemberHistory).performClick();
        Dialog add = dialog();
        tapPicker(add, R.id.houseName);
        // Picks Emmaus House by searching "emm"; it is stored as house_id 6.
        search("emm", "Emmaus House");
        save(add);
        idle();
        // A house alone is not enough: the from-date error shows and the store keeps two stays.
        assertEquals("Please select from date", error(add, R.id.from).toString());
        assertEquals(2, records("house.member").size());
        tapPicker(add, R.id.from);
        // The 1-based month 6 gives the stored date_from 2005-06-01.
        pickDate(2005, 6, 1);
        tapPicker(add, R.id.to);
        pickDate(2010, 5, 31);
        save(add);
        awaitText(screen, "Emmaus House");
        assertEquals(3, records("house.member").size());
        assertEquals(6, records("house.member").get(2).get("house_id").getAsInt());
        assertEquals("2005-06-01", records("house.member").get(2).get("date_from").getAsString());

        // Edit: the Bethany stay moves to another picked house.
        row(screen, R.id.memberHistoryRecycler, "Bethany House").findViewById(R.id.member_history_menu_list).performClick();
        popup("Edit");
        Dialog edit = dialog();
        // The dialog shows the stored 2010-06-01 as 01-06-2010.
        assertEquals("01-06-2010", text(edit, R.id.from));
        tapPicker(edit, R.id.edtHouseName);
        search("naz", "Nazareth House");
        save(edit);
        await(() -> !texts(screen).contains("Bethany House"));
        assertTrue(texts(screen).contains("Nazareth House"));
        // Record 1, the Bethany stay, now points at house 5 and keeps its from date.
        assertEquals(5, record("house.member", 1).get("house_id").getAsInt());
        assertEquals("2010-06-01", record("house.member", 1).get("date_from").getAsString());

        // Delete the Emmaus stay.
        row(screen, R.id.memberHistoryRecycler, "Emmaus House").findViewById(R.id.member_history_menu_list).performClick();
        popup("Delete");
        dialog().findViewById(R.id.btn_yes).performClick();
        await(() -> !texts(screen).contains("Emmaus House"));
        assertEquals(2, records("house.member").size());

        // View the current stay.
        row(screen, R.id.memberHistoryRecycler, "Holy Cross House").findViewById(R.id.member_history_menu_list).performClick();
        popup("View");
        // "View" shows a fragment rather than a dialog, so its text is read from the current
        // fragment's view.
        View view = current().requireView();
        awaitText(view, "Superior");
        assertTrue(texts(view).contains("Holy Cross House"));
        assertTrue(texts(view).contains("Active"));
        assertTrue(texts(view).contains("01-06-2015"));
    }

    @Test
    public void historyEditRefusedKeepsDialog() {
        // The update call throws. The test expects the exception's message as a toast.
        server.register("house.member", "api_update_member_history", (store, args, user) -> {
            throw new IllegalStateException("Please select a house");
        });
        View screen = open(R.id.memberHistoryFragment);
        awaitText(screen, "Bethany House");
        row(screen, R.id.memberHistoryRecycler, "Bethany House").findViewById(R.id.member_history_menu_list).performClick();
        popup("Edit");
        Dialog edit = dialog();
        // Saving without changes reaches the failing update; the dialog must stay open afterwards.
        save(edit);
        awaitToast("Please select a house");
        assertTrue(edit.isShowing());
    }

    @Test
    public void emergencyContactListEditAddDelete() {
        View screen = open(R.id.emergencyContactFragment);
        awaitText(screen, "Mary Thomas");
        assertTrue(texts(screen).contains("Mother"));
        assertFalse(texts(screen).contains("John Xavier"));

        // Edit Mary Thomas's phone and relationship; her empty street2 shows "-----" and stays empty.
        row(screen, R.id.emergencyRecycler, "Mary Thomas").findViewById(R.id.emergency_menu_list).performClick();
        popup("Edit");
        Dialog edit = dialog();
        assertEquals("9847012345", text(edit, R.id.edtPhone));
        // The empty street2 shows as "-----" in the dialog.
        assertEquals("-----", text(edit, R.id.edtStreet));
        type(edit, R.id.edtPhone, "9400000001");
        tapPicker(edit, R.id.edtRelationship);
        search("bro", "Brother");
        save(edit);
        awaitText(screen, "9400000001");
        assertTrue(texts(screen).contains("Brother"));
        JsonObject mary = record("emergency.contact.info", 1);
        assertEquals("9400000001", mary.get("emer_phone").getAsString());
        assertEquals(2, mary.get("emer_relationship_id").getAsInt());
        // The empty street2 is stored as JSON false, and saving does not write the shown "-----"
        // back.
        assertFalse(mary.get("emer_street2").getAsBoolean());

        // Add: the name is required; a contact whose relationship is not picked gets none, not
        // the one the edit loaded.
        screen.findViewById(R.id.idAddEmergency).performClick();
        Dialog add = dialog();
        type(add, R.id.edtPhone, "9847098470");
        save(add);
        idle();
        // Saving without a name errors on the name field and creates nothing.
        assertEquals("Please Enter Name", error(add, R.id.edtName).toString());
        assertEquals(1, records("emergency.contact.info").size());
        type(add, R.id.edtName, "George Thomas");
        save(add);
        awaitText(screen, "George Thomas");
        assertEquals(2, records("emergency.contact.info").size());
        JsonObject george = records("emergency.contact.info").get(1);
        assertEquals("9847098470", george.get("emer_phone").getAsString());
        // A relationship that was never picked is stored as 0, not as Mary's relationship 2 that
        // the edit dialog had loaded.
        assertEquals(0, george.get("emer_relationship_id").getAsInt());

        // Delete George Thomas.
        row(screen, R.id.emergencyRecycler, "George Thomas").findViewById(R.id.emergency_menu_list).performClick();
        popup("Delete");
        dialog().findViewById(R.id.btn_yes).performClick();
        await(() -> !texts(screen).contains("George Thomas"));
        assertEquals(1, records("emergency.contact.info").size());
    }

    @Test
    public void sectionLoadsRefusedHideProgress() {
        // Each screen's load refused: the spinner goes and the server's message shows.
        StubServer.CallMethod refused = (store, args, user) -> {
            throw new IllegalStateException("Access denied");
        };
        // A refused read; the test expects its message "Access denied" as the toast.
        server.registerRead("res.profession", (store, answer, user) -> refuse(answer));
        server.register("house.member", "api_get_new_member_ministry", refused);
        server.register("res.member", "api_get_member_ministry", refused);
        // Refuses only the member-detail read; other res.member reads still answer.
        server.registerRead("res.member", (store, answer, user) -> {
            if (memberDetail(answer)) {
                refuse(answer);
            }
        });
        for (int destination : new int[] {R.id.professionFragment, R.id.memberHistoryFragment,
                R.id.memberMinistryFragment, R.id.provinceMemberDetailFragment}) {
            // The toast is reset on each pass so the previous screen's toast cannot satisfy the
            // wait.
            ShadowToast.reset();
            open(destination);
            awaitToast("Access denied");
            assertFalse(spinning());
        }
    }

    @Test
    public void provinceDetailErrorAfterLeaving() {
        // The member detail's read fails only after the user has left the screen.
        CountDownLatch left = new CountDownLatch(1);
        server.registerRead("res.member", (store, answer, user) -> {
            if (memberDetail(answer)) {
                try {
                    // Waits at most ten seconds, then answers anyway.
                    left.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // Status 500 makes the app show its generic server-error toast.
                answer.addProperty("httpStatus", 500);
            }
        });
        open(R.id.provinceMemberDetailFragment);
        // Leaves the screen before the answer arrives. The toast is reset, then the answer is
        // released; the error toast must still show and the spinner must be hidden with the screen
        // gone.
        HomeActivity.navController.popBackStack();
        idle();
        ShadowToast.reset();
        left.countDown();
        awaitToast("Server error please try again...!");
        assertFalse(spinning());
    }

    @Test
    public void deleteErrorsAfterLeaving() throws Exception {
        // The server is gone when a delete is sent, and the user leaves before the error arrives.
        int[] screens = {R.id.professionFragment, R.id.memberHistoryFragment, R.id.emergencyContactFragment};
        int[] lists = {R.id.professionRecycler, R.id.memberHistoryRecycler, R.id.emergencyRecycler};
        int[] menus = {R.id.profession_menu_list, R.id.member_history_menu_list, R.id.emergency_menu_list};
        String[] rows = {"Kottayam", "Bethany House", "Mary Thomas"};
        for (int i = 0; i < screens.length; i++) {
            View screen = open(screens[i]);
            awaitText(screen, rows[i]);
            row(screen, lists[i], rows[i]).findViewById(menus[i]).performClick();
            popup("Delete");
            // The server is stopped after the popup and before confirming, so only the delete
            // request fails.
            server.stop();
            dialog().findViewById(R.id.btn_yes).performClick();
            // Leaves before the failure arrives; the toast is reset after leaving so only the late
            // error can satisfy the wait.
            leave();
            ShadowToast.reset();
            awaitToast("Server error please try again...!");
            // Restarts the stub server before the next screen's pass.
            startStub();
        }
    }

    /** Whether a res.member answer is the member detail screen's read (the one asking for dob). */
    private static boolean memberDetail(JsonObject answer) {
        JsonArray data = answer.getAsJsonArray("data");
        // An empty data array counts as not the detail read; otherwise the first record's dob
        // field decides.
        return data.size() > 0 && data.get(0).getAsJsonObject().has("dob");
    }

    @Test
    public void emergencyContactFailuresHideProgress() throws Exception {
        // The list refused: the spinner goes and the server's message shows.
        server.registerRead("emergency.contact.info", (store, answer, user) -> refuse(answer));
        View screen = open(R.id.emergencyContactFragment);
        awaitToast("Access denied");
        assertFalse(spinning());

        // Each picker's list refused, then failing.
        screen.findViewById(R.id.idAddEmergency).performClick();
        Dialog add = dialog();
        // Parallel arrays pairing each picker's model with the dialog field that opens it.
        String[] models = {"res.member.relationship", "res.state.district", "res.country.state", "res.country"};
        int[] fields = {R.id.edtRelationship, R.id.edtDistrict, R.id.edtState, R.id.edtCountry};
        for (int i = 0; i < models.length; i++) {
            // Each picker is tried twice, first with a refused read and then with status 500. The
            // last handler stays registered for that model.
            server.registerRead(models[i], (store, answer, user) -> refuse(answer));
            ShadowToast.reset();
            add.findViewById(fields[i]).performClick();
            awaitToast("Access denied");
            // The model name in the message identifies which picker left the spinner showing.
            assertFalse(models[i], spinning());
            server.registerRead(models[i], (store, answer, user) -> answer.addProperty("httpStatus", 500));
            ShadowToast.reset();
            add.findViewById(fields[i]).performClick();
            awaitToast("Server error please try again...!");
            assertFalse(models[i], spinning());
        }

        // The server refuses the new contact: the dialog stays with its message.
        refuseCreates("Phone number is invalid");
        type(add, R.id.edtName, "George Thomas");
        save(add);
        awaitToast("Phone number is invalid");
        assertFalse(spinning());
        // After the refusal, the add dialog stays open so its input is kept.
        assertTrue(add.isShowing());
    }
}
