/*
 * Shows one member's history of houses as a list and lets the user add, view, edit and delete
 * entries through dialogs, with each change sent to the server as a GET request. The member id
 * comes from the fragment arguments. onCreateView loads the list, and a successful create, update
 * or delete loads it again so the rows are rebuilt. The add and edit dialogs share the addHouse
 * field and memberHistoryHouseId with the house search dialog: tapping the house field fetches the
 * house names and opens a searchable list, and onClickFormation writes the picked name and id
 * back. Every request sends a bearer token read from ApplicationSettings and shows or hides the
 * activity's shared progress view.
 */
package com.selvatra.cristo.module.members.member_history;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.module.members.formation.OnClickFormationHouse;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the row-click callback for two adapters. The history list calls memberHistoryOnClick
 * and the house search list calls onClickFormation, so both reach this one instance and its shared
 * dialog state.
 */
public class MemberHistoryFragment extends Fragment implements MemberHistoryOnClick, OnClickFormationHouse {
    /**
     * Kept so the popup menu handler can find the NavController after onCreateView has returned.
     */
    private View mView;
    private MemberHistoryRoleDetailBean bean;
    private RecyclerView viewMemberHistory;
    private MemberHistoryAdapter mAdapter;
    private MemberHistoryListAdapter viewAdapter;
    /**
     * Replaced with a new list on each successful fetch, and a new MemberHistoryAdapter is built
     * over it each time.
     */
    private ArrayList<MemberHistoryBean> mSubDataMemberHistoryList;
    /**
     * Filled from the same house response as the next list; this one only supplies the names
     * copied into arrayFormationHouse.
     */
    private ArrayList<EditStudyLevelBean> mSubEditFormationHouseList;
    /**
     * Backs the house search dialog's adapter, holding each house's id and name.
     */
    private ArrayList<MemberEditCommonBean> mRecyclerFormationHouseList;
    private MemberHistorySearchHouseAdapter mMemberEditAdapter;
    private ImageView imgAdd;
    private ImageView idBottomMenuBtn, idBottomHomeBtn;
    private ImageView mImageBackPress;
    private Context mContext;
    private Activity mActivity;
    private TextView mNoData;
    /**
     * Holds the house search dialog so onClickFormation can dismiss it; the add, edit and delete
     * dialogs use local variables of the same name that hide this field.
     */
    AlertDialog dialog;
    private RecyclerView mRecyclerDropDownDialog;

    /**
     * Stays 0 when the fragment has no arguments, and the history fetch is then sent for member 0.
     */
    private int memberId = 0;
    private int housememberId = 0;
    /**
     * Time of the last accepted save tap in the add dialog, from SystemClock.elapsedRealtime(),
     * used for a one-second guard.
     */
    private long lastClickTime = 0;

    /**
     * Set to arrayFormationHouse after every house fetch that returns at least one house.
     */
    String[] finalFormationHouseArray;
    String arrayFormationHouse[] = {};
    /**
     * Id of the house of the open dialog: a new add dialog starts at 0 and an edit dialog at the
     * row's house, until a pick in the search dialog replaces it.
     */
    int memberHistoryHouseId = 0;
    /**
     * addHouse points to the house field of whichever add or edit dialog was set up last;
     * onClickFormation writes the picked name into that field.
     */
    EditText addHouse,form,to;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_member_history, container, false);
        //mapping and object creation started from here
        mActivity = getActivity();
        // Taken from the inflated view's context and used for dialogs, toasts, resources and the
        // request queue.
        mContext = mView.getContext();
        viewMemberHistory = mView.findViewById(R.id.memberHistoryRecycler);
        mImageBackPress = mView.findViewById(R.id.idArrowBack);
        idBottomMenuBtn = mView.findViewById(R.id.idBottomMenuBtn);
        idBottomHomeBtn = mView.findViewById(R.id.idBottomHomeBtn);
        imgAdd = mView.findViewById(R.id.idAddMemberHistory);
        mNoData = mView.findViewById(R.id.no_data);

        // getInt returns 0 when the "memberId" key is absent, which matches the field's default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            memberId = bundle.getInt("memberId");
        }


        // Runs on every view creation, so coming back to this fragment fetches the history again.
        getMemberHistoryDetails(memberId);

        // Delegates to the activity's back handling instead of popping the navigation stack
        // itself.
        mImageBackPress.setOnClickListener(view -> mActivity.onBackPressed());

        idBottomHomeBtn.setOnClickListener(view -> {
            Navigation.findNavController(view).navigate(R.id.action_memberHistoryFragment_to_navigation_home);
        });

        idBottomMenuBtn.setOnClickListener(view -> {
            Navigation.findNavController(view).navigate(R.id.action_memberHistoryFragment_to_menusDashboardFragment);
        });


        imgAdd.setOnClickListener(view -> {
            // Not cancelable, so only the Yes and No buttons close the create dialog.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mContext,R.style.Theme_AppCompat_Dialog).setCancelable(false);

            alertBuilder.setView(R.layout.layout_member_history_create);
            AlertDialog dialog = alertBuilder.show();
            // The window background is set twice, and the InsetDrawable set below replaces this
            // one; it adds a 20 pixel transparent margin on every side.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setTitleColor(getResources().getColor(R.color.text_title_black));
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable inset = new InsetDrawable(back, 20);
            dialog.getWindow().setBackgroundDrawable(inset);

            // Called after show() so the dialog's findViewById can find the views of the layout it
            // has installed.
            addAlertDialog(dialog);
        });
        return mView;
    }

    /**
     * Wires up the create dialog: house picker, the two date pickers, and save and cancel. The
     * house id sent on save comes from memberHistoryHouseId, not from the text field.
     */
    public void addAlertDialog(AlertDialog alertDialog){
        // Reset so that a house id left over from an earlier add or edit dialog is not sent with a
        // new entry.
        memberHistoryHouseId = 0;
        EditText fromDate = alertDialog.findViewById(R.id.from);
        EditText toDate = alertDialog.findViewById(R.id.to);

        TextView tvHouse = alertDialog.findViewById(R.id.house_title);
        addHouse = alertDialog.findViewById(R.id.houseName);
        // The label reads "Unit" only when the app's package name equals this exact value, and
        // "House" for every other build.
        if ("com.boscosoft.svdINM".equals(mContext.getPackageName())) {
            tvHouse.setText("Unit");
        }else{
            tvHouse.setText("House");
        }


        addHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null bean with mode "addHouse" makes the house fetch open the search dialog;
                // its pick comes back through onClickFormation.
                getMemberHistoryListHouse(null,"addHouse");
            }
        });

        fromDate.setOnClickListener(view -> {
           // The field is handed to Utils.datePicker, which fills it with the chosen date.
           Utils.datePicker(mContext,fromDate);
        });
        toDate.setOnClickListener(view -> {
            Utils.datePicker(mContext,toDate);
        });

        alertDialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 1000 ms of the last accepted tap are dropped. For example, a tap at
                // 5000 ms is accepted, one at 5600 ms is ignored, and one at 6100 ms is accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The dates are read again from the dialog at tap time, so the values the pickers
                // wrote are the ones sent.
                EditText eFromDate = alertDialog.findViewById(R.id.from);
                EditText eToDate = alertDialog.findViewById(R.id.to);
                String getFromDate = eFromDate.getText().toString();
                String getToDate = eToDate.getText().toString();

                JSONObject param = new JSONObject();
                try {
                    param.put("member_id", memberId);

                    // This is 0 until a house is picked in the search dialog.
                    param.put("house_id", memberHistoryHouseId);
                    // Both dates go through Utils.sendDateFormat before validation runs. The
                    // empty-field check below still uses the raw text.
                    param.put("date_from",Utils.sendDateFormat(getFromDate));
                    param.put("date_to", Utils.sendDateFormat(getToDate));

                    // On invalid input the method returns and leaves the dialog open with an error
                    // on the field. Otherwise the payload built above is sent.
                    if (!isValidMemberHistoryInfo(getFromDate, getToDate,alertDialog)) {
                        return;
                    }else{
                        createMemberHistoryService(param, alertDialog);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        alertDialog.findViewById(R.id.btn_no).setOnClickListener(view -> alertDialog.dismiss());
    }

    /**
     * Checks the from date first, so at most one field gets an error per tap. It returns true only
     * when both strings are non-empty and does not compare the two dates.
     */
    private boolean isValidMemberHistoryInfo(String fromDate, String toDate, AlertDialog dialog){
        if (TextUtils.isEmpty(fromDate)) {
            EditText from = dialog.findViewById(R.id.from);
            from.setError("Please select from date");
        } else if (TextUtils.isEmpty(toDate)) {
            EditText to = dialog.findViewById(R.id.to);
            to.setError("Please select to date");
        } else {
            return true;
        }
        return false;
    }


    private void createMemberHistoryService(JSONObject param, AlertDialog dialog) {

        // The JSON payload is placed in the query string inside brackets as the single argument.
        // For example, member 5 and house 12 give args=[{"member_id":5,"house_id":12,...}].
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/house.member/api_create_member_history" + "?args=[" + param.toString() + "]";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        String result = response.optString("status");
                        String message = response.optString("message");

                        // Only a status of exactly "success" counts. Any other value, or a missing
                        // status, which optString turns into an empty string, goes to the else
                        // branch and shows the server's message.
                        if (result.equals("success")) {
                            Utils.hideKeyboard(mActivity);
                            dialog.dismiss();
                            getMemberHistoryDetails(memberId);
                            Toast.makeText(mContext, "Member History Created Successfully ...", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            // The progress view is shown again here. It stays visible until the
                            // history reload started above gets its reply and hides it.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // The token is read on every request; when none is stored, the header becomes
                // "Bearer " with an empty token.
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return params;
            }
        };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        Utils.retryPolicy(request);
    }

    /**
     * Loads the member's history rows. For example, memberId 42 builds args=[42,'history'].
     */
    private void getMemberHistoryDetails(int memberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/house.member/api_get_new_member_ministry?args=[" + memberId + ",'history']";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String status = response.optString("status");

                        if (status.equals("success")) {
                            // A fresh list on each success means rows that the server no longer
                            // returns disappear after a reload.
                            mSubDataMemberHistoryList = new ArrayList<>();

                            try {
                                JSONArray mDataArray = response.getJSONArray("data");
                                // An empty data array hides the list and shows the no-data label
                                // instead of setting an adapter.
                                if (mDataArray.length() > 0) {

                                    for (int i = 0; i < mDataArray.length(); i++) {

                                        JSONObject mInnerObject = mDataArray.getJSONObject(i);

                                        // The id comes as a string and is parsed to int, while
                                        // house_id is read as a number. The row keeps both ids: id
                                        // for view, edit and delete, and house_id to prefill the
                                        // edit dialog.
                                        int id = Integer.parseInt(mInnerObject.getString("id"));
                                        int house_id=mInnerObject.getInt("house_id");
                                        String house_name = mInnerObject.getString("house_name");
                                        String date_from = mInnerObject.getString("date_from");
                                        String date_to = mInnerObject.getString("date_to");
                                        String member_role = mInnerObject.getString("member_roles");

                                        MemberHistoryBean bean = new MemberHistoryBean(id,house_id, house_name, date_from,date_to,member_role);
                                        mSubDataMemberHistoryList.add(bean);
                                    }
                                    viewMemberHistory.setVisibility(View.VISIBLE);
                                    mNoData.setVisibility(View.GONE);
                                    // The layout manager, animator and adapter are rebuilt on each
                                    // successful reload instead of updating the existing adapter.
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                                    viewMemberHistory.setLayoutManager(layoutManager);
                                    viewMemberHistory.setItemAnimator(new DefaultItemAnimator());
                                    mAdapter = new MemberHistoryAdapter(mSubDataMemberHistoryList, mContext, MemberHistoryFragment.this);
                                    viewMemberHistory.setAdapter(mAdapter);
                                } else {
                                    viewMemberHistory.setVisibility(View.GONE);
                                    mNoData.setVisibility(View.VISIBLE);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Also runs after a JSONException is caught, so the progress view is
                            // hidden even when the data cannot be parsed.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } else {
                            // A non-success status hides the progress view and shows the server's
                            // "message" text.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return params;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
        Utils.retryPolicy(request);
    }

    /**
     * Shows the row's popup menu. Items are matched by their title text, so the titles in
     * member_history_edit_delete must be exactly "View", "Edit" and "Delete" for an action to run.
     */
    private void showPopupForEditViewDelete(MemberHistoryBean bean, TextView tvMenuIcon) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popup = new PopupMenu(ctw, tvMenuIcon);
        popup.getMenuInflater().inflate(R.menu.member_history_edit_delete, popup.getMenu());
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getTitle().equals("View")) {
                    Bundle bundles = new Bundle();
                    // The view screen gets the row id as "house_member_id" and the member id as
                    // "member_id".
                    bundles.putInt("house_member_id", bean.getId());
                    bundles.putInt("member_id",memberId);
                    Navigation.findNavController(mView).navigate(R.id.action_memberHistoryFragment_to_memberHistoryView,bundles);

                } else if (item.getTitle().equals("Edit")) {
                    Bundle bundles = new Bundle();
                    bundles.putInt("id", bean.getId());

                    // Opens the edit dialog straight from the row's bean without fetching the
                    // house list first.
                    editMembersDetailsDialog(bean);

                } else if (item.getTitle().equals("Delete")) {
                    showAlertDialog(bean);
                } else {
                    Toast.makeText(mContext, "Failed", Toast.LENGTH_SHORT).show();
                }

                // Returns true for every item, including unmatched ones that only show "Failed".
                return true;
            }
        });
        popup.show();
    }


    @Override
    public void memberHistoryOnClick(MemberHistoryBean bean, int position, TextView tvMenuIcon) {
        showPopupForEditViewDelete(bean, tvMenuIcon);
    }

    /**
     * isEdt selects what happens after the houses load: "isEdit" opens the edit dialog for bean,
     * while "addHouse" and "EditHouse" both open the house search dialog. Both the add and the
     * edit dialog call this with "addHouse".
     */
    private void getMemberHistoryListHouse(MemberHistoryBean bean,String isEdt) {
        // Requests at most 1000 houses, with only the name field, sorted by name ascending.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']&order=name asc&limit=1000";

        JsonObjectRequest json = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Both lists are replaced before the status is checked, so a failed reply
                        // leaves them empty.
                        mSubEditFormationHouseList = new ArrayList<>();
                        mRecyclerFormationHouseList = new ArrayList<>();
                        String status = response.optString("status");

                        if (status.equals("success")) {
                            try {
                                JSONArray mDataArray = response.getJSONArray("data");
                                // When no houses come back, neither dialog opens and only the
                                // progress view is hidden.
                                if (mDataArray.length() > 0) {

                                    for (int i = 0; i < mDataArray.length(); i++) {

                                        JSONObject mInnerObject = mDataArray.getJSONObject(i);

                                        int id = mInnerObject.getInt("id");
                                        String name = mInnerObject.getString("name");
                                        EditStudyLevelBean houseBean = new EditStudyLevelBean(id, name);
                                        MemberEditCommonBean mRecyclerObj = new MemberEditCommonBean(id, name, "");
                                        mRecyclerFormationHouseList.add(mRecyclerObj);
                                        mSubEditFormationHouseList.add(houseBean);
                                    }
                                    // The result is arrayFormationHouse holding each house name in
                                    // response order, one entry per house.
                                    if (mSubEditFormationHouseList != null) {
                                        for (int j = 0; j < mSubEditFormationHouseList.size(); j++) {
                                            arrayFormationHouse = new String[mSubEditFormationHouseList.size()];

                                            for (int s = 0; s < mSubEditFormationHouseList.size(); s++) {
                                                arrayFormationHouse[s] = mSubEditFormationHouseList.get(s).getName();
                                            }
                                        }
                                    }
                                    finalFormationHouseArray = arrayFormationHouse;
                                    if (isEdt.equals("isEdit")){
                                        editMembersDetailsDialog(bean);
                                    }
                                    else if (isEdt.equals("addHouse")){
                                        loadDropDownsHouseDialog(mRecyclerFormationHouseList,"");
                                    }else if (isEdt.equals("EditHouse")){
                                        loadDropDownsHouseDialog(mRecyclerFormationHouseList,"");
                                    }

                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(json);
        // A 5000 ms timeout with Volley's default retry count and backoff multiplier.
        json.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Builds a cancelable search dialog over the given houses. The adapter gets this fragment as
     * its click target, so a tapped row calls onClickFormation.
     */
    private void loadDropDownsHouseDialog(List<MemberEditCommonBean> objList, String title) {
        View view = getLayoutInflater().inflate(R.layout.member_edit_dialog_search, null);
        mRecyclerDropDownDialog = view.findViewById(R.id.lst_message_group);
        EditText editText = view.findViewById(R.id.search);
        editText.setHint("Search Houses...");
        // A new adapter is built on each open, so no filter text carries over from an earlier
        // search.
        mMemberEditAdapter = new MemberHistorySearchHouseAdapter( objList, mContext, this);
        mRecyclerDropDownDialog.setItemAnimator(new DefaultItemAnimator());
        mRecyclerDropDownDialog.setAdapter(mMemberEditAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mMemberEditAdapter != null) {
                    // Each keystroke passes the whole current text to the adapter's filter.
                    mMemberEditAdapter.getFilter().filter(s);
                    mMemberEditAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        builder.setCancelable(true);

        //show dialog
        dialog = builder.create();
        dialog.show();
    }
    @Override
    public void onClickFormation(MemberEditCommonBean bean, int position) {
        // Writes into whichever house field addHouse currently points to, which is the add or edit
        // dialog set up most recently.
        addHouse.setText(bean.getName());
        // The pick sets the house id that the create and update requests send.
        memberHistoryHouseId = bean.getId();
        // Closes only the search dialog; the add or edit dialog under it stays open.
        dialog.dismiss();
    }

    /**
     * Opens the edit dialog with the same transparent, full-width, inset window styling as the add
     * dialog, then fills it after show() so its views can be found.
     */
    private void editMembersDetailsDialog(MemberHistoryBean bean) {
        AlertDialog.Builder alertBuilderEdit = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);

        alertBuilderEdit.setView(R.layout.member_history_edit_layout);
        AlertDialog dialog = alertBuilderEdit.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        dialog.getWindow().setBackgroundDrawable(inset);

        getMemberHistoryUpdatingDetails(dialog,bean);


    }

    private void getMemberHistoryUpdatingDetails(AlertDialog dialog, MemberHistoryBean bean) {

        // Reassigns addHouse to the edit dialog's field so that a house pick lands here.
        addHouse = dialog.findViewById(R.id.edtHouseName);
        EditText fromDate = dialog.findViewById(R.id.from);
        EditText toDate = dialog.findViewById(R.id.to);
        TextView tvHouse = dialog.findViewById(R.id.house_title);

        // Not focusable, so a tap goes to the click listeners that open the date pickers instead
        // of bringing up the keyboard.
        fromDate.setFocusable(false);
        toDate.setFocusable(false);
        if ("com.boscosoft.svdINM".equals(mContext.getPackageName())) {
            tvHouse.setText("Unit");
        }else{
            tvHouse.setText("House");
        }

        addHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode "addHouse" only opens the search dialog, so the bean passed here is not
                // used on that path.
                getMemberHistoryListHouse(bean,"addHouse");
            }
        });

        fromDate.setOnClickListener(view -> {
            // The stored date from the bean is passed along with the field to Utils.datePicker.
            Utils.datePicker(mContext,fromDate, bean.getDate_from());
        });
        toDate.setOnClickListener(view -> {
            Utils.datePicker(mContext,toDate,bean.getDate_to());
        });

        addHouse.setText(bean.getHouse_name());
        // Prefilled with the row's current house, so saving without picking a new house sends the
        // same house id.
        memberHistoryHouseId = bean.getHouse_id();
        fromDate.setText(bean.getDate_from());
        toDate.setText(bean.getDate_to());

        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            String houseName = addHouse.getText().toString();
            String getfromDate = fromDate.getText().toString();
            String gettoDate = toDate.getText().toString();

            JSONObject param = new JSONObject();
            try {
                // house_member_id is the history row's own id; house_id is the tracked value,
                // which a pick in the search dialog may have replaced.
                param.put("house_member_id",bean.getId());
                param.put("house_id", memberHistoryHouseId);
                param.put("date_from",Utils.sendDateFormat(getfromDate));
                param.put("date_to",Utils.sendDateFormat(gettoDate));

                updateMemberHistoryData(param,bean.getId(),dialog);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Sends the update as a StringRequest and parses the body itself. getString throws when
     * "status" or "message" is absent; that lands in the catch and leaves the dialog open without
     * a toast.
     */
    private void updateMemberHistoryData(JSONObject param, int id, AlertDialog dialog) {

        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/house.member/api_update_member_history?args=[" + param + "]";

        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response));
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("message");


                            // On success the progress view is hidden, the list reload starts
                            // (which shows the progress view again) and the edit dialog closes.
                            if (status.equals("success")){

                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                getMemberHistoryDetails(memberId);
                                dialog.dismiss();
                            }else {
                                // On a non-success reply the progress view is hidden and the
                                // dialog stays open; the edit dialog has no progress bar of its own.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();
                        Log.d("DATA", "onErrorResponse: " + error);
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return params;
            }
        };

        WebApiRequest.getInstance(mContext)
                .addToRequestQueue(postRequest);

    }
    /**
     * Reuses the error_dialog layout as a delete confirmation, replacing its title, message and
     * button texts.
     */
    public void showAlertDialog(MemberHistoryBean bean) {
        AlertDialog.Builder alertBuilderEdit = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        alertBuilderEdit.setView(R.layout.error_dialog);
        AlertDialog dialog = alertBuilderEdit.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_msg = dialog.findViewById(R.id.txt_message);
        Button btn_ok = dialog.findViewById(R.id.btn_yes);
        Button btn_cancel = dialog.findViewById(R.id.btn_no);
        txt_title.setText("Delete!");
        txt_msg.setText("Are you sure you want to delete this? ");
        btn_ok.setText("Yes");
        btn_cancel.setText("No");

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            // The delete request is only started here. The adapter is notified and the dialog
            // closed at once, before the server replies; the rows change only when a successful
            // delete triggers the reload.
            deleteMemberHistory(bean.getId());
            mAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Deletes one history row by its id. For example, id 17 builds args=[17].
     */
    private void deleteMemberHistory(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/house.member/api_delete_member_history?args=[" + id + "]";


        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        String status = response.optString("status");
                        // On success it shows a toast and reloads the list. A non-success status
                        // shows no message, and the line after the if hides the progress view in
                        // both cases.
                        if (status.equals("success")) {

                            Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT).show();
                            getMemberHistoryDetails(memberId);
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);}
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token",""));
                return params;
            }
        };

        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        // Uses the same 5000 ms timeout and default retry settings as the house fetch.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


    }


}
