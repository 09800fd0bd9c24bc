package com.selvatra.cristo.module.members.family_info;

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
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.module.members.member.FiveSetBean;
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
 * Lists one member's family (res.religious.family): name, gender, relationship and contact
 * number. Editing a row picks the gender and the relationship, and writes the record back with
 * write/res.religious.family.
 */
public class FamilyInfoFragment extends Fragment implements MembersDetailsEditOnClick {

    private Activity mActivity;
    private Context mContext;
    private RecyclerView viewFamilyInfo;
    private TextView mNoData;
    private int memberId = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_member_section, container, false);
        mActivity = getActivity();
        mContext = mView.getContext();
        viewFamilyInfo = mView.findViewById(R.id.sectionRecycler);
        mNoData = mView.findViewById(R.id.no_data);
        ((TextView) mView.findViewById(R.id.txtTitle)).setText("Family Info");
        mView.findViewById(R.id.idArrowBack).setOnClickListener(view -> mActivity.onBackPressed());

        Bundle args = getArguments();
        if (args != null) {
            memberId = args.getInt("memberId");
        }
        getFamilyInfoDetails(memberId);
        return mView;
    }

    /**
     * Loads the member's family rows, ordered by relationship, and rebuilds the list.
     */
    private void getFamilyInfoDetails(int memberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + Keys.FAMILY_INFO_SEARCH + memberId + Keys.FAMILY_INFO_FIELDS;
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
                    list.add(new FiveSetBean("Name", "Gender", "Relationship", "Contact Number", "", "", 0, 0,
                            Utils.isData(obj.getString("name")), Utils.getFirstUpperCase(Utils.isData(obj.getString("gender"))),
                            Utils.isData(obj.getString("relationship")), Utils.isData(obj.getString("contact_number")),
                            "", "", "Family Info", obj.getInt("id")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            mNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            viewFamilyInfo.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            viewFamilyInfo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            viewFamilyInfo.setItemAnimator(new DefaultItemAnimator());
            viewFamilyInfo.setAdapter(new ProfessionAdapter(list, mContext, FamilyInfoFragment.this));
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
        editFamilyInfoDialog(bean);
    }

    /**
     * Rows two (gender) and three (relationship) are pickers; name and contact number are typed.
     */
    private void editFamilyInfoDialog(FiveSetBean bean) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false)
                .setView(R.layout.layout_member_profile_update_dialog).show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
        ((TextView) dialog.findViewById(R.id.idDialogTitle)).setText(bean.getTabType());
        dialog.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
        dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);

        String[] keys = {bean.getKey1(), bean.getKey2(), bean.getKey3(), bean.getKey4()};
        String[] shown = {bean.getValue1(), bean.getValue2(), bean.getValue3(), bean.getValue4()};
        int[] titleIds = {R.id.textViewTitleOne, R.id.textViewTitleTwo, R.id.textViewTitleThree, R.id.textViewTitleFour};
        int[] valueIds = {R.id.edtValueOne, R.id.edtValueTwo, R.id.edtValueThree, R.id.edtValueFour};
        for (int i = 0; i < keys.length; i++) {
            ((TextView) dialog.findViewById(titleIds[i])).setText(keys[i]);
            ((EditText) dialog.findViewById(valueIds[i])).setText(shown[i]);
        }
        EditText edtGender = dialog.findViewById(R.id.edtValueTwo);
        EditText edtRelationship = dialog.findViewById(R.id.edtValueThree);
        for (EditText picker : new EditText[]{edtGender, edtRelationship}) {
            picker.setFocusable(false);
            picker.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        }
        edtGender.setOnClickListener(view -> {
            String[] arrayIds = {"Male", "Female"};
            new AlertDialog.Builder(mContext).setTitle("Select Gender").setItems(arrayIds, (d, which) -> edtGender.setText(arrayIds[which])).show();
        });
        edtRelationship.setOnClickListener(view -> {
            String[] arrayIds = {"Parent", "Siblings"};
            new AlertDialog.Builder(mContext).setTitle("Select Relationship").setItems(arrayIds, (d, which) -> edtRelationship.setText(arrayIds[which])).show();
        });

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            JSONObject values = new JSONObject();
            try {
                String[] textKeys = {"name", "gender", "relationship", "contact_number"};
                for (int i = 0; i < textKeys.length; i++) {
                    String text = ((EditText) dialog.findViewById(valueIds[i])).getText().toString();
                    // A field still showing the "-----" placeholder is left as it is on the server.
                    if (!text.equals("-----")) {
                        values.put(textKeys[i], text);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            updateFamilyInfo(values, bean.getTabId(), dialog);
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());
    }

    private void updateFamilyInfo(JSONObject values, int id, AlertDialog dialog) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "write/res.religious.family?ids=[" + id + "]&values=" + Uri.encode(values.toString());
        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.PUT, url, response -> {
            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            try {
                JSONObject object = new JSONObject(response);
                if (object.getString("status").equals("success")) {
                    Toast.makeText(mContext, "Family Info Updated Successfully...", Toast.LENGTH_SHORT).show();
                    getFamilyInfoDetails(memberId);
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
