package com.selvatra.cristo.module.members.holy_order;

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
import java.util.Locale;
import java.util.Map;

/**
 * Lists one member's holy orders (res.holyorder): order, date, place, minister and status.
 * Editing a row picks the order, the date and the status, and writes the record back with
 * write/res.holyorder.
 */
public class HolyOrderFragment extends Fragment implements MembersDetailsEditOnClick {

    private Activity mActivity;
    private Context mContext;
    private RecyclerView viewHolyOrder;
    private TextView mNoData;
    private int memberId = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_member_section, container, false);
        mActivity = getActivity();
        mContext = mView.getContext();
        viewHolyOrder = mView.findViewById(R.id.sectionRecycler);
        mNoData = mView.findViewById(R.id.no_data);
        ((TextView) mView.findViewById(R.id.txtTitle)).setText("Holy Order");
        mView.findViewById(R.id.idArrowBack).setOnClickListener(view -> mActivity.onBackPressed());

        Bundle args = getArguments();
        if (args != null) {
            memberId = args.getInt("memberId");
        }
        getHolyOrderDetails(memberId);
        return mView;
    }

    /**
     * Loads the member's holy orders, earliest date first, and rebuilds the list.
     */
    private void getHolyOrderDetails(int memberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + Keys.HOLY_ORDER_SEARCH + memberId + Keys.HOLY_ORDER_FIELDS;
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
                    String state = obj.getString("state");
                    if (state.equalsIgnoreCase("open")) {
                        state = "Active";
                    } else if (state.equalsIgnoreCase("done")) {
                        state = "Completed";
                    }
                    // The server keeps the order in lower case (priest); it is shown capitalised.
                    list.add(new FiveSetBean("Order", "Date", "Place", "Minister", "Status", "", 0, 0,
                            Utils.getFirstUpperCase(Utils.isData(obj.getString("order"))),
                            Utils.isData(Utils.dateFormat(obj.getString("date"))), Utils.isData(obj.getString("place")),
                            Utils.isData(obj.getString("minister")), Utils.isData(state), "", "Holy Order", obj.getInt("id")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            mNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            viewHolyOrder.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            viewHolyOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            viewHolyOrder.setItemAnimator(new DefaultItemAnimator());
            viewHolyOrder.setAdapter(new ProfessionAdapter(list, mContext, HolyOrderFragment.this));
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
        editHolyOrderDialog(bean);
    }

    /**
     * Rows one (order), two (date) and five (status) are pickers; place and minister are typed.
     */
    private void editHolyOrderDialog(FiveSetBean bean) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false)
                .setView(R.layout.layout_member_profile_update_dialog).show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
        ((TextView) dialog.findViewById(R.id.idDialogTitle)).setText(bean.getTabType());
        dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);

        String[] keys = {bean.getKey1(), bean.getKey2(), bean.getKey3(), bean.getKey4(), bean.getKey5()};
        String[] shown = {bean.getValue1(), bean.getValue2(), bean.getValue3(), bean.getValue4(), bean.getValue5()};
        int[] titleIds = {R.id.textViewTitleOne, R.id.textViewTitleTwo, R.id.textViewTitleThree, R.id.textViewTitleFour, R.id.textViewTitleFive};
        int[] valueIds = {R.id.edtValueOne, R.id.edtValueTwo, R.id.edtValueThree, R.id.edtValueFour, R.id.edtValueFive};
        for (int i = 0; i < keys.length; i++) {
            ((TextView) dialog.findViewById(titleIds[i])).setText(keys[i]);
            ((EditText) dialog.findViewById(valueIds[i])).setText(shown[i]);
        }
        EditText edtOrder = dialog.findViewById(R.id.edtValueOne);
        EditText edtDate = dialog.findViewById(R.id.edtValueTwo);
        EditText edtStatus = dialog.findViewById(R.id.edtValueFive);
        for (EditText picker : new EditText[]{edtOrder, edtDate, edtStatus}) {
            picker.setFocusable(false);
            picker.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        }
        edtOrder.setOnClickListener(view -> {
            String[] arrayIds = {"Lector", "Acolyte", "Deacon", "Priest", "Bishop"};
            new AlertDialog.Builder(mContext).setTitle("Select Order").setItems(arrayIds, (d, which) -> edtOrder.setText(arrayIds[which])).show();
        });
        edtDate.setOnClickListener(view -> Utils.datePicker(mContext, edtDate));
        edtStatus.setOnClickListener(view -> {
            String[] arrayIds = {"Completed", "Active"};
            new AlertDialog.Builder(mContext).setTitle("Select Status").setItems(arrayIds, (d, which) -> edtStatus.setText(arrayIds[which])).show();
        });

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            JSONObject values = new JSONObject();
            try {
                String order = edtOrder.getText().toString();
                // A field still showing the "-----" placeholder is left as it is on the server.
                if (!order.equals("-----")) {
                    values.put("order", order.toLowerCase(Locale.ROOT));
                }
                if (!edtDate.getText().toString().equals("-----")) {
                    values.put("date", Utils.sendDateFormat(edtDate.getText().toString()));
                }
                String place = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
                String minister = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();
                if (!place.equals("-----")) {
                    values.put("place", place);
                }
                if (!minister.equals("-----")) {
                    values.put("minister", minister);
                }
                // The server keeps the state as open or done; the screen shows Active or Completed.
                values.put("state", edtStatus.getText().toString().equalsIgnoreCase("Completed") ? "done" : "open");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            updateHolyOrderData(values, bean.getTabId(), dialog);
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());
    }

    private void updateHolyOrderData(JSONObject values, int id, AlertDialog dialog) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "write/res.holyorder?ids=[" + id + "]&values=" + Uri.encode(values.toString());
        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.PUT, url, response -> {
            dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
            try {
                JSONObject object = new JSONObject(response);
                if (object.getString("status").equals("success")) {
                    Toast.makeText(mContext, "Holy Order Updated Successfully...", Toast.LENGTH_SHORT).show();
                    getHolyOrderDetails(memberId);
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
