package com.selvatra.cristo.module.members.formation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.module.members.member.FiveSetBean;
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;
import com.selvatra.cristo.module.members.profession.ProfessionAdapter;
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
 * Lists one member's formation records (res.formation): stage, house, years, study and status.
 * Editing a row picks the stage from a list and the house from a searchable list, and writes the
 * record back with write/res.formation.
 */
public class FormationFragment extends Fragment implements MembersDetailsEditOnClick, OnClickFormationHouse {

    private Activity mActivity;
    private Context mContext;
    private RecyclerView viewFormation;
    private TextView mNoData;
    private int memberId = 0;
    /**
     * The house field of the open edit dialog, the house id it stands for, and the searchable
     * house list that onClickFormation closes.
     */
    private EditText edtFormationHouse;
    private int formationHouseId = 0;
    private AlertDialog houseDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_member_section, container, false);
        mActivity = getActivity();
        mContext = mView.getContext();
        viewFormation = mView.findViewById(R.id.sectionRecycler);
        mNoData = mView.findViewById(R.id.no_data);
        ((TextView) mView.findViewById(R.id.txtTitle)).setText("Formation");
        mView.findViewById(R.id.idArrowBack).setOnClickListener(view -> mActivity.onBackPressed());

        Bundle args = getArguments();
        if (args != null) {
            memberId = args.getInt("memberId");
        }
        getFormationDetails(memberId);
        return mView;
    }

    /**
     * Loads the member's formation rows, earliest start year first, and rebuilds the list.
     */
    private void getFormationDetails(int memberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + Keys.FORMATION_SEARCH + memberId + Keys.FORMATION_FIELDS;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            if (!response.optString("status").equals("success")) {
                return;
            }
            ArrayList<FiveSetBean> list = new ArrayList<>();
            try {
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    // Stage and house arrive as [id, name], or false when unset.
                    JSONArray stage = obj.optJSONArray("formation_stage_id");
                    JSONArray house = obj.optJSONArray("house_id");
                    String state = obj.getString("state");
                    if (state.equalsIgnoreCase("open")) {
                        state = "Active";
                    } else if (state.equalsIgnoreCase("done")) {
                        state = "Completed";
                    }
                    list.add(new FiveSetBean("Stage", "House Name", "Start Year", "End Year", "Any Study Done", "Status",
                            stage != null ? stage.getInt(0) : 0, house != null ? house.getInt(0) : 0,
                            Utils.isData(stage != null ? stage.getString(1) : ""), Utils.isData(house != null ? house.getString(1) : ""),
                            Utils.isData(obj.getString("start_year")), Utils.isData(obj.getString("end_year")),
                            Utils.isData(obj.getString("study_info")), Utils.isData(state), "Formation", obj.getInt("id")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            mNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            viewFormation.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            viewFormation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            viewFormation.setItemAnimator(new DefaultItemAnimator());
            viewFormation.setAdapter(new ProfessionAdapter(list, mContext, FormationFragment.this));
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
    public void onSubMenuClick(FiveSetBean bean, int position, TextView view) {
        editFormationDialog(bean);
    }

    /**
     * Rows one (stage), two (house) and six (status) are pickers; the years and the study are
     * typed. The picked ids start from the record's own.
     */
    private void editFormationDialog(FiveSetBean bean) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false)
                .setView(R.layout.layout_member_profile_update_dialog).show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
        ((TextView) dialog.findViewById(R.id.idDialogTitle)).setText(bean.getTabType());

        String[] keys = {bean.getKey1(), bean.getKey2(), bean.getKey3(), bean.getKey4(), bean.getKey5(), bean.getKey6()};
        String[] shown = {bean.getValue1(), bean.getValue2(), bean.getValue3(), bean.getValue4(), bean.getValue5(), bean.getValue6()};
        int[] titleIds = {R.id.textViewTitleOne, R.id.textViewTitleTwo, R.id.textViewTitleThree, R.id.textViewTitleFour, R.id.textViewTitleFive, R.id.textViewTitleSix};
        int[] valueIds = {R.id.edtValueOne, R.id.edtValueTwo, R.id.edtValueThree, R.id.edtValueFour, R.id.edtValueFive, R.id.edtValueSix};
        for (int i = 0; i < keys.length; i++) {
            ((TextView) dialog.findViewById(titleIds[i])).setText(keys[i]);
            ((EditText) dialog.findViewById(valueIds[i])).setText(shown[i]);
        }
        EditText edtStage = dialog.findViewById(R.id.edtValueOne);
        edtFormationHouse = dialog.findViewById(R.id.edtValueTwo);
        EditText edtStatus = dialog.findViewById(R.id.edtValueSix);
        for (EditText picker : new EditText[]{edtStage, edtFormationHouse, edtStatus}) {
            picker.setFocusable(false);
            picker.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        }

        int[] stageId = {bean.getIdOne()};
        formationHouseId = bean.getIdTwo();
        edtStage.setOnClickListener(view -> getFormationStages(edtStage, stageId));
        edtFormationHouse.setOnClickListener(view -> getFormationHouses());
        edtStatus.setOnClickListener(view -> {
            String[] arrayIds = {"Completed", "Active"};
            new AlertDialog.Builder(mContext).setTitle("Status").setItems(arrayIds, (d, which) -> edtStatus.setText(arrayIds[which])).show();
        });

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            JSONObject values = new JSONObject();
            try {
                // An unset relation is written as false, as the server reads it.
                values.put("formation_stage_id", stageId[0] > 0 ? stageId[0] : false);
                values.put("house_id", formationHouseId > 0 ? formationHouseId : false);
                String[] textKeys = {"start_year", "end_year", "study_info"};
                int[] textIds = {R.id.edtValueThree, R.id.edtValueFour, R.id.edtValueFive};
                for (int i = 0; i < textKeys.length; i++) {
                    String text = ((EditText) dialog.findViewById(textIds[i])).getText().toString();
                    // A field still showing the "-----" placeholder is left as it is on the server.
                    if (!text.equals("-----")) {
                        values.put(textKeys[i], text);
                    }
                }
                // The server keeps the state as open or done; the screen shows Active or Completed.
                values.put("state", edtStatus.getText().toString().equalsIgnoreCase("Completed") ? "done" : "open");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            updateFormationData(values, bean.getTabId(), dialog);
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Loads the formation stages and lets the user pick one; the pick fills the stage field and
     * stageId[0].
     */
    private void getFormationStages(EditText edtStage, int[] stageId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.formation.stage?fields=['name']";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            JSONArray data = response.optJSONArray("data");
            if (data == null) {
                return;
            }
            String[] names = new String[data.length()];
            int[] ids = new int[data.length()];
            for (int i = 0; i < data.length(); i++) {
                names[i] = data.optJSONObject(i).optString("name");
                ids[i] = data.optJSONObject(i).optInt("id");
            }
            new AlertDialog.Builder(mContext).setTitle("Select Stage").setItems(names, (d, which) -> {
                edtStage.setText(names[which]);
                stageId[0] = ids[which];
            }).show();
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

    /**
     * Loads every house by name and shows them in a searchable list; a pick comes back through
     * onClickFormation.
     */
    private void getFormationHouses() {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']&order=name asc&limit=1000";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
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
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            houseDialog = new AlertDialog.Builder(mContext).setView(view).setCancelable(true).create();
            houseDialog.show();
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

    @Override
    public void onClickFormation(MemberEditCommonBean bean, int position) {
        edtFormationHouse.setText(bean.getName());
        formationHouseId = bean.getId();
        houseDialog.dismiss();
    }

    private void updateFormationData(JSONObject values, int id, AlertDialog dialog) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "write/res.formation?ids=[" + id + "]&values=" + Uri.encode(values.toString());
        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.PUT, url, response -> {
            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            try {
                JSONObject object = new JSONObject(response);
                if (object.getString("status").equals("success")) {
                    Toast.makeText(mContext, "Formation Updated Successfully...", Toast.LENGTH_SHORT).show();
                    getFormationDetails(memberId);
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
