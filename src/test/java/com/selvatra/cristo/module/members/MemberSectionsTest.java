package com.selvatra.cristo.module.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.selvatra.cristo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        add.findViewById(R.id.btn_yes).performClick();
        idle();
        assertEquals("Please select type", error(add, R.id.edtProfessionType).toString());
        assertEquals(2, records("res.profession").size());
        tapPicker(add, R.id.edtProfessionType);
        pick("Renewal");
        add.findViewById(R.id.btn_yes).performClick();
        awaitText(screen, "Trichy");
        assertEquals(3, records("res.profession").size());
        assertEquals("2006-05-24", records("res.profession").get(2).get("profession_date").getAsString());
        assertEquals("Renewal", records("res.profession").get(2).get("type").getAsString());

        // Edit the Chennai profession's place.
        row(screen, R.id.professionRecycler, "Chennai").findViewById(R.id.profession_menu_list).performClick();
        popup("Edit");
        Dialog edit = dialog();
        assertEquals("Chennai", text(edit, R.id.edtValueThree));
        type(edit, R.id.edtValueThree, "Madras");
        edit.findViewById(R.id.btn_yes).performClick();
        awaitText(screen, "Madras");
        assertEquals("Madras", record("res.profession", 2).get("place").getAsString());

        // Delete the Kottayam profession.
        row(screen, R.id.professionRecycler, "Kottayam").findViewById(R.id.profession_menu_list).performClick();
        popup("Delete");
        dialog().findViewById(R.id.btn_yes).performClick();
        await(() -> !texts(screen).contains("Kottayam"));
        assertNull(server.store().get("res.profession", 1));
    }
}
