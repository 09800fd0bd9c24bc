/*
 * Each test opens one member section through SectionScreens, waits for a known text, and checks
 * which stored records show and which stay out. It then edits one record through its dialog and
 * checks both the refreshed screen and the stored record, including that fields not changed in the
 * dialog keep their values.
 */
package com.selvatra.cristo.module.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.ApplicationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sections whose records the member only edits: education, formation, holy order and family.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberRecordsTest extends SectionScreens {

    @Test
    public void educationListAndEdit() {
        View screen = open(R.id.educationFragment);
        awaitText(screen, "Sacred Heart College");
        assertTrue(texts(screen).contains("B.A. Philosophy"));
        assertTrue(texts(screen).contains("Completed"));
        // Stored text that this screen must leave out of its list.
        assertFalse(texts(screen).contains("St. Paul's Seminary"));
        // The edit button shows only for a member the server lets edit.
        View row = row(screen, R.id.sectionRecycler, "Sacred Heart College");
        assertEquals(View.GONE, row.findViewById(R.id.editProfile).getVisibility());

        // The flag is written first and the screen reopened, so the rows are built with editing
        // allowed.
        ApplicationSettings.write("isEditEnable", true);
        screen = open(R.id.educationFragment);
        awaitText(screen, "Sacred Heart College");
        row(screen, R.id.sectionRecycler, "Sacred Heart College").findViewById(R.id.editProfile).performClick();
        Dialog edit = dialog();
        // The dialog opens with the record's current study level.
        assertEquals("Graduate", text(edit, R.id.edtValueOne));
        tapPicker(edit, R.id.edtValueOne);
        pick("Post Graduate");
        tapPicker(edit, R.id.edtValueTwo);
        pick("M.A. Theology");
        // The fields are filled in order: a level picker, a program picker, a typed institution
        // and a state picker.
        type(edit, R.id.edtValueThree, "Pontifical Institute");
        tapPicker(edit, R.id.edtValueFive);
        pick("Active");
        save(edit);
        awaitText(screen, "Pontifical Institute");
        assertTrue(texts(screen).contains("M.A. Theology"));
        JsonObject education = record("res.member.education", 1);
        // Picked names are stored as ids: "Post Graduate" becomes 2, "M.A. Theology" becomes 3,
        // and "Active" is stored as the state "open".
        assertEquals(2, education.get("study_level_id").getAsInt());
        assertEquals(3, education.get("program_id").getAsInt());
        assertEquals("open", education.get("state").getAsString());
    }

    @Test
    public void formationListAndEdit() {
        View screen = open(R.id.formationFragment);
        awaitText(screen, "Novitiate");
        assertTrue(texts(screen).contains("Bethany House"));
        assertFalse(texts(screen).contains("Nazareth House"));

        // Here the row's menu icon opens the edit dialog directly, with no popup to choose from.
        row(screen, R.id.sectionRecycler, "Novitiate").findViewById(R.id.profession_menu_list).performClick();
        Dialog edit = dialog();
        tapPicker(edit, R.id.edtValueOne);
        pick("Philosophy");
        tapPicker(edit, R.id.edtValueTwo);
        // Types "naz" into the picker's search and picks Nazareth House, which is stored as house
        // 5.
        search("naz", "Nazareth House");
        type(edit, R.id.edtValueFive, "Logic");
        save(edit);
        awaitText(screen, "Nazareth House");
        JsonObject formation = record("res.formation", 1);
        assertEquals(2, formation.get("formation_stage_id").getAsInt());
        assertEquals(5, formation.get("house_id").getAsInt());
        assertEquals("Logic", formation.get("study_info").getAsString());
        // The state comes out as "done" although the dialog never set it.
        assertEquals("done", formation.get("state").getAsString());
    }

    @Test
    public void holyOrderListAndEdit() {
        View screen = open(R.id.holyOrderFragment);
        awaitText(screen, "Deacon");
        assertTrue(texts(screen).contains("20-04-2011"));
        assertFalse(texts(screen).contains("Bishop Peter"));

        row(screen, R.id.sectionRecycler, "Deacon").findViewById(R.id.profession_menu_list).performClick();
        Dialog edit = dialog();
        tapPicker(edit, R.id.edtValueOne);
        pick("Priest");
        tapPicker(edit, R.id.edtValueTwo);
        // The month is 1-based here: 4 gives the stored date 2014-04-23 and the shown text
        // 23-04-2014.
        pickDate(2014, 4, 23);
        save(edit);
        awaitText(screen, "23-04-2014");
        assertTrue(texts(screen).contains("Priest"));
        JsonObject order = record("res.holyorder", 1);
        // The picked "Priest" is stored as the key "priest", and the untouched minister keeps its
        // value.
        assertEquals("priest", order.get("order").getAsString());
        assertEquals("2014-04-23", order.get("date").getAsString());
        assertEquals("Bishop Mathew", order.get("minister").getAsString());
    }

    @Test
    public void familyInfoListAndEdit() {
        View screen = open(R.id.familyInfoFragment);
        awaitText(screen, "Thomas Mathew");
        assertTrue(texts(screen).contains("Male"));
        assertFalse(texts(screen).contains("Anna Xavier"));

        row(screen, R.id.sectionRecycler, "Thomas Mathew").findViewById(R.id.profession_menu_list).performClick();
        Dialog edit = dialog();
        type(edit, R.id.edtValueFour, "9847000002");
        tapPicker(edit, R.id.edtValueThree);
        pick("Siblings");
        save(edit);
        awaitText(screen, "9847000002");
        JsonObject family = record("res.religious.family", 1);
        assertEquals("Siblings", family.get("relationship").getAsString());
        assertEquals("9847000002", family.get("contact_number").getAsString());
        assertEquals("Thomas Mathew", family.get("name").getAsString());
        // The untouched name and gender survive the save. Gender is stored as "male" and shown as
        // "Male".
        assertEquals("male", family.get("gender").getAsString());
    }
}
