package com.selvatra.cristo.module.members.formation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.module.members.MemberSectionFragment;
import com.selvatra.cristo.module.members.member.FiveSetBean;
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;
import com.selvatra.cristo.module.members.profession.ProfessionAdapter;
import com.selvatra.cristo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists one member's formation records (res.formation): stage, house, years, study and status.
 * Editing a row picks the stage from a list and the house from a searchable list, and writes the
 * record back with write/res.formation.
 */
public class FormationFragment extends MemberSectionFragment implements MembersDetailsEditOnClick, OnClickFormationHouse {

    /**
     * The house field of the open edit dialog, the house id it stands for, and the searchable
     * house list that onClickFormation closes.
     */
    private EditText edtFormationHouse;
    private int formationHouseId = 0;
    private AlertDialog houseDialog;

    @Override
    protected String title() {
        return "Formation";
    }

    @Override
    protected String listPath() {
        return Keys.FORMATION_SEARCH + memberId + Keys.FORMATION_FIELDS;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(JSONArray data) throws JSONException {
        ArrayList<FiveSetBean> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = data.getJSONObject(i);
            // Stage and house arrive as [id, name], or false when unset.
            JSONArray stage = obj.optJSONArray("formation_stage_id");
            JSONArray house = obj.optJSONArray("house_id");
            list.add(new FiveSetBean("Stage", "House Name", "Start Year", "End Year", "Any Study Done", "Status",
                    stage != null ? stage.getInt(0) : 0, house != null ? house.getInt(0) : 0,
                    Utils.isData(stage != null ? stage.getString(1) : ""), Utils.isData(house != null ? house.getString(1) : ""),
                    Utils.isData(obj.getString("start_year")), Utils.isData(obj.getString("end_year")),
                    Utils.isData(obj.getString("study_info")), Utils.isData(stateLabel(obj.getString("state"))), "Formation", obj.getInt("id")));
        }
        return new ProfessionAdapter(list, mContext, this);
    }

    @Override
    public void onSubMenuClick(FiveSetBean bean, int position, TextView view) {
        editFormationDialog(bean);
    }

    /**
     * Rows one (stage), two (house) and six (status) are pickers; the years and the study are
     * typed. The picked ids start from the record's own.
     */
    private void editFormationDialog(FiveSetBean bean) {
        AlertDialog dialog = editDialog(new String[]{bean.getKey1(), bean.getKey2(), bean.getKey3(), bean.getKey4(), bean.getKey5(), bean.getKey6()},
                new String[]{bean.getValue1(), bean.getValue2(), bean.getValue3(), bean.getValue4(), bean.getValue5(), bean.getValue6()});
        EditText edtStage = dialog.findViewById(R.id.edtValueOne);
        edtFormationHouse = dialog.findViewById(R.id.edtValueTwo);
        EditText edtStatus = dialog.findViewById(R.id.edtValueSix);
        pickers(edtStage, edtFormationHouse, edtStatus);

        int[] stageId = {bean.getIdOne()};
        formationHouseId = bean.getIdTwo();
        edtStage.setOnClickListener(view -> pickRecord(url("search_read/res.formation.stage?fields=['name']"), "Select Stage", picked -> {
            edtStage.setText(picked.getName());
            stageId[0] = picked.getId();
        }));
        edtFormationHouse.setOnClickListener(view -> getFormationHouses());
        choices(edtStatus, "Status", "Completed", "Active");

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            JSONObject values = new JSONObject();
            try {
                // An unset relation is written as false, as the server reads it.
                values.put("formation_stage_id", stageId[0] > 0 ? stageId[0] : false);
                values.put("house_id", formationHouseId > 0 ? formationHouseId : false);
                String[] textKeys = {"start_year", "end_year", "study_info"};
                int[] textIds = {R.id.edtValueThree, R.id.edtValueFour, R.id.edtValueFive};
                for (int i = 0; i < textKeys.length; i++) {
                    putText(values, textKeys[i], ((EditText) dialog.findViewById(textIds[i])).getText().toString());
                }
                values.put("state", serverState(edtStatus));
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            write("res.formation", bean.getTabId(), values, dialog);
        });
    }

    /**
     * Loads every house by name and shows them in a searchable list; a pick comes back through
     * onClickFormation.
     */
    private void getFormationHouses() {
        Utils.tokenRequest(mActivity, Request.Method.GET, url("search_read/res.community?fields=['name']&order=name asc&limit=1000"), response -> {
            JSONArray data = response.optJSONArray("data");
            if (data == null) {
                return;
            }
            // FormationSearchHouseAdapter's filter casts its results to an ArrayList.
            ArrayList<MemberEditCommonBean> houses = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                houses.add(new MemberEditCommonBean(data.optJSONObject(i).optInt("id"), data.optJSONObject(i).optString("name"), ""));
            }
            View view = getLayoutInflater().inflate(R.layout.member_edit_dialog_search, null);
            RecyclerView recycler = view.findViewById(R.id.lst_message_group);
            EditText search = view.findViewById(R.id.search);
            search.setHint("Search Houses...");
            FormationSearchHouseAdapter adapter = new FormationSearchHouseAdapter(houses, mContext, this);
            recycler.setAdapter(adapter);
            Utils.filterOnSearch(search, adapter::getFilter);
            houseDialog = new AlertDialog.Builder(mContext).setView(view).setCancelable(true).create();
            houseDialog.show();
        });
    }

    @Override
    public void onClickFormation(MemberEditCommonBean bean, int position) {
        edtFormationHouse.setText(bean.getName());
        formationHouseId = bean.getId();
        houseDialog.dismiss();
    }
}
