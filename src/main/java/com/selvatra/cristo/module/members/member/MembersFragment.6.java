package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;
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
 * It is used to list Members list based on Institution or Community
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick , MembersDetailsEditOnClick{

    private Activity mActivity;
    private Context mContext;
    private ExpandableListView mExpandableListView;
    private MemberListExpandableAdapter mMemberListAdapter;
    private NestedScrollView mNestedView;
    private TextView mNoData;
    private RecyclerView mOtherMembersListRecyclerView;
    private EditText mSearchView;
    private ArrayList<CommunityMemberModel> memberChildList;
    private ArrayList<MemberParentBean> memberParentList;
    private RecyclerView viewEducation;
    private RecyclerView viewFormation;
    private RecyclerView viewHolyOrder;
    private RecyclerView viewProfession;
    /**
     * Keyed by member name. Replaced as a whole on every list response, never merged.
     */
    private HashMap<String, List<CommunityMemberModel>> expandableListDetail = new HashMap<>();
    /**
     * An empty key means the house member list is loaded.
     */
    private String userKey = "";
    /**
     * This value is read when each list response arrives and becomes the id of every parent row
     * built from it.
     */
    int id = 0;

    private void getOwnCommunityMemberList() {
        Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), true);
        mExpandableListView.setVisibility(View.VISIBLE);
        mNestedView.setVisibility(View.GONE);
        String URL = "";
        // Only the exact key "institution_id" (case ignored) selects the institution endpoint. Any
        // other value, including the default empty userKey, lists the members of the user's house.
        // Both stored ids default to 0 when unset.
        if (userKey.equalsIgnoreCase("institution_id")){
            URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                    + "call/res.member/api_get_institution_members?args=[" + ApplicationSettings.read("user_inst_id", 0) + "]";
        } else {
            URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                    + "call/res.member/api_get_house_members?args=[" + ApplicationSettings.read("user_comu_id", 0) + "]";
        }

        mNoData.setVisibility(View.GONE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Fresh collections for each response keep rows from an earlier load from
                        // mixing into this one.
                        memberChildList = new ArrayList<>();
                        memberParentList = new ArrayList<>();
                        expandableListDetail = new HashMap<>();
                        // Only a "success" status is handled. Any other status leaves the current
                        // views and the progress indicator as they are.
                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);

                                        // getString throws when a key is missing. The outer catch
                                        // then turns the whole response into the no-data view, so
                                        // one incomplete record hides every member.
                                        String name = obj.getString("name");
                                        String mobile = obj.getString("mobile");
                                        String dateFrom = obj.getString("date_from");
                                        String dateTo = obj.getString("date_to");
                                        String role = obj.getString("role");
                                        String nameImage = obj.getString("image_1920");
                                        String email = obj.getString("email");
                                        String house = obj.getString("house");
                                        String dob = obj.getString("dob");

                                        String username = Utils.isData(name);
                                        String mobileNo = Utils.isData(mobile);
                                        String from = Utils.isData(dateFrom);
                                        String to = Utils.isData(dateTo);

                                        String house1 = Utils.isData(email);
                                        String house2 = Utils.isData(house);
                                        String date = Utils.isData(dob);

                                        // Argument order matters: house goes before email. The
                                        // image and role values are passed as received, without
                                        // Utils.isData.
                                        CommunityMemberModel model = new CommunityMemberModel(username, nameImage, house2, house1,mobileNo,
                                                from,to,role,date);
                                        memberChildList.add(model);

                                        // Every parent row takes the current value of the field
                                        // id, not an id from the response, so rows built in one
                                        // pass share the same id.
                                        MemberParentBean el = new MemberParentBean(id, username, nameImage);
                                        memberParentList.add(el);
                                        // Each parent name maps to a list holding exactly one
                                        // member model, so every group expands to that member's
                                        // own details. The map is keyed by name, so two members
                                        // with the same name keep two parent rows but share one
                                        // map entry, and the later record wins.
                                        expandableListDetail.put(el.getName(), memberChildList);
                                        // A new list is needed after every put because the map
                                        // keeps a reference to the list just stored. Reusing it
                                        // would pile every member into each group.
                                        memberChildList = new ArrayList<>();
                                    }
                                    mSearchView.setVisibility(View.VISIBLE);
                                    // The adapter receives the parent list and the name-keyed map
                                    // together. Each parent's name must match a key in the map for
                                    // its group to have children.
                                    mMemberListAdapter = new MemberListExpandableAdapter(mContext, memberParentList, expandableListDetail, "Other_Members");
                                    mExpandableListView.setAdapter(mMemberListAdapter);

                                    mNoData.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                    mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                    Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                                } else {

                                    // With an empty data array the list is hidden and the no-data
                                    // label is shown. The search field keeps whatever visibility
                                    // it had before.
                                    mNoData.setVisibility(View.VISIBLE);
                                    mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.GONE);
                                }

                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {

                                e.printStackTrace();
                                // A parse failure shows the no-data label even if earlier records
                                // in the array were read, because nothing is handed to the
                                // adapter.
                                mNoData.setVisibility(View.VISIBLE);
                                mExpandableListView.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the progress indicator is hidden and the no-data view
                // replaces the list, so the screen does not stay in a loading state.
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                mNoData.setVisibility(View.VISIBLE);
                mExpandableListView.setVisibility(View.GONE);
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The token is read each time headers are built, so a token saved after the
                // request was created is still used. If none is stored, the header is just "Bearer
                // ".
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // 300000 ms gives each attempt of this list request up to five minutes, far longer than
        // the 5000 ms used by the detail requests.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Rebuilt on every education response. It holds only the rows of the most recent member
     * requested.
     */
    private ArrayList<FiveSetBean> mSubDataEducationList;

    /**
     * It is used to get Education details and based on Member id
     * @param id - Member Id
     */
    private void getEducationDetails(int id) {

        // Each step shows the progress indicator at its start and hides it again when its own
        // response or error arrives. With chained steps, the indicator appears once per request.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The member id goes straight into the server-side domain filter. Rows come back sorted by
        // year of passing, ascending, and the list keeps that order.
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "search_read/res.member.education?domain=[('member_id','='," + id + ")]" +
                "&fields=['study_level_id','program_id','institution','year_of_passing','state','mode','result','attachment']" +
                "&order=year_of_passing asc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The education list is cleared before the status check, so an
                        // unsuccessful response leaves it empty.
                        mSubDataEducationList = new ArrayList<>();
                        if (response.optString("status").equals("success")) {

                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        // The id arrives as text and is converted with
                                        // Integer.parseInt before being stored on the row.
                                        int slId = Integer.parseInt(obj.getString("id"));
                                        int level_id = 0;
                                        String level_name = "";
                                        int program_id = 0;
                                        String program_name = "";
                                        try {
                                            // Relation fields arrive as a two-element array
                                            // holding the id, then the display name. Any other
                                            // shape, such as a non-array value, lands in the
                                            // catch, so the id stays 0 and the name stays empty.
                                            JSONArray s_id = obj.getJSONArray("study_level_id");
                                            if (s_id != null) {
                                                level_id = s_id.getInt(0);
                                                level_name = s_id.getString(1);
                                            }
                                        } catch (Exception e) {
                                            level_name = "";
                                        }
                                        try {
                                            // Same two-element id and name layout as the study
                                            // level. A missing or non-array program leaves
                                            // program_id 0 and an empty name.
                                            JSONArray s_id = obj.getJSONArray("program_id");
                                            if (s_id != null) {
                                                program_id = s_id.getInt(0);
                                                program_name = s_id.getString(1);
                                            }
                                        } catch (Exception e) {
                                            program_name = "";
                                        }

                                        String institution = obj.getString("institution");
                                        String yearOfPassing = obj.getString("year_of_passing");
                                        String status = obj.getString("state");

                                        // Only "open" and "done" are renamed. Any other state text
                                        // reaches Utils.isData unchanged.
                                        if (status.equalsIgnoreCase("open")) {
                                            status = "Active";
                                        } else if (status.equalsIgnoreCase("done")) {
                                            status = "Completed";
                                        }
                                        String year_of_passing = Utils.isData(yearOfPassing);
                                        String institution_name = Utils.isData(institution);
                                        String status_name = Utils.isData(status);

                                        // The bean takes the row labels first, then the two
                                        // relation ids, the display values, a section tag and the
                                        // record id. The sixth label and value stay empty because
                                        // education shows five fields.
                                        FiveSetBean el = new FiveSetBean("Study Level", "Program", "Institution",
                                                "Year Of Passing",
                                                "Status", "", level_id, program_id, level_name,
                                                program_name, institution_name,year_of_passing,status_name,"","Education", slId);
                                        mSubDataEducationList.add(el);
                                    }
                                    // The education view is hidden once rows are parsed. The
                                    // parsed list stays in the field for later use.
                                    viewEducation.setVisibility(View.GONE);

                                    LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                                    // Education is followed by the family-info step whether the
                                    // data is full, empty, unparseable or the request fails. One
                                    // failing step therefore never stops the ones after it.
                                    getFamilyInfoDetails(id);

                                } else{
                                    getFamilyInfoDetails(id);
                                }

                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getFamilyInfoDetails(id);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();

                // The chain continues on a network error too, after the toast, so the next section
                // still loads.
                getFamilyInfoDetails(id);

                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Rebuilt on every profession response. Earlier members' rows do not remain.
     */
    private ArrayList<FiveSetBean> mSubDataProfessionList;

    /**
     * It is used to view list of Profession details based on Member id
     * @param id - Member Id
     */
    private void getProfessionDetails(int id) {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "search_read/res.profession?domain=[('member_id','='," + id + ")]" +
                "&fields=['profession_date','place','type','years','state']" +
                "&order=profession_date asc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        mSubDataProfessionList = new ArrayList<>();
                        // The profession list is replaced before the status check, so a failed
                        // status still leaves an empty list in place of the earlier one.
                        if (response.optString("status").equals("success")) {

                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        // This record id shadows the member id only inside the
                                        // loop body. The call after the loop is outside that scope
                                        // and passes the member id on to the holy-order step.
                                        int id = obj.getInt("id");
                                        String profession_date = obj.getString("profession_date");
                                        String place = obj.getString("place");
                                        String type = obj.getString("type");
                                        String years = obj.getString("years");
                                        String state = obj.getString("state");

                                        // The date is formatted before Utils.isData, so the
                                        // empty-value handling sees the formatted text, not the
                                        // raw server value.
                                        profession_date = Utils.dateFormat(profession_date);

                                        if (state.equalsIgnoreCase("open")) {
                                            state = "Active";
                                        } else if (state.equalsIgnoreCase("done")) {
                                            state = "Completed";
                                        }

                                        String professionDate = Utils.isData(profession_date);
                                        String PLACE = Utils.isData(place);
                                        String type1 = Utils.isData(type);
                                        String year = Utils.isData(years);
                                        String status = Utils.isData(state);

                                        // Profession has no relation fields, so both relation ids
                                        // are passed as 0. The record id still identifies the row
                                        // for later edits.
                                        FiveSetBean el = new FiveSetBean("Type", "Date", "Place",
                                                "Year",
                                                "Status", "", 0, 0, type1, professionDate,
                                                PLACE, year,status,"","Profession", id);
                                        mSubDataProfessionList.add(el);
                                    }

                                    LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    viewProfession.setVisibility(View.GONE);
                                    // Formation leads to profession, profession leads to holy
                                    // order, and holy order leads to member history. Each step
                                    // starts the next one only after its own response or error, so
                                    // the requests run one at a time.
                                    getHolyOrderDetails(id);
                                } else{
                                    getHolyOrderDetails(id);
                                }

                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getHolyOrderDetails(id);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);

                getHolyOrderDetails(id);

            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Rebuilt on every formation response. Empty until the first successful response arrives.
     */
    private ArrayList<FiveSetBean> mSubDataFormationList;

    /**
     * It is used to get Formation details and based on Member id
     * @param id - Member Id
     */
    private void getFormationDetails(int id) {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "search_read/res.formation?domain=[('member_id','='," + id + ")]" +
                "&fields=['formation_stage_id','house_id','start_year','end_year','study_info','state']" +
                "&order=start_year asc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The formation list is cleared before the status check, so an
                        // unsuccessful response leaves it empty.
                        mSubDataFormationList = new ArrayList<>();
                        if (response.optString("status").equals("success")) {

                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        int slId = Integer.parseInt(obj.getString("id"));
                                        int stage_id = 0;
                                        String stage_name = "";
                                        int house_id = 0;
                                        String house_name = "";
                                        try {
                                            JSONArray s_id = obj.getJSONArray("formation_stage_id");
                                            if (s_id != null) {
                                                stage_id = s_id.getInt(0);
                                                stage_name = s_id.getString(1);
                                            }
                                        } catch (Exception e) {
                                            stage_name = "";
                                        }
                                        String start_year = obj.getString("start_year");
                                        String end_year = obj.getString("end_year");
                                        String study_info = obj.getString("study_info");
                                        // Empty study info is shown as "-----" rather than left
                                        // blank.
                                        if (study_info.equalsIgnoreCase("")) {
                                            study_info = "-----";
                                        }
                                        String state = obj.getString("state");
                                        if (state.equalsIgnoreCase("open")) {
                                            state = "Active";
                                        } else if (state.equalsIgnoreCase("done")) {
                                            state = "Completed";
                                        }
                                        // This check runs after the open/done renaming, so only a
                                        // state that was empty from the start becomes "-----".
                                        if (state.equalsIgnoreCase("")) {
                                            state = "-----";
                                        }

                                        try {
                                            JSONArray s_id = obj.getJSONArray("house_id");
                                            if (s_id != null) {
                                                house_id = s_id.getInt(0);
                                                house_name = s_id.getString(1);
                                            }
                                        } catch (Exception e) {
                                            house_name = "";
                                        }

                                        // Formation is the only section that fills all six label
                                        // and value slots. Stage and house ids are kept alongside
                                        // their names.
                                        FiveSetBean el = new FiveSetBean("Stage", "House Name", "Start Year", "End Year",
                                                "Any Study Done", "Status", stage_id, house_id, stage_name,
                                                house_name, start_year, end_year, study_info, state, "Formation", slId);
                                        mSubDataFormationList.add(el);
                                    }

                                    LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    viewFormation.setVisibility(View.GONE);
                                    // Profession details load next, in every outcome of this
                                    // response.
                                    getProfessionDetails(id);
                                } else{
                                    getProfessionDetails(id);
                                }

                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getProfessionDetails(id);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();

                getProfessionDetails(id);

                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        Utils.retryPolicy(jsonObjectRequest);

    }


    /**
     * Rebuilt on every holy-order response. It holds only the most recent member's rows.
     */
    private ArrayList<FiveSetBean> mSubDataHolyOrderList;

    /**
     * It is used to get Holy order details and based on Member id
     * @param id - Member Id
     */
    private void getHolyOrderDetails(int id) {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "search_read/res.holyorder?domain=[('member_id','='," + id + ")]" +
                "&fields=['date','place','order','minister','state']" +
                "&order=date asc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Holy-order rows are replaced the same way before the status is checked.
                        mSubDataHolyOrderList = new ArrayList<>();
                        if (response.optString("status").equals("success")) {

                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        // The holy-order record id is read as an int, unlike
                                        // education and formation, which parse a string id.
                                        int holyId = obj.getInt("id");
                                        String date = obj.getString("date");
                                        String place = obj.getString("place");
                                        String order = obj.getString("order");
                                        String minister = obj.getString("minister");
                                        String state = obj.getString("state");

                                        // The date is formatted first so the displayed value and
                                        // the empty-value handling both work on the formatted
                                        // text.
                                        date = Utils.dateFormat(date);

                                        if (state.equalsIgnoreCase("open")) {
                                            state = "Active";
                                        } else if (state.equalsIgnoreCase("done")) {
                                            state = "Completed";
                                        }

                                        String minister1 = Utils.isData(minister);
                                        String place1 = Utils.isData(place);
                                        String order1 = Utils.isData(order);
                                        String date1 = Utils.isData(date);
                                        String state1 = Utils.isData(state);


                                        // Holy order has no relation fields, so both relation ids
                                        // are 0. The minister value goes in the fourth value slot.
                                        FiveSetBean el = new FiveSetBean("Order", "Date", "Place",
                                                "Minister",
                                                "Status", "", 0, 0, order1,
                                                date1, place1, minister1,state1,"","Holy Order", holyId);
                                        mSubDataHolyOrderList.add(el);
                                    }
                                    LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    viewHolyOrder.setVisibility(View.GONE);
                                    // Member history is the step that follows holy order, reached
                                    // on every outcome, including the error path below.
                                    getMemberHistoryDetails(id);

                                } else{
                                    getMemberHistoryDetails(id);
                                }


                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {

                                e.printStackTrace();
                                getMemberHistoryDetails(id);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);

                getMemberHistoryDetails(id);

            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

}
