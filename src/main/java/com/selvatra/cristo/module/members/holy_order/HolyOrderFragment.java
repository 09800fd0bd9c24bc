/*
 * Shows one member's holy-order records as ProfessionAdapter rows and lets a row be edited in a
 * five-row dialog. listPath builds the search path from memberId. adapter turns each JSON record
 * into a FiveSetBean whose date is formatted for display and whose state goes through stateLabel.
 * On save, the dialog turns the picked order back into lower case and the shown date into the send
 * format before it passes the values and the row's tabId to write.
 */
package com.selvatra.cristo.module.members.holy_order;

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
 * Lists one member's holy orders (res.holyorder): order, date, place, minister and status.
 * Editing a row picks the order, the date and the status, and writes the record back with
 * write/res.holyorder.
 */
public class HolyOrderFragment extends MemberSectionFragment implements MembersDetailsEditOnClick {

    @Override
    protected String title() {
        return "Holy Order";
    }

    @Override
    protected String listPath() {
        // The prefix, member id and field list are joined with no separator, so the Keys constants
        // carry any delimiters.
        return Keys.HOLY_ORDER_SEARCH + memberId + Keys.HOLY_ORDER_FIELDS;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(JSONArray data) throws JSONException {
        ArrayList<FiveSetBean> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            // Five label/value pairs are used and the sixth is empty. Both picker ids are 0
            // because order, date and status are stored as text, not as related records. A missing
            // field makes getString throw, which ends the whole list build.
            JSONObject obj = data.getJSONObject(i);
            // The server keeps the order in lower case (priest); it is shown capitalised.
            list.add(new FiveSetBean("Order", "Date", "Place", "Minister", "Status", "", 0, 0,
                    Utils.getFirstUpperCase(Utils.isData(obj.getString("order"))),
                    Utils.isData(Utils.dateFormat(obj.getString("date"))), Utils.isData(obj.getString("place")),
                    Utils.isData(obj.getString("minister")), Utils.isData(stateLabel(obj.getString("state"))), "", "Holy Order", obj.getInt("id")));
        }
        // This fragment passes itself as the menu listener, so a row tap reaches onSubMenuClick.
        return new ProfessionAdapter(list, mContext, this);
    }

    @Override
    public void onSubMenuClick(FiveSetBean bean, int position, TextView view) {
        editHolyOrderDialog(bean);
    }

    /**
     * Rows one (order), two (date) and five (status) are pickers; place and minister are typed.
     */
    private void editHolyOrderDialog(FiveSetBean bean) {
        // Only five pairs are passed, so the dialog has no sixth row, and rows two and five line
        // up with the date and status ids used below.
        AlertDialog dialog = editDialog(new String[]{bean.getKey1(), bean.getKey2(), bean.getKey3(), bean.getKey4(), bean.getKey5()},
                new String[]{bean.getValue1(), bean.getValue2(), bean.getValue3(), bean.getValue4(), bean.getValue5()});
        EditText edtOrder = dialog.findViewById(R.id.edtValueOne);
        EditText edtDate = dialog.findViewById(R.id.edtValueTwo);
        EditText edtStatus = dialog.findViewById(R.id.edtValueFive);
        pickers(edtOrder, edtDate, edtStatus);
        // The choices are shown capitalised. The save lowercases the pick, so "Priest" is sent as
        // "priest".
        choices(edtOrder, "Select Order", "Lector", "Acolyte", "Deacon", "Priest", "Bishop");
        // The date row gets its value only from the date picker, not from typing, because the
        // field is made a picker above.
        edtDate.setOnClickListener(view -> Utils.datePicker(mContext, edtDate));
        choices(edtStatus, "Select Status", "Completed", "Active");

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            JSONObject values = new JSONObject();
            try {
                putText(values, "order", edtOrder.getText().toString().toLowerCase(Locale.ROOT));
                String date = edtDate.getText().toString();
                // The "-----" placeholder, shown when the date is empty, is passed on unchanged,
                // since it cannot go through sendDateFormat. Any picked date is converted with
                // sendDateFormat before it is sent.
                putText(values, "date", date.equals("-----") ? date : Utils.sendDateFormat(date));
                putText(values, "place", ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString());
                putText(values, "minister", ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString());
                // Status is converted by serverState instead of being sent as the displayed label.
                values.put("state", serverState(edtStatus));
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // The record to update is the id kept in tabId when the list was built.
            write("res.holyorder", bean.getTabId(), values, dialog);
        });
    }
}
