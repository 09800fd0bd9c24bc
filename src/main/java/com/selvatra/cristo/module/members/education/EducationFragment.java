package com.selvatra.cristo.module.members.education;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.EducationOnClick;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists one member's education records (res.member.education). A row's edit button, shown when
 * the member may edit, opens a dialog for study level, program, institution, year of passing and
 * status, which is written back with write/res.member.education.
 */
public class EducationFragment extends Fragment implements EducationOnClick {

    private Activity mActivity;
    private Context mContext;
    private RecyclerView viewEducation;
    private TextView mNoData;
    private int memberId = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_member_section, container, false);
        mActivity = getActivity();
        mContext = mView.getContext();
        viewEducation = mView.findViewById(R.id.sectionRecycler);
        mNoData = mView.findViewById(R.id.no_data);
        ((TextView) mView.findViewById(R.id.txtTitle)).setText("Education");
        mView.findViewById(R.id.idArrowBack).setOnClickListener(view -> mActivity.onBackPressed());

        Bundle args = getArguments();
        if (args != null) {
            memberId = args.getInt("memberId");
        }
        getEducationDetails(memberId);
        return mView;
    }

    /**
     * Loads the member's education rows, oldest year of passing first, and rebuilds the list.
     */
    private void getEducationDetails(int memberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + Keys.EDUCATION_SEARCH + memberId + Keys.EDUCATION_FIELDS;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            if (!response.optString("status").equals("success")) {
                return;
            }
            ArrayList<EducationModel> list = new ArrayList<>();
            try {
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    // Study level and program arrive as [id, name], or false when unset.
                    JSONArray level = obj.optJSONArray("study_level_id");
                    JSONArray program = obj.optJSONArray("program_id");
                    String state = obj.getString("state");
                    if (state.equalsIgnoreCase("open")) {
                        state = "Active";
                    } else if (state.equalsIgnoreCase("done")) {
                        state = "Completed";
                    }
                    list.add(new EducationModel(obj.getInt("id"),
                            level != null ? level.getInt(0) : 0, Utils.isData(level != null ? level.getString(1) : ""),
                            program != null ? program.getInt(0) : 0, Utils.isData(program != null ? program.getString(1) : ""),
                            Utils.isData(obj.getString("institution")), Utils.isData(obj.getString("year_of_passing")),
                            Utils.isData(state), Utils.isData(obj.getString("mode")), Utils.isData(obj.getString("result"))));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            mNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            viewEducation.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            viewEducation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            viewEducation.setItemAnimator(new DefaultItemAnimator());
            viewEducation.setAdapter(new EducationAdapter(list, mContext, EducationFragment.this));
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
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
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false)
                .setView(R.layout.layout_member_profile_update_dialog).show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
        ((TextView) dialog.findViewById(R.id.idDialogTitle)).setText("Education");
        dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);

        String[] keys = {"Study Level", "Program", "Institution", "Year Of Passing", "Status"};
        String[] shown = {bean.getStudyLevelName(), bean.getProgramName(), bean.getInstitution(), bean.getYearOfPassing(), bean.getState()};
        int[] titleIds = {R.id.textViewTitleOne, R.id.textViewTitleTwo, R.id.textViewTitleThree, R.id.textViewTitleFour, R.id.textViewTitleFive};
        int[] valueIds = {R.id.edtValueOne, R.id.edtValueTwo, R.id.edtValueThree, R.id.edtValueFour, R.id.edtValueFive};
        for (int i = 0; i < keys.length; i++) {
            ((TextView) dialog.findViewById(titleIds[i])).setText(keys[i]);
            ((EditText) dialog.findViewById(valueIds[i])).setText(shown[i]);
        }
        EditText edtLevel = dialog.findViewById(R.id.edtValueOne);
        EditText edtProgram = dialog.findViewById(R.id.edtValueTwo);
        EditText edtStatus = dialog.findViewById(R.id.edtValueFive);
        for (EditText picker : new EditText[]{edtLevel, edtProgram, edtStatus}) {
            picker.setFocusable(false);
            picker.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        }

        // [0] study level id, [1] program id.
        int[] ids = {bean.getStudyLevelId(), bean.getProgramId()};
        String url = mContext.getResources().getString(R.string.DOMAIN_URL);
        edtLevel.setOnClickListener(view -> pickRecord(url + "search_read/res.study.level?fields=['name']", "Study Level", picked -> {
            edtLevel.setText(picked.getName());
            ids[0] = picked.getId();
            // A new level voids the program, which belongs to a level.
            edtProgram.setText("");
            ids[1] = 0;
        }));
        edtProgram.setOnClickListener(view -> pickRecord(url + "search_read/res.member.program?domain=[('study_level_id','='," + ids[0] + ")]&fields=['name']", "Program", picked -> {
            edtProgram.setText(picked.getName());
            ids[1] = picked.getId();
        }));
        edtStatus.setOnClickListener(view -> {
            String[] arrayIds = {"Completed", "Active"};
            new AlertDialog.Builder(mContext).setTitle("Status").setItems(arrayIds, (d, which) -> edtStatus.setText(arrayIds[which])).show();
        });

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            JSONObject values = new JSONObject();
            try {
                // An unset relation is written as false, as the server reads it.
                values.put("study_level_id", ids[0] > 0 ? ids[0] : false);
                values.put("program_id", ids[1] > 0 ? ids[1] : false);
                String institution = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
                String year = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();
                // A field still showing the "-----" placeholder is left as it is on the server.
                if (!institution.equals("-----")) {
                    values.put("institution", institution);
                }
                if (!year.equals("-----")) {
                    values.put("year_of_passing", year);
                }
                // The server keeps the state as open or done; the screen shows Active or Completed.
                values.put("state", edtStatus.getText().toString().equalsIgnoreCase("Completed") ? "done" : "open");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            updateEducationData(values, bean.getId(), dialog);
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Receives the record picked in pickRecord.
     */
    private interface OnPicked {
        void picked(EditStudyLevelBean bean);
    }

    /**
     * Loads id/name records from url and lets the user pick one of them in a list dialog.
     */
    private void pickRecord(String url, String title, OnPicked onPicked) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            ArrayList<EditStudyLevelBean> records = new ArrayList<>();
            try {
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    records.add(new EditStudyLevelBean(data.getJSONObject(i).getInt("id"), data.getJSONObject(i).getString("name")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String[] names = new String[records.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = records.get(i).getName();
            }
            new AlertDialog.Builder(mContext).setTitle(title).setItems(names, (d, which) -> onPicked.picked(records.get(which))).show();
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
    }

    private void updateEducationData(JSONObject values, int id, AlertDialog dialog) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "write/res.member.education?ids=[" + id + "]&values=" + Uri.encode(values.toString());
        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.PUT, url, response -> {
            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            try {
                JSONObject object = new JSONObject(response);
                if (object.getString("status").equals("success")) {
                    Toast.makeText(mContext, "Education Updated Successfully...", Toast.LENGTH_SHORT).show();
                    getEducationDetails(memberId);
                    dialog.dismiss();
                } else {
                    Toast.makeText(mContext, object.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
    }
}
