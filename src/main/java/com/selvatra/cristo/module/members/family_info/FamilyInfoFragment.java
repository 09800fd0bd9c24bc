/*
 * Shows one member's family records as ProfessionAdapter rows and lets a row be edited in a
 * dialog. listPath builds the search path from memberId. adapter turns a JSONArray of records into
 * FiveSetBean rows that carry each record id in tabId. onSubMenuClick opens the edit dialog for
 * the tapped row, and its save button collects name, relationship, contact number and gender and
 * passes them to write with that record id.
 */
package com.selvatra.cristo.module.members.family_info;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.module.members.MemberSectionFragment;
import com.selvatra.cristo.module.members.member.FiveSetBean;
import com.selvatra.cristo.module.members.profession.ProfessionAdapter;
import com.selvatra.cristo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists one member's family (res.religious.family): name, gender, relationship and contact
 * number. Editing a row picks the gender and the relationship, and writes the record back with
 * write/res.religious.family.
 */
public class FamilyInfoFragment extends MemberSectionFragment implements MembersDetailsEditOnClick {

    @Override
    protected String title() {
        return "Family Info";
    }

    @Override
    protected String listPath() {
        // The parts are joined with no separator, so the Keys constants must carry any delimiters
        // the path needs.
        return Keys.FAMILY_INFO_SEARCH + memberId + Keys.FAMILY_INFO_FIELDS;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(JSONArray data) throws JSONException {
        ArrayList<FiveSetBean> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = data.getJSONObject(i);
            // Only four label/value pairs are filled; pairs five and six are empty, and both
            // picker ids are 0 because gender and relationship are plain strings here. getString
            // throws JSONException when a field is missing, which aborts the whole list. Gender
            // goes through getFirstUpperCase for display, and the save lowercases it again.
            list.add(new FiveSetBean("Name", "Gender", "Relationship", "Contact Number", "", "", 0, 0,
                    Utils.isData(obj.getString("name")), Utils.getFirstUpperCase(Utils.isData(obj.getString("gender"))),
                    Utils.isData(obj.getString("relationship")), Utils.isData(obj.getString("contact_number")),
                    "", "", "Family Info", obj.getInt("id")));
        }
        // ProfessionAdapter is reused for this section, and this fragment receives its row menu
        // taps through MembersDetailsEditOnClick.
        return new ProfessionAdapter(list, mContext, this);
    }

    @Override
    public void onSubMenuClick(FiveSetBean bean, int position, TextView view) {
        editFamilyInfoDialog(bean);
    }

    /**
     * Rows two (gender) and three (relationship) are pickers; name and contact number are typed.
     */
    private void editFamilyInfoDialog(FiveSetBean bean) {
        // Labels and values come from the tapped row's bean, so the dialog opens holding the
        // values the row shows.
        AlertDialog dialog = editDialog(new String[]{bean.getKey1(), bean.getKey2(), bean.getKey3(), bean.getKey4()},
                new String[]{bean.getValue1(), bean.getValue2(), bean.getValue3(), bean.getValue4()});
        EditText edtGender = dialog.findViewById(R.id.edtValueTwo);
        EditText edtRelationship = dialog.findViewById(R.id.edtValueThree);
        pickers(edtGender, edtRelationship);
        choices(edtGender, "Select Gender", "Male", "Female");
        choices(edtRelationship, "Select Relationship", "Parent", "Siblings");

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            JSONObject values = new JSONObject();
            try {
                // Name, relationship and contact number come from dialog rows one, three and four.
                // The key and id arrays must stay the same length and in matching order.
                // Relationship is sent as displayed, while gender is lowercased, so "Female" is
                // sent as "female".
                String[] textKeys = {"name", "relationship", "contact_number"};
                int[] valueIds = {R.id.edtValueOne, R.id.edtValueThree, R.id.edtValueFour};
                for (int i = 0; i < textKeys.length; i++) {
                    putText(values, textKeys[i], ((EditText) dialog.findViewById(valueIds[i])).getText().toString());
                }
                putText(values, "gender", edtGender.getText().toString().toLowerCase(Locale.ROOT));
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // The record to update is the id stored in tabId when the row was built.
            write("res.religious.family", bean.getTabId(), values, dialog);
        });
    }
}
