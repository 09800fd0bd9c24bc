/*
 * Shows one member's current ministry house, its dates and its roles, and lets the user change
 * them through an edit dialog. getMemberMinistryDetails loads the record for the member id from
 * the fragment arguments, fills the header fields and the role list, and remembers the loaded
 * house id and role ids for later saves. When callMemberMinistryHouse gets "isEdit", each network
 * response starts the next step: the house list, then getMemberMinistryRoles, then
 * editMembersDetailsDialog. With any other model name it opens a searchable house picker instead.
 * The dialog's save button calls updateMemberMinistry, which reloads the details on success.
 * Shared fields carry the house and role lists, name arrays, picked ids and dialog references
 * between these asynchronous steps, so each list must be loaded before a picker or the save button
 * reads it.
 */
package com.selvatra.cristo.module.members.member_ministry;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.OnClickMemberMinistry;
import com.selvatra.cristo.module.members.formation.OnClickFormationHouse;
import com.selvatra.cristo.module.members.member.FiveSetBean;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.member_details.RoleBean;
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
 * Implements both click callbacks. onClickFormation receives a pick from the house search adapter,
 * and onClickMemberMinistry receives a tap on a row's menu view in the ministry list.
 */
public class MemberMinistryFragment extends Fragment implements OnClickFormationHouse, OnClickMemberMinistry {

        /**
         * Only calls the superclass; every view lookup and listener is set up in onCreateView.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
        }

        private View mView;
        private Activity mActivity;
        private Context mContext;
        private RecyclerView viewMemberMinistry;
        /**
         * Rows for the ministry RecyclerView, one per entry in the response's role_ids array. A
         * new list is made on each successful details load.
         */
        private ArrayList<MemberMinistryBean> mSubDataMemberMinistryList;
        private ArrayList<RoleBean> mRoleBeanList;
        /**
         * Houses from the community search, kept in server order (name ascending). Index i here
         * matches index i in arrayHouseNames and the `which` index a house picker reports.
         */
        private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryList;
        /**
         * Roles from the role search. The save button matches typed role names against this list
         * to get ids, and the role picker indexes it by `which`.
         */
        private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryRolesList;
        /**
         * Read from the "memberId" argument. It stays 0 when the fragment has no arguments, and 0
         * is then what the details URL carries.
         */
        private int memberId = 0;
        private ImageView mImageBackPress, imgRefresh, idBottomMenuBtn, idBottomHomeBtn, idAddMinistry;
        TextView edtHouseName, edtDateFrom, edtDateTo, txtHouseStatus;
        TextView mNoData;
        TextView house_title;
        /**
         * A value of 0 means no house or role has been chosen yet. memberMinistryHouseId is
         * written by the details load (house_id), by the name match in callMemberMinistryHouse, by
         * both house pickers and by onClickFormation, and whichever writes last is what a save
         * sends.
         */
        int memberMinistryHouseId = 0, memberMinistryRolesId = 0;
        EditText edtMinistryHouse;
        /**
         * dialog holds the open searchable house picker so onClickFormation can dismiss it after a
         * pick.
         */
        AlertDialog  dialog, dialogPopupAdd;
        /**
         * House names in server order; arrayRoleNames holds role names.
         */
        String[] arrayHouseNames = {};
        String[] arrayRoleNames = {};
        String[] finalHouseArray;
        String[] finalRoleArray;
        private RecyclerView mRecyclerDropDownDialog;
        /**
         * Kept as a field so the search box's TextWatcher can filter the same adapter the picker
         * shows.
         */
        private MinistrySearchHouseAdapter mMemberEditAdapter;
        /**
         * The same houses as mSubEditMemberMinistryList, wrapped as MemberEditCommonBean because
         * the search adapter takes that type.
         */
        private ArrayList<MemberEditCommonBean> mRecyclerMemberMinistryHouseList;
        List<String> mMinistryRoles = new ArrayList<>();
        /**
         * Role ids collected by the save button. The list is replaced only when the edit dialog is
         * built, so several saves from one dialog add to the same list.
         */
        List<Integer> mMinistryRolesId = new ArrayList<>();
        TextView edtRole;
        /**
         * Comma-separated role ids from the last details load. It is cleared before each load
         * starts.
         */
        String mRolesIds = "";
        /**
         * SystemClock.elapsedRealtime() of the last save tap that got through the one-second
         * guard. The starting value 0 lets the first tap through.
         */
        private long lastClickTime = 0;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
                mView = inflater.inflate(R.layout.fragment_member_ministry, container, false);
                mActivity = getActivity();
                // The context comes from the inflated view, so it is the fragment's themed
                // context. It is used for every request, toast and dialog below.
                mContext = mView.getContext();
                viewMemberMinistry = mView.findViewById(R.id.memberMinistryRecycler);
                mImageBackPress = mView.findViewById(R.id.idArrowBack);
                house_title = mView.findViewById(R.id.house_title);
                imgRefresh = mView.findViewById(R.id.image_refresh);
                idBottomMenuBtn = mView.findViewById(R.id.idBottomMenuBtn);
                idBottomHomeBtn = mView.findViewById(R.id.idBottomHomeBtn);
                // The add button is looked up under the idAddFormation id from the shared layout.
                idAddMinistry = mView.findViewById(R.id.idAddFormation);
                edtHouseName = mView.findViewById(R.id.idHouseName);
                edtDateFrom = mView.findViewById(R.id.idDateFrom);
                edtDateTo = mView.findViewById(R.id.idDateTo);
                txtHouseStatus = mView.findViewById(R.id.idStatus);
                edtRole = mView.findViewById(R.id.profileEditMinstry);
                // The header label depends on the app's package name: one fixed package shows
                // "Unit" and every other package shows "House".
                if ("com.boscosoft.svdINM".equals(mContext.getPackageName())) {
                        house_title.setText("Unit");
                } else {
                        house_title.setText("House");
                }

                // Without arguments memberId keeps its default of 0.
                Bundle bundle = getArguments();
                if (bundle != null) {
                        memberId = bundle.getInt("memberId");
                }
                // The first load runs only when the device is online. Otherwise only a toast is
                // shown, and the header keeps the layout's default text until refresh is pressed.
                if (Utils.isOnline(mContext)) {
                        getMemberMinistryDetails(memberId);
                } else {
                        Utils.showNoInternetToast(mContext);
                }

                mImageBackPress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Hands the back press to the activity, which decides where
                                // navigation goes.
                                mActivity.onBackPressed();
                        }
                });
                imgRefresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Unlike the first load, refresh sends the request without
                                // checking connectivity first. Its failure then shows up through
                                // the Volley error listener.
                                getMemberMinistryDetails(memberId);
                        }
                });
                idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Both bottom buttons navigate with fixed action ids from the
                                // navigation graph, starting from this fragment's destination.
                                Navigation.findNavController(v).navigate(R.id.action_memberMinistryFragment_to_navigation_home);
                        }
                });
                idBottomMenuBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                Navigation.findNavController(v).navigate(R.id.action_memberMinistryFragment_to_menusDashboardFragment);
                        }
                });
                idAddMinistry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                });
                return mView;
        }

        /**
         * Fetches the member's ministry record with a GET request and fills the header fields, the
         * RecyclerView and the shared fields memberMinistryHouseId and mRolesIds.
         */
        private void getMemberMinistryDetails(int mMemberId) {
                // Both are reset before the request is sent, so a failed or empty load leaves
                // mRolesIds empty rather than holding ids from an earlier member or load.
                mRoleBeanList = new ArrayList<>();
                mRolesIds = "";
                // Shows the window-level progress view. Every branch of the response and error
                // listeners hides it again.
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
                // The member id goes into the args array of the URL, so member 42 requests
                // ...api_get_member_ministry?args=[42].
                String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_member_ministry?args=[" + mMemberId + "]";
                JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                        // Responses without status "success" only hide the progress
                                        // view and show the server's message; the fields and list
                                        // stay as they were.
                                        if (response.optString("status").equals("success")) {
                                                // The row list is rebuilt only on a success status.
                                                // Any other status leaves the last list and adapter
                                                // on screen.
                                                mSubDataMemberMinistryList = new ArrayList<MemberMinistryBean>();
                                                try {
                                                        // getJSONObject throws when "data" is missing or is
                                                        // not an object. The outer catch then only hides the
                                                        // progress view.
                                                        JSONObject jsonObj = response.getJSONObject("data");
                                                        try {
                                                                // An empty data object updates neither the header
                                                                // nor the list. It only makes sure the RecyclerView
                                                                // is visible with whatever adapter it had.
                                                                if (jsonObj.length() > 0) {
                                                                        // The loaded house id is stored in the shared field,
                                                                        // so a later save with no new house pick sends this
                                                                        // same house.
                                                                        memberMinistryHouseId = jsonObj.getInt("house_id");
                                                                        String datFrom = jsonObj.getString("date_from");
                                                                        String houseName = jsonObj.getString("house_name");
                                                                        String toDate = jsonObj.getString("date_to");
                                                                        String dateFrom = Utils.isData(datFrom);
                                                                        String houseNameStatus = Utils.isData(houseName);
                                                                        String dateTo = Utils.isData(toDate);
                                                                        edtHouseName.setText(houseNameStatus);
                                                                        edtDateFrom.setText(dateFrom);
                                                                        edtDateTo.setText(dateTo);
                                                                        // Each role entry is an object read for date_from,
                                                                        // role_name, role_id, institution_id and institution.
                                                                        JSONArray rolesArray = jsonObj.getJSONArray("role_ids");
                                                                        for (int i = 0; i < rolesArray.length(); i++) {
                                                                                JSONObject roleObj = rolesArray.getJSONObject(i);
                                                                                String roleFrom = roleObj.getString("date_from");
                                                                                String roleName = roleObj.getString("role_name");
                                                                                // Appends each role id, with a comma only between
                                                                                // items: role ids 3 then 7 build "3,7". optInt
                                                                                // yields 0 when role_id is missing or not numeric.
                                                                                mRolesIds += (mRolesIds.isEmpty() ? "" : ",") + roleObj.optInt("role_id");
                                                                                // insId stays 0 when institution_id is missing or is
                                                                                // not an integer (for example JSON false). The empty
                                                                                // catch lets the row still be built.
                                                                                int insId = 0;
                                                                                try {
                                                                                        insId = roleObj.getInt("institution_id");

                                                                                } catch (Exception e) {

                                                                                }
                                                                                // getString throws when institution is missing,
                                                                                // which ends the loop. Rows parsed before it are not
                                                                                // shown, because the adapter is set only after the
                                                                                // loop.
                                                                                String insName = roleObj.getString("institution");
                                                                                MemberMinistryBean memberMinistryBean = new MemberMinistryBean(insId,
                                                                                        roleName,
                                                                                        insName,
                                                                                        roleFrom);
                                                                                mSubDataMemberMinistryList.add(memberMinistryBean);
                                                                        }
                                                                        viewMemberMinistry.setVisibility(View.VISIBLE);
                                                                        // A new layout manager and adapter replace the
                                                                        // previous ones on every load. Passing this fragment
                                                                        // as listener sends row menu taps to
                                                                        // onClickMemberMinistry.
                                                                        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                                                        viewMemberMinistry.setLayoutManager(manager);
                                                                        viewMemberMinistry.setItemAnimator(new DefaultItemAnimator());
                                                                        MemberMinistryAdapter adapter = new MemberMinistryAdapter(mSubDataMemberMinistryList, mContext, MemberMinistryFragment.this);
                                                                        viewMemberMinistry.setAdapter(adapter);

                                                                } else {
                                                                        viewMemberMinistry.setVisibility(View.VISIBLE);
                                                                }
                                                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                                                        } catch (Exception e) {
                                                                e.printStackTrace();
                                                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                                                        }
                                                } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                                }
                                        } else {
                                                // A response whose status is not "success" shows the
                                                // server's own message text.
                                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                                Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show();
                                        }
                                }
                        }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                // Timeouts, HTTP errors and network failures all end here with a
                                // generic toast. The error is logged under the "DATA" tag.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                                Log.d("DATA", "onErrorResponse: " + error);
                        }
                }) {
                        @Override
                        public Map<String, String> getHeaders() {
                                Map<String, String> params = new HashMap<>();
                                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                                return params;
                        }
                };
                WebApiRequest.getInstance(mContext).addToRequestQueue(getRequest);
                // Initial timeout of 5000 ms, with Volley's default retry count and backoff
                // multiplier.
                getRequest.setRetryPolicy(
                        new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        /**
         * Fetches up to 1000 communities ordered by name. With "isEdit" it resolves the house id
         * from the bean's first value and continues to getMemberMinistryRoles. With any other
         * model name it opens the searchable house picker.
         */
        private void callMemberMinistryHouse(FiveSetBean mSubDataMemberMinistry, String modelName) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
                String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']&order=name asc&limit=1000";
                JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                        // Both lists are replaced before the status is checked. A
                                        // non-success response therefore leaves them empty, and
                                        // the pickers and name match then find nothing.
                                        mSubEditMemberMinistryList = new ArrayList<>();
                                        mRecyclerMemberMinistryHouseList = new ArrayList<>();
                                        if (response.optString("status").equals("success")) {
                                                try {
                                                        JSONArray jsonArray = response.getJSONArray("data");
                                                        // An empty data array opens no picker and starts no
                                                        // next step; the progress view is simply hidden.
                                                        if (jsonArray.length() > 0) {
                                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                                                                        int id = jsonObj.getInt("id");
                                                                        String houseName = jsonObj.getString("name");
                                                                        EditStudyLevelBean editStudyLevelBean = new EditStudyLevelBean(id, houseName);
                                                                        mSubEditMemberMinistryList.add(editStudyLevelBean);
                                                                        MemberEditCommonBean memberEditCommonBean = new MemberEditCommonBean(id, houseName, "");
                                                                        mRecyclerMemberMinistryHouseList.add(memberEditCommonBean);
                                                                }
                                                                if (mSubEditMemberMinistryList != null) {
                                                                        for (int i = 0; i < mSubEditMemberMinistryList.size(); i++) {
                                                                                // The match is exact and case-sensitive against
                                                                                // getValue1(). If two houses share a name the last
                                                                                // one wins, and no match keeps the house id set
                                                                                // earlier.
                                                                                if (modelName.equals("isEdit")) {
                                                                                        if (mSubEditMemberMinistryList.get(i).getName().equals(mSubDataMemberMinistry.getValue1())) {
                                                                                                memberMinistryHouseId = mSubEditMemberMinistryList.get(i).getId();
                                                                                        }
                                                                                }
                                                                                // arrayHouseNames ends up holding every house name
                                                                                // in list order. That keeps `which` in
                                                                                // getMemberMinistryHouse pointing at the same house
                                                                                // in mSubEditMemberMinistryList.
                                                                                arrayHouseNames = new String[mSubEditMemberMinistryList.size()];
                                                                                for (int j = 0; j < mSubEditMemberMinistryList.size(); j++) {
                                                                                        arrayHouseNames[j] = mSubEditMemberMinistryList.get(j).getName();
                                                                                }
                                                                        }
                                                                }
                                                                // The role request is made only after the house list
                                                                // has arrived. The edit dialog therefore opens with
                                                                // both lists loaded.
                                                                if (modelName.equals("isEdit")) {
                                                                        if (mSubDataMemberMinistry != null) {
                                                                                finalHouseArray = arrayRoleNames;
                                                                                getMemberMinistryRoles(mSubDataMemberMinistry);
                                                                        }
                                                                } else {
                                                                        // Any model name other than "isEdit", including the
                                                                        // "" passed from the dialog's house field, opens the
                                                                        // search dialog over the wrapped house list.
                                                                        loadDropDownsHouseDialog(mRecyclerMemberMinistryHouseList);
                                                                }
                                                        }
                                                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                                                } catch (JSONException e) {
                                                        // A JSONException partway through the array leaves
                                                        // the lists holding only the houses parsed so far.
                                                        // No picker or next step runs, and the progress view
                                                        // is hidden below.
                                                        e.printStackTrace();
                                                }
                                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                        } else {
                                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                                Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show();
                                        }
                                }
                        }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                                Log.d("DATA", "onErrorResponse: " + error);
                        }
                }) {
                        @Override
                        public Map<String, String> getHeaders() {
                                Map<String, String> params = new HashMap<>();
                                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                                return params;
                        }
                };
                WebApiRequest.getInstance(mContext).addToRequestQueue(getRequest);
                getRequest.setRetryPolicy(
                        new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        /**
         * Fetches up to 500 roles ordered by name. Only a non-empty result builds arrayRoleNames
         * and opens the edit dialog for the given bean.
         */
        private void getMemberMinistryRoles(FiveSetBean mSubDataMemberMinistry
        ) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
                String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.role?fields=['name']&order=name asc&limit=500";
                JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                        // Replaced before the status check, so a failed response
                                        // leaves no roles for the save button to match against.
                                        mSubEditMemberMinistryRolesList = new ArrayList<>();
                                        if (response.optString("status").equals("success")) {
                                                        try {
                                                                JSONArray jsonArray = response.getJSONArray("data");
                                                                if (jsonArray.length() > 0) {
                                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                                                JSONObject jsonObj = jsonArray.getJSONObject(i);
                                                                                int id = jsonObj.getInt("id");
                                                                                String roleName = jsonObj.getString("name");
                                                                                EditStudyLevelBean roleBean = new EditStudyLevelBean(id, roleName);
                                                                                mSubEditMemberMinistryRolesList.add(roleBean);
                                                                        }

                                                                        if (mSubEditMemberMinistryRolesList != null) {
                                                                                for (int i = 0; i < mSubEditMemberMinistryRolesList.size(); i++) {
                                                                                        // arrayRoleNames ends up as every role name in list
                                                                                        // order, so index i names the role at index i of
                                                                                        // mSubEditMemberMinistryRolesList.
                                                                                        arrayRoleNames = new String[mSubEditMemberMinistryRolesList.size()];
                                                                                        for (int j = 0; j < mSubEditMemberMinistryRolesList.size(); j++) {
                                                                                                arrayRoleNames[j] = mSubEditMemberMinistryRolesList.get(j).getName();
                                                                                        }
                                                                                }
                                                                        }
                                                                        finalRoleArray = arrayRoleNames;
                                                                        // The dialog opens only after the roles have loaded,
                                                                        // because its save button reads
                                                                        // mSubEditMemberMinistryRolesList to turn role names
                                                                        // into ids.
                                                                        editMembersDetailsDialog(mSubDataMemberMinistry);
                                                                }
                                                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                                        } catch (JSONException e) {
                                                                e.printStackTrace();
                                                        }
                                                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                        } else {
                                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                                Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show();
                                        }

                                }
                        }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                                Log.d("DATA", "onErrorResponse: " + error);
                        }
                }) {
                        @Override
                        public Map<String, String> getHeaders() {
                                Map<String, String> params = new HashMap<>();
                                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                                return params;
                        }
                };
                WebApiRequest.getInstance(mContext).addToRequestQueue(getRequest);
                getRequest.setRetryPolicy(
                        new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        /**
         * Opens the edit dialog for one ministry record. Back press and outside taps cannot close
         * it because the builder is not cancelable; only btn_no or a successful save dismisses it.
         */
        private void editMembersDetailsDialog(FiveSetBean mSubDataMemberMinistry) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
                builder.setView(R.layout.layout_member_profile_update_dialog);
                // With a layout id passed to setView, the dialog's views exist only after show()
                // has created the content. That is why every findViewById here comes after show().
                AlertDialog dialogDetails = builder.show();
                dialogDetails.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogDetails.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                // The final background is transparent with a 20-pixel inset on each side, which
                // leaves a margin around the full-width window.
                InsetDrawable inset = new InsetDrawable(back, 20);
                dialogDetails.getWindow().setBackgroundDrawable(inset);
                TextView dialogTitle = dialogDetails.findViewById(R.id.idDialogTitle);
                // The dialog title is the bean's tab type text.
                dialogTitle.setText(mSubDataMemberMinistry.getTabType());
                dialogDetails.findViewById(R.id.edtValueTwo).setFocusable(false);
                getMemberMinistryUpdatingDetails(dialogDetails,  mSubDataMemberMinistry);
        }

        /**
         * Fills the six label/value rows from the bean and wires the pickers and the save and
         * cancel buttons. Rows one to four are made not focusable, so taps run click listeners
         * instead of opening the keyboard.
         */
        private void getMemberMinistryUpdatingDetails(AlertDialog dialogDetails,  FiveSetBean mSubDataMemberMinistry) {
                ((TextView) dialogDetails.findViewById(R.id.textViewTitleOne)).setText(mSubDataMemberMinistry.getKey1());
                ((TextView) dialogDetails.findViewById(R.id.edtValueOne)).setText(mSubDataMemberMinistry.getValue1());
                ((TextView) dialogDetails.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
                ((TextView) dialogDetails.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
                ((TextView) dialogDetails.findViewById(R.id.edtValueThree)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
                ((TextView) dialogDetails.findViewById(R.id.edtValueTwo)).setInputType(InputType.TYPE_CLASS_DATETIME);
                ((TextView) dialogDetails.findViewById(R.id.edtValueThree)).setInputType(InputType.TYPE_CLASS_DATETIME);
                dialogDetails.findViewById(R.id.edtValueOne).setFocusable(false);
                dialogDetails.findViewById(R.id.edtValueTwo).setFocusable(false);
                dialogDetails.findViewById(R.id.edtValueThree).setFocusable(false);
                // Row four holds the roles as comma-separated names from getValue4(). It is not
                // focusable and has no listener here, so the save button parses whatever text it
                // was given.
                dialogDetails.findViewById(R.id.edtValueFour).setFocusable(false);
                finalHouseArray = arrayHouseNames;
                // A new id list per dialog, so ids collected in an earlier dialog are not sent
                // with this one.
                mMinistryRolesId = new ArrayList<>();

                // Kept as a field so onClickFormation can write the picked house name into this
                // dialog's first field.
                edtMinistryHouse = dialogDetails.findViewById(R.id.edtValueOne);
                edtMinistryHouse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passing "" makes callMemberMinistryHouse fetch the houses again and
                            // open the search picker instead of starting the edit chain.
                            callMemberMinistryHouse(mSubDataMemberMinistry, "");
                        }
                });
                ((TextView) dialogDetails.findViewById(R.id.textViewTitleTwo)).setText(mSubDataMemberMinistry.getKey2());
                ((TextView) dialogDetails.findViewById(R.id.edtValueTwo)).setText(mSubDataMemberMinistry.getValue2());
                ((TextView) dialogDetails.findViewById(R.id.textViewTitleThree)).setText(mSubDataMemberMinistry.getKey3());
                ((TextView) dialogDetails.findViewById(R.id.edtValueThree)).setText(mSubDataMemberMinistry.getValue3());

                ((TextView) dialogDetails.findViewById(R.id.textViewTitleFour)).setText(mSubDataMemberMinistry.getKey4());
                ((TextView) dialogDetails.findViewById(R.id.edtValueFour)).setText(mSubDataMemberMinistry.getValue4());

                ((TextView) dialogDetails.findViewById(R.id.textViewTitleFive)).setText(mSubDataMemberMinistry.getKey5());
                ((TextView) dialogDetails.findViewById(R.id.edtValueFive)).setText(mSubDataMemberMinistry.getValue5());

                ((TextView) dialogDetails.findViewById(R.id.textViewTitleSix)).setText(mSubDataMemberMinistry.getKey6());
                ((TextView) dialogDetails.findViewById(R.id.edtValueSix)).setText(mSubDataMemberMinistry.getValue6());

                // An empty key5 hides row five and an empty key6 hides row six. When both keys are
                // present, their values are set again through Utils.getFirstUpperCase.
                if (mSubDataMemberMinistry.getKey6().isEmpty() && mSubDataMemberMinistry.getKey5().isEmpty()) {
                        dialogDetails.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
                        dialogDetails.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
                } else if (mSubDataMemberMinistry.getKey5().isEmpty()) {
                        dialogDetails.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
                } else if (mSubDataMemberMinistry.getKey6().isEmpty()) {
                        dialogDetails.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
                } else {
                        dialogDetails.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);
                        ((TextView) dialogDetails.findViewById(R.id.textViewTitleFive)).setText(mSubDataMemberMinistry.getKey5());
                        ((TextView) dialogDetails.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(mSubDataMemberMinistry.getValue5()));
                        ((TextView) dialogDetails.findViewById(R.id.textViewTitleSix)).setText(mSubDataMemberMinistry.getKey6());
                        ((TextView) dialogDetails.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(mSubDataMemberMinistry.getValue6()));
                }
                // These locals hide the fragment's header fields of the same names, so the date
                // pickers write into the dialog fields only.
                EditText edtDateFrom = dialogDetails.findViewById(R.id.edtValueTwo);
                EditText edtDateTo = dialogDetails.findViewById(R.id.edtValueThree);

                edtDateFrom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Each date field opens Utils.datePicker with itself as the target
                                // field.
                                Utils.datePicker(mContext, edtDateFrom);
                        }
                });
                edtDateTo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                Utils.datePicker(mContext, edtDateTo);
                        }
                });
                dialogDetails.findViewById(R.id.btn_yes).setOnClickListener(view -> {
                        // ignore repeated taps within one second
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                                return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();
                        String houseName = ((EditText) dialogDetails.findViewById(R.id.edtValueOne)).getText().toString();
                        String fromDate = ((EditText) dialogDetails.findViewById(R.id.edtValueTwo)).getText().toString();
                        String toDate = ((EditText) dialogDetails.findViewById(R.id.edtValueThree)).getText().toString();
                        String rolesText = ((EditText) dialogDetails.findViewById(R.id.edtValueFour)).getText().toString();
                        // Splits on commas, and limit 0 drops trailing empty parts. Spaces are
                        // kept, so "Choir, Youth" gives "Choir" and " Youth", and " Youth" matches
                        // no role.
                        String[] roleNames = rolesText.split("[,]", 0);
                        for (int j = 0; j < roleNames.length; j++) {
                                // Each name is compared, ignoring case, against every loaded role.
                                // A name shared by two roles adds both ids.
                                for (int k = 0; k < mSubEditMemberMinistryRolesList.size(); k++) {
                                        if (roleNames[j].equalsIgnoreCase(mSubEditMemberMinistryRolesList.get(k).getName())) {
                                                mMinistryRolesId.add(mSubEditMemberMinistryRolesList.get(k).getId());
                                        }
                                }
                        }
                        String s = mMinistryRolesId.toString();
                        // Turns the list's toString into a plain id list: [3, 7] prints as "[3,
                        // 7]", the brackets are cut to leave "3, 7", and the replace gives "3,7".
                        // An empty list prints as "[]" and leaves "".
                        String resultString = (s.substring(1, s.length() - 1).replace(", ", ","));

                        // A house or role id of 0 means nothing was picked in this fragment, so
                        // the ids carried by the bean stand in for it. Only the house id is sent
                        // with the update. memberMinistryRolesId is filled here but never passed
                        // on.
                        if (memberMinistryHouseId == 0 && memberMinistryRolesId == 0){
                                memberMinistryHouseId = mSubDataMemberMinistry.getIdOne();
                                memberMinistryRolesId = mSubDataMemberMinistry.getIdTwo();
                        }else if (memberMinistryRolesId == 0){
                                memberMinistryRolesId = mSubDataMemberMinistry.getIdTwo();
                        }else if (memberMinistryHouseId == 0){
                                memberMinistryHouseId = mSubDataMemberMinistry.getIdOne();
                        }

                                // Both dates are passed through Utils.sendDateFormat before they
                                // go into the request.
                                String sendingFrom = Utils.sendDateFormat(fromDate);
                                String sendingTo = Utils.sendDateFormat(toDate);

                                // When no typed role name matched, mRolesIds is sent instead: the
                                // ids of the roles the last details load read, as "3,7", so the
                                // member keeps those roles.
                                if (resultString.isEmpty()){
                                        resultString = mRolesIds;
                                }
                                // The bean's tab id selects which house.member record the write
                                // updates.
                                updateMemberMinistry(memberMinistryHouseId, resultString, sendingFrom, sendingTo, mSubDataMemberMinistry.getTabId(), dialogDetails);

                        });
                dialogDetails.findViewById(R.id.btn_no).setOnClickListener(view -> {
                        // Cancelling only closes the dialog. A house id picked in it stays in
                        // memberMinistryHouseId and is what the next save sends unless another
                        // pick replaces it.
                        dialogDetails.dismiss();
                });
        }

        /**
         * `which` indexes mSubEditMemberMinistryList, so names must list the houses in that
         * same order, as arrayHouseNames does.
         */
        private void getMemberMinistryHouse(EditText editText, String[] names, String title, EditText remainingEtd) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                editText.setText(names[which]);
                                // The picked name and its id come from the same index, so names
                                // must list the houses in mSubEditMemberMinistryList order.
                                memberMinistryHouseId = mSubEditMemberMinistryList.get(which).getId();
                        }
                });
                builder.create();
                builder.show();
        }

        /**
         * Each pick is appended to mMinistryRoles, which is never cleared, so picks pile up across
         * calls and the same name can appear twice. memberMinistryRolesId keeps only the latest
         * pick. `which` must index mSubEditMemberMinistryRolesList in the same order as
         * names.
         */
        private void getMemberMinistryRolesArray(EditText editText, String[] names, String title) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                mMinistryRoles.add(names[which]);
                                String s = mMinistryRoles.toString();
                                // Uses the same bracket-stripping as the save button, so picks
                                // "Choir" and "Youth" show as "Choir,Youth". The save split then
                                // matches that text exactly.
                                String resultString = (s.substring(1, s.length() - 1).replace(", ", ","));
                                editText.setText(resultString);
                                memberMinistryRolesId = mSubEditMemberMinistryRolesList.get(which).getId();
                        }
                });
                builder.create();
                builder.show();
        }

        /**
         * Sends a PUT that writes house, dates and role ids to one house.member record. The values
         * are joined into the URL as they are: tab 12, house 5 and roles "3,7" give ids=[12] and
         * values with 'house_id':'5' and 'role_ids': [3,7].
         */
        private void updateMemberMinistry(int houseId, String roleIds, String dateFrom, String dateTo, int mTabId, AlertDialog dialogDetails) {
                String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/house.member?ids=[" + mTabId + "]&values={'house_id':'" + houseId + "','date_from':'" + dateFrom + "','date_to':'" + dateTo + "','role_ids': [" + roleIds + "]}";
                // Uses the dialog's own progress bar, not the window progress view the loading
                // requests use.
                dialogDetails.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
                StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                        new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                        try {
                                                // getString throws when status or message is
                                                // missing. The catch then hides the bar and leaves
                                                // the dialog open.
                                                JSONObject obj = new JSONObject(String.valueOf(response));
                                                String status = obj.getString("status");
                                                String message = obj.getString("message");
                                                if (status.equals("success")) {
                                                        Toast.makeText(mContext, ApplicationSettings.read("userName", "") + " Member Ministry Updated Successfully...", Toast.LENGTH_SHORT).show();
                                                        dialogDetails.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                                                        // Reloading after a successful write refreshes the
                                                        // header, the list and mRolesIds from the saved
                                                        // record before the dialog closes.
                                                        getMemberMinistryDetails(memberId);
                                                        dialogDetails.dismiss();
                                                } else {
                                                        // A non-success status keeps the dialog open with
                                                        // its entries, so the user can tap save again.
                                                        dialogDetails.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                                                        Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                                                }
                                        } catch (JSONException e) {
                                                e.printStackTrace();
                                                dialogDetails.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                                        }
                                }
                        },
                        new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                        // Network and HTTP errors also keep the dialog open, with
                                        // a generic toast and a log line under "DATA".
                                        dialogDetails.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                                        Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                                        Log.d("DATA", "onErrorResponse: " + error);
                                }
                        }) {
                        @Override
                        public Map<String, String> getHeaders() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                                return params;
                        }
                };
                // No retry policy is set on this request, so Volley's default timeout and retries
                // apply.
                WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);
        }

        /**
         * Shows the houses in a cancelable dialog with a search box. The adapter gets this
         * fragment as listener, so a tapped house reaches onClickFormation.
         */
        private void loadDropDownsHouseDialog(List<MemberEditCommonBean> mEditCommonBean) {
                //creating a layout inflater object to inflate the view
                final LayoutInflater li = getLayoutInflater();
                final View v = li.inflate(R.layout.member_edit_dialog_search, null);
                //initializing the views
                mRecyclerDropDownDialog = v.findViewById(R.id.lst_message_group);
                EditText etSearch = v.findViewById(R.id.search);
                etSearch.setHint("Search Houses...");
                    // A new adapter is built over the given list for each dialog, so filtering
                    // always starts from the full house list.
                    mMemberEditAdapter = new MinistrySearchHouseAdapter(mEditCommonBean, mContext, this);
                mRecyclerDropDownDialog.setItemAnimator(new DefaultItemAnimator());
                mRecyclerDropDownDialog.setAdapter(mMemberEditAdapter);
                etSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (mMemberEditAdapter != null) {
                                        // Each keystroke filters the adapter with the box's full
                                        // current text.
                                        mMemberEditAdapter.getFilter().filter(s);
                                        mMemberEditAdapter.notifyDataSetChanged();
                                }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setView(v);
                builder.setCancelable(true);
                // Kept in the field so onClickFormation can dismiss this picker once a house is
                // chosen.
                dialog = builder.create();
                dialog.show();
        }

        @Override
        public void onClickFormation(MemberEditCommonBean formationBean, int position) {
                edtMinistryHouse.setText(formationBean.getName());
                memberMinistryHouseId = formationBean.getId();
                dialog.dismiss();
        }

        @Override
        public void onClickMemberMinistry(int position, MemberMinistryBean bean, TextView menuView) {
                // Forwards a row's menu tap to the popup, with the row's bean and the view to
                // anchor it on.
                showPopupForEditDelete(bean, menuView);
        }

        private void showPopupForEditDelete(MemberMinistryBean bean, TextView menuView) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
                // The popup is anchored on the tapped row's menu view and uses the app's popup
                // overlay theme.
                PopupMenu popup = new PopupMenu(ctw, menuView);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.profile_edit_delete_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                                if (item.getTitle().equals("Edit")) {
                                }
                                // Returning true marks every menu item click as handled, whichever
                                // item was tapped.
                                return true;
                        }
                });
                popup.show();
        }
}
