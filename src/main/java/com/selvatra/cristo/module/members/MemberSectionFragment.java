package com.selvatra.cristo.module.members;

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

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.utils.TokenJsonRequest;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What the member record screens share (education, formation, holy order, family info): the
 * title bar and list of the member in the "memberId" argument, the edit dialog's rows and
 * pickers, and the write of an edited record, after which the list loads again.
 */
public abstract class MemberSectionFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    protected int memberId = 0;
    private RecyclerView mList;
    private TextView mNoData;

    /** The screen's title, which also heads the edit dialog and the saved message. */
    protected abstract String title();

    /** The search_read path of the member's records. */
    protected abstract String listPath();

    /** The list's adapter for the records the search_read answers. */
    protected abstract RecyclerView.Adapter<?> adapter(JSONArray data) throws JSONException;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_member_section, container, false);
        mActivity = getActivity();
        mContext = mView.getContext();
        mList = mView.findViewById(R.id.sectionRecycler);
        mNoData = mView.findViewById(R.id.no_data);
        ((TextView) mView.findViewById(R.id.txtTitle)).setText(title());
        mView.findViewById(R.id.idArrowBack).setOnClickListener(view -> mActivity.onBackPressed());

        Bundle args = getArguments();
        if (args != null) {
            memberId = args.getInt("memberId");
        }
        load();
        return mView;
    }

    protected String url(String path) {
        return mContext.getResources().getString(R.string.DOMAIN_URL) + path;
    }

    /** Loads the member's records and rebuilds the list. */
    private void load() {
        Utils.tokenRequest(mActivity, Request.Method.GET, url(listPath()), response -> {
            if (!response.optString("status").equals("success")) {
                return;
            }
            RecyclerView.Adapter<?> adapter;
            try {
                adapter = adapter(response.getJSONArray("data"));
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            boolean empty = adapter.getItemCount() == 0;
            mNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
            mList.setVisibility(empty ? View.GONE : View.VISIBLE);
            mList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mList.setItemAnimator(new DefaultItemAnimator());
            mList.setAdapter(adapter);
        });
    }

    /** The edit dialog, one row per key filled with its shown value; the rows past them are hidden. */
    protected AlertDialog editDialog(String[] keys, String[] shown) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false)
                .setView(R.layout.layout_member_profile_update_dialog).show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
        ((TextView) dialog.findViewById(R.id.idDialogTitle)).setText(title());

        int[] titleIds = {R.id.textViewTitleOne, R.id.textViewTitleTwo, R.id.textViewTitleThree, R.id.textViewTitleFour, R.id.textViewTitleFive, R.id.textViewTitleSix};
        int[] valueIds = {R.id.edtValueOne, R.id.edtValueTwo, R.id.edtValueThree, R.id.edtValueFour, R.id.edtValueFive, R.id.edtValueSix};
        for (int i = 0; i < keys.length; i++) {
            ((TextView) dialog.findViewById(titleIds[i])).setText(keys[i]);
            ((EditText) dialog.findViewById(valueIds[i])).setText(shown[i]);
        }
        if (keys.length < 6) {
            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
        }
        if (keys.length < 5) {
            dialog.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());
        return dialog;
    }

    /** Makes the fields pickers: not typed, with the drop-down mark. */
    protected static void pickers(EditText... fields) {
        for (EditText picker : fields) {
            picker.setFocusable(false);
            picker.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        }
    }

    /** A tap on the field offers the choices; the pick fills the field. */
    protected void choices(EditText field, String title, String... choices) {
        field.setOnClickListener(view -> new AlertDialog.Builder(mContext).setTitle(title)
                .setItems(choices, (d, which) -> field.setText(choices[which])).show());
    }

    /** Receives the record picked in pickRecord. */
    protected interface OnPicked {
        void picked(EditStudyLevelBean bean);
    }

    /** Loads id/name records from url and lets the user pick one of them in a list dialog. */
    protected void pickRecord(String url, String title, OnPicked onPicked) {
        Utils.tokenRequest(mActivity, Request.Method.GET, url, response -> {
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
        });
    }

    /** Puts the text under key, unless it still shows the "-----" placeholder: then the server keeps its value. */
    protected static void putText(JSONObject values, String key, String text) throws JSONException {
        if (!text.equals("-----")) {
            values.put(key, text);
        }
    }

    /** The state as the server keeps it, open or done, for the shown Active or Completed. */
    protected static String serverState(EditText status) {
        return status.getText().toString().equalsIgnoreCase("Completed") ? "done" : "open";
    }

    /** The shown Active or Completed for the server's open or done. */
    protected static String stateLabel(String state) {
        if (state.equalsIgnoreCase("open")) {
            return "Active";
        }
        return state.equalsIgnoreCase("done") ? "Completed" : state;
    }

    /** Writes the edited record with write/model; on success the list loads again and the dialog closes. */
    protected void write(String model, int id, JSONObject values, AlertDialog dialog) {
        String url = url("write/" + model + "?ids=[" + id + "]&values=" + Uri.encode(values.toString()));
        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        JsonObjectRequest request = new TokenJsonRequest(Request.Method.PUT, url, object -> {
            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            if (object.optString("status").equals("success")) {
                Toast.makeText(mContext, title() + " Updated Successfully...", Toast.LENGTH_SHORT).show();
                load();
                dialog.dismiss();
            } else {
                Toast.makeText(mContext, object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        });
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
    }
}
