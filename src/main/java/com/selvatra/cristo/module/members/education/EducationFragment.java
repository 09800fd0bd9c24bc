package com.selvatra.cristo.module.members.education;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.EducationOnClick;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.module.members.MemberSectionFragment;
import com.selvatra.cristo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists one member's education records (res.member.education). A row's edit button, shown when
 * the member may edit, opens a dialog for study level, program, institution, year of passing and
 * status, which is written back with write/res.member.education.
 */
public class EducationFragment extends MemberSectionFragment implements EducationOnClick {

    @Override
    protected String title() {
        return "Education";
    }

    @Override
    protected String listPath() {
        return Keys.EDUCATION_SEARCH + memberId + Keys.EDUCATION_FIELDS;
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(JSONArray data) throws JSONException {
        ArrayList<EducationModel> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = data.getJSONObject(i);
            // Study level and program arrive as [id, name], or false when unset.
            JSONArray level = obj.optJSONArray("study_level_id");
            JSONArray program = obj.optJSONArray("program_id");
            list.add(new EducationModel(obj.getInt("id"),
                    level != null ? level.getInt(0) : 0, Utils.isData(level != null ? level.getString(1) : ""),
                    program != null ? program.getInt(0) : 0, Utils.isData(program != null ? program.getString(1) : ""),
                    Utils.isData(obj.getString("institution")), Utils.isData(obj.getString("year_of_passing")),
                    Utils.isData(stateLabel(obj.getString("state"))), Utils.isData(obj.getString("mode")), Utils.isData(obj.getString("result"))));
        }
        return new EducationAdapter(list, mContext, this);
    }

    @Override
    public void educationOnClick(EducationModel bean, int position, TextView view) {
        editEducationDialog(bean);
    }

    /**
     * Rows one, two and five are pickers; institution and year of passing are typed. The picked
     * study level and program ids start from the record's own.
     */
    private void editEducationDialog(EducationModel bean) {
        AlertDialog dialog = editDialog(new String[]{"Study Level", "Program", "Institution", "Year Of Passing", "Status"},
                new String[]{bean.getStudyLevelName(), bean.getProgramName(), bean.getInstitution(), bean.getYearOfPassing(), bean.getState()});
        EditText edtLevel = dialog.findViewById(R.id.edtValueOne);
        EditText edtProgram = dialog.findViewById(R.id.edtValueTwo);
        EditText edtStatus = dialog.findViewById(R.id.edtValueFive);
        pickers(edtLevel, edtProgram, edtStatus);

        // [0] study level id, [1] program id.
        int[] ids = {bean.getStudyLevelId(), bean.getProgramId()};
        edtLevel.setOnClickListener(view -> pickRecord(url("search_read/res.study.level?fields=['name']"), "Study Level", picked -> {
            edtLevel.setText(picked.getName());
            ids[0] = picked.getId();
            // A new level voids the program, which belongs to a level.
            edtProgram.setText("");
            ids[1] = 0;
        }));
        edtProgram.setOnClickListener(view -> pickRecord(url("search_read/res.member.program?domain=[('study_level_id','='," + ids[0] + ")]&fields=['name']"), "Program", picked -> {
            edtProgram.setText(picked.getName());
            ids[1] = picked.getId();
        }));
        choices(edtStatus, "Status", "Completed", "Active");

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            JSONObject values = new JSONObject();
            try {
                // An unset relation is written as false, as the server reads it.
                values.put("study_level_id", ids[0] > 0 ? ids[0] : false);
                values.put("program_id", ids[1] > 0 ? ids[1] : false);
                putText(values, "institution", ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString());
                putText(values, "year_of_passing", ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString());
                values.put("state", serverState(edtStatus));
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            write("res.member.education", bean.getId(), values, dialog);
        });
    }
}
