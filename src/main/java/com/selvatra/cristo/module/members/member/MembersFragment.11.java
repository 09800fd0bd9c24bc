package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberExpandableListAdapter;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListAdapter;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListBean;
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
 * Shows the province's members either as a flat searchable list or grouped by category, and loads
 * the formation stage and community lists used for editing.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    private ProvinceMemberListAdapter mOtherMemberListAdapter;
    private RecyclerView mOtherMembersListRecyclerView;
    private ArrayList<ProvinceMemberListBean> mOtherMemberRecyclerList;
    private EditText mSearchView;
    private ExpandableListView mExpandableMemberList;
    private ProvinceMemberExpandableListAdapter adapter;
    private NestedScrollView mNestedView;
    private TextView mNoData;
    private TextView mTextViewTitle;
    private ArrayList<EditStudyLevelBean> mSubEditFormationList;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryList;
    private List<MemberListParent> mMemberListGroup = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;
    private String userKey = "";
    String[] finalStudyArray;
    Fragment fragment;
    int id = 0;
    String[] arrayStudyLevel = new String[]{};
    String[] arrayProgram = new String[]{};
    /**
     * Stays 0 until a name match in callFormationStage sets it; a later lookup that finds no match
     * keeps the earlier id.
     */
    int formationStageId = 0;
    /**
     * Stays 0 until a name match in callMemberMinistryHouse sets it, or until the user picks an
     * entry in the ministry house dialog.
     */
    int memberMisistryHouseId = 0;


    /**
     * Shows a single-choice dialog of names; picking one writes the name into mEdtTimings and
     * stores the matching community id.
     */
    private void getMemberMinistryHouse(EditText mEdtTimings, String[] Intentions, String s, EditText text1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(s)
                .setItems(Intentions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEdtTimings.setText(Intentions[which]);
                        // Intentions must list names in the same order as
                        // mSubEditMemberMinistryList, because the tapped index picks both the
                        // shown text and the stored id.
                        memberMisistryHouseId = mSubEditMemberMinistryList.get(which).getId();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Loads the formation stages, records the id whose name matches bean's first value, then
     * continues with getFormationHouse.
     */
    private void callFormationStage(FiveSetBean bean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String getBookingManagerEnquiryUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.formation.stage?fields=['name']";
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest
                (Request.Method.GET, getBookingManagerEnquiryUrl, null, new Response.Listener<JSONObject>() {


                    @Override
                    public void onResponse(JSONObject response) {
                        mSubEditFormationList = new ArrayList<>();

                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray json = response.getJSONArray("data");
                                if (json.length() > 0) {

                                    for (int i = 0; i < json.length(); i++) {
                                        JSONObject object = json.getJSONObject(i);

                                        // getInt throws JSONException if an entry lacks "id", even
                                        // though the URL asks only for 'name', so one bad entry
                                        // drops the rest of the list into the catch below.
                                        int id = object.getInt("id");
                                        String name = object.getString("name");
                                        EditStudyLevelBean note = new EditStudyLevelBean(id, name);

                                        mSubEditFormationList.add(note);
                                    }
                                    if (mSubEditFormationList != null) {
                                        for (int i = 0; i < mSubEditFormationList.size(); i++) {
                                            // Only an exact, case-sensitive name match sets
                                            // formationStageId; if several entries match, the last
                                            // one wins, and with no match the previous value is
                                            // kept.
                                            if (mSubEditFormationList.get(i).getName().equals(bean.getValue1())) formationStageId = mSubEditFormationList.get(i).getId();

                                            // arrayStudyLevel holds the names in list order, so an
                                            // index into it also points at the matching bean and
                                            // its id.
                                            arrayStudyLevel = new String[mSubEditFormationList.size()];
                                            for (int j = 0; j < mSubEditFormationList.size(); j++) {
                                                arrayStudyLevel[j] = mSubEditFormationList.get(j).getName();
                                            }
                                        }
                                    }
                                    if (bean != null) {
                                        finalStudyArray = arrayProgram;
                                        getFormationHouse(bean);
                                    }

                                    // The title is shown only when at least one stage arrives.
                                    mTextViewTitle.setVisibility(View.VISIBLE);
                                }

                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // This second hide also runs after a JSONException, so the progress
                            // view is cleared when parsing fails.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }

                    }
                }, error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!",
                            Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
                    /**
                     * Passing some request headers
                     * */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // Every request sends the stored token as a Bearer Authorization header,
                        // read again each time the headers are built.
                        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                        return headers;
                    }
                };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjRequest);
        // Volley's policy here gives a 5000 ms first timeout, one retry and a backoff multiplier
        // of 1, so the retry waits 5000 + 5000 = 10000 ms, and the error listener fires after
        // about 15 s at worst.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1
        ));


    }

    /**
     * Loads the communities, records the id whose name matches bean's first value, then continues
     * with getMemberMinistryRoles.
     */
    private void callMemberMinistryHouse(FiveSetBean bean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String getBookingManagerEnquiryUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']";
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest
                (Request.Method.GET, getBookingManagerEnquiryUrl, null, new Response.Listener<JSONObject>() {


                    @Override
                    public void onResponse(JSONObject response) {
                        mSubEditMemberMinistryList = new ArrayList<>();

                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray json = response.getJSONArray("data");
                                if (json.length() > 0) {
                                    for (int i = 0; i < json.length(); i++) {
                                        JSONObject object = json.getJSONObject(i);

                                        int id = object.getInt("id");
                                        String name = object.getString("name");
                                        EditStudyLevelBean note = new EditStudyLevelBean(id, name);

                                        mSubEditMemberMinistryList.add(note);
                                    }
                                    if (mSubEditMemberMinistryList != null) {
                                        for (int i = 0; i < mSubEditMemberMinistryList.size(); i++) {
                                            // Only an exact, case-sensitive name match sets
                                            // memberMisistryHouseId; if several entries match, the
                                            // last one wins, and with no match the previous value
                                            // is kept.
                                            if (mSubEditMemberMinistryList.get(i).getName().equals(bean.getValue1())) memberMisistryHouseId = mSubEditMemberMinistryList.get(i).getId();

                                            arrayStudyLevel = new String[mSubEditMemberMinistryList.size()];
                                            for (int j = 0; j < mSubEditMemberMinistryList.size(); j++) {
                                                arrayStudyLevel[j] = mSubEditMemberMinistryList.get(j).getName();
                                            }
                                        }
                                    }
                                    if (bean != null) {
                                        finalStudyArray = arrayProgram;
                                        getMemberMinistryRoles(bean);
                                    }
                                    // The title is shown only when at least one community arrives.
                                    mTextViewTitle.setVisibility(View.VISIBLE);
                                }

                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // This second hide also runs after a JSONException, so the progress
                            // view is cleared when parsing fails.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }

                    }
                }, error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!",
                            Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
                    /**
                     * Passing some request headers
                     * */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                        return headers;
                    }
                };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjRequest);
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1
        ));
    }

    /**
     * Fetches the flat member name list for the user's province and shows it, or the no-data text.
     */
    private void getOtherMembersNameList() {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);


        // The province id is put into the args array, e.g. a stored id of 7 gives
        // "...api_get_member_name_list?args=[7]"; without a stored id it reads 0.
        String getOtherMembersUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.province/api_get_member_name_list?args=[" +
                ApplicationSettings.read("user_prov_id", 0) + "]";

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest
                (Request.Method.GET, getOtherMembersUrl, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // A new list is built on each response; the adapter built earlier keeps
                        // the list it was given.
                        mOtherMemberRecyclerList = new ArrayList<>();

                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray json = response.getJSONArray("data");
                                // With an empty "data" array neither visibility branch runs, so
                                // the list, search box and no-data views keep their previous
                                // state.
                                if (json.length() > 0) {
                                    for (int i = 0; i < json.length(); i++) {
                                        JSONObject object = json.getJSONObject(i);

                                        int id = object.getInt("id");
                                        String memberName = Utils.isData(object.getString("member_name"));
                                        ProvinceMemberListBean note = new ProvinceMemberListBean(id, memberName);

                                        mOtherMemberRecyclerList.add(note);
                                    }
                                    // A non-empty result shows the list and search box and hides
                                    // the no-data text; the else branch does the reverse.
                                    if (mOtherMemberRecyclerList.size() > 0) {
                                        mOtherMembersListRecyclerView.setVisibility(View.VISIBLE);
                                        mSearchView.setVisibility(View.VISIBLE);

                                        mNoData.setVisibility(View.GONE);
                                        loadOtherMembersRecycler(mOtherMembersListRecyclerView, mOtherMemberRecyclerList);
                                    } else {
                                        mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                        mSearchView.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                // Parse failure only clears the progress view; the list and
                                // no-data views keep their previous state.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                e.printStackTrace();
                            }
                        }

                    }
                }, error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(getContext(), "Server error please try again...!",
                            Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
                    /**
                     * Passing some request headers
                     * */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                        return headers;
                    }
                };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjRequest);
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1
        ));
    }

    /**
     * Fetches members grouped by category and shows them in the expandable list.
     */
    private void getOtherMembersNameListFiltered() {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The group list is replaced before the request is sent, so after a failed request it
        // stays empty rather than keeping old groups.
        mMemberListGroup = new ArrayList<>();

        String getOtherMembersUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_members_category_wise";

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest
                (Request.Method.GET, getOtherMembersUrl, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray json = response.getJSONArray("data");
                                if (json.length() > 0) {
                                    for (int i = 0; i < json.length(); i++) {
                                        JSONObject object = json.getJSONObject(i);
                                        // An entry with no keys is skipped; any other entry
                                        // missing "type", "values" or "count" throws and stops the
                                        // whole parse.
                                        if (object.length() > 0) {
                                            String type = object.getString("type");
                                            JSONArray values = object.getJSONArray("values");
                                            // The group total comes from the server's "count"
                                            // field, not from the length of "values", so the two
                                            // can differ.
                                            int totalValues = object.getInt("count");

                                            MemberListParent memberListParent = new MemberListParent(type, totalValues);
                                            List<MemberChildBean> memberChildBeans = new ArrayList<>();
                                            // A category whose "values" array is empty is never
                                            // added, so it does not appear as a group in the
                                            // expandable list.
                                            if (values.length() > 0) {
                                                for (int j = 0; j < values.length(); j++) {
                                                    JSONObject valuesObject = values.getJSONObject(j);

                                                    // Each child gets an empty first value; only the
                                                    // name and id come from the response.
                                                    MemberChildBean memberChildBean = new MemberChildBean("", valuesObject.getString("name"), valuesObject.getInt("id"));

                                                    memberChildBeans.add(memberChildBean);
                                                }
                                                memberListParent.setValues(memberChildBeans);

                                                mMemberListGroup.add(memberListParent);
                                            }
                                        }
                                    }
                                    if (mMemberListGroup.size() > 0) {
                                        mExpandableMemberList.setVisibility(View.VISIBLE);
                                        // The search box stays hidden for the grouped list,
                                        // because the search text is only applied to the flat
                                        // recycler list.
                                        mSearchView.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.GONE);
                                        showMemberValues(mMemberListGroup);
                                    } else {
                                        mExpandableMemberList.setVisibility(View.GONE);
                                        mNestedView.setVisibility(View.VISIBLE);
                                        mSearchView.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mExpandableMemberList.setVisibility(View.GONE);
                                    mNestedView.setVisibility(View.GONE);
                                    mSearchView.setVisibility(View.GONE);
                                    mNoData.setVisibility(View.VISIBLE);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                e.printStackTrace();
                                mNoData.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    private void showMemberValues(List<MemberListParent> mParentList) {
                        if (mParentList.size() > 0) {
                            // "rel_province_id" in any letter case selects the ProvinceUser mode;
                            // any other userKey, including the initial one, selects MemberUser.
                            if (userKey.equalsIgnoreCase("rel_province_id")) {
                                adapter = new ProvinceMemberExpandableListAdapter(mActivity, mParentList, "ProvinceUser");
                            } else {
                                adapter = new ProvinceMemberExpandableListAdapter(mActivity, mParentList, "MemberUser");
                            }
                            mExpandableMemberList.setAdapter(adapter);
                        }
                    }
                }, error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(getContext(), "Server error please try again...!",
                            Toast.LENGTH_SHORT).show();
                    mNoData.setVisibility(View.VISIBLE);
                    mNestedView.setVisibility(View.GONE);
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
                    /**
                     * Passing some request headers
                     * */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                        return headers;
                    }
                };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjRequest);
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1
        ));
    }


    /**
     * Sets up the recycler with a vertical layout and a new adapter each time it is called.
     */
    private void loadOtherMembersRecycler(RecyclerView recyclerView, ArrayList<ProvinceMemberListBean> otherMemberRecyclerList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The same userKey rule as the grouped list decides the adapter mode, so both lists act
        // the same for one user.
        if (userKey.equalsIgnoreCase("rel_province_id")) {
            mOtherMemberListAdapter = new ProvinceMemberListAdapter(mContext, otherMemberRecyclerList, "ProvinceUser");
        } else {
            mOtherMemberListAdapter = new ProvinceMemberListAdapter(mContext, otherMemberRecyclerList, "MemberUser");
        }
        recyclerView.setAdapter(mOtherMemberListAdapter);
        if (mOtherMemberListAdapter != null) {
            // The current search text is applied again, so a reloaded list still shows only the
            // entries matching what the user typed.
            String text = mSearchView.getText().toString().trim();
            mOtherMemberListAdapter.getFilter().filter(text);
            mOtherMemberListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMemberViewMoreClick(MemberBean memberBean, int id) {

    }


}
