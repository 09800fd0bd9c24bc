package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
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
import com.selvatra.cristo.module.members.member_details.RoleBean;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that loads a member's detail sections and opens edit dialogs for them. Every request
 * sends the stored token as a Bearer header, and its response handler only reads "data" when
 * "status" is exactly "success".
 */
public class MembersFragment extends Fragment implements  OnMemberViewDetailsClick,MembersDetailsEditOnClick {
    Fragment fragment;
    private RecyclerView viewFamilyInfo;
    private RecyclerView viewMemberMinistry;
    private RecyclerView viewMemberHistory;
    private ArrayList<FiveSetBean> mSubDataFamilyInfoList;
    private ArrayList<FiveSetBean> mSubDataMemberMinistryList;
    private ArrayList<FiveSetBean> mSubDataMemberHistoryList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationHouseList;
    private ArrayList<EditStudyLevelBean> mSubEditProgramList;
    private ArrayList<EditStudyLevelBean> mSubEditStudyLevelList;
    private Activity mActivity;
    private Context mContext;
    int tabEditPostition = 0;
    private ArrayList<RoleBean> mRoleBeanList;
    int id = 0;
    String[] arrayStudyLevel = {};
    String[] arrayProgram = {};
    int studyLevelId = 0;
    String[] finalProgramArray;
    String[] finalStudyArray;
    private TextView mTextViewTitle;



    /**
     * Loads the family rows for one member, then always moves on to getFormationDetails. That
     * hand-off happens for rows, no rows, a JSON error or a network error, but not when the status
     * is anything other than "success".
     */
    private void getFamilyInfoDetails(int member) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The member id goes into the domain filter as a bare number. Rows come back sorted by
        // relationship in ascending order.
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.religious.family?domain=[('member_id','='," + member + ")]&fields=['name','gender','relationship','contact_number','occupation','birth_date']&order=relationship asc";
        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            // A new list is built for each response, so calling this again replaces the family
            // rows instead of adding to them.
            mSubDataFamilyInfoList = new ArrayList<>();
            String mSuccess = response.optString("status");
            if (mSuccess.equals("success")) {
                try {
                    JSONArray array = response.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject mCategData = array.getJSONObject(i);

                            int id = Integer.parseInt(mCategData.getString("id"));
                            String mName = mCategData.getString("name");
                            String mGender = mCategData.getString("gender");
                            String relationship = mCategData.getString("relationship");
                            String contactNumber = mCategData.getString("contact_number");
                            String mChild = Utils.isData(mName);
                            String mInternationalCode = Utils.isData(mGender);
                            String mGender1 = Utils.getFirstUpperCase(mInternationalCode);
                            String mRelationship = Utils.isData(relationship);
                            String mMobile = Utils.isData(contactNumber);
                            // The first four strings are column labels and the next values fill
                            // them in order. "Family Info" is the tab type that onSubMenuClick
                            // sends to editMembersDetailsDialog, and the record id is kept for
                            // that edit.
                            FiveSetBean mResponseBean = new FiveSetBean("Name", "Gender", "Relationship", "Contact Number","","",0,0,mChild,mGender1,mRelationship,mMobile,"","","Family Info",id);
                            mSubDataFamilyInfoList.add(mResponseBean);
                        }
                        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        viewFamilyInfo.setVisibility(View.GONE);
                        getFormationDetails(member);
                    } else {
                        getFormationDetails(member);
                    }

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                } catch (JSONException e) {
                    e.printStackTrace();
                    getFormationDetails(member);
                }
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
            getFormationDetails(member);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley asks for headers when it sends the request, so the token is read at send
                // time and not when the request is built.
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        // Timeout is 5000 ms with one retry. With a backoff multiplier of 1.0 the retry's timeout
        // doubles to 10000 ms.
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }



    /**
     * Loads the single current ministry record for a member: house, dates and roles. Unlike the
     * other loaders, this one does not chain to another call.
     */
    private void getMemberMinistryDetails(int member) {
        // The role list is cleared when the request starts, so roles from an earlier member are
        // gone even if this request fails.
        mRoleBeanList = new ArrayList<>();
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_member_ministry?["+member+"]";

        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            String mSuccess = response.optString("status");
            if (mSuccess.equals("success")) {
                mSubDataMemberMinistryList = new ArrayList<>();
                try {
                    JSONObject mDataCheckLogin = response.getJSONObject("data");
                    int houseId = Integer.parseInt(mDataCheckLogin.getString("house_id"));
                    String dateFrom = mDataCheckLogin.getString("date_from");
                    String house_name = mDataCheckLogin.getString("house_name");
                    String dateTo = mDataCheckLogin.getString("date_to");
                    // The names here do not match the values: mTextHouseId holds date_from and
                    // mTextFrom holds date_to. The bean gets house name, from and to in that
                    // order.
                    String mTextHouseId = Utils.isData(dateFrom);
                    String mTextHouse = Utils.isData(house_name);
                    String mTextFrom = Utils.isData(dateTo);
                    String roleNames = "";
                    int roleId = 0;
                    try {
                        JSONArray mRoleId = mDataCheckLogin.getJSONArray("role_ids");
                        if (mRoleId != null) {
                            for (int j = 0; j < mRoleId.length(); j++) {
                                JSONObject mData1 = mRoleId.getJSONObject(j);
                                // After the loop, roleId holds the id of the last role listed, or
                                // 0 if there were none.
                                roleId = mData1.getInt("role_id");
                                String roleName = mData1.getString("role_name");
                                // Roles are joined with ", ". For example, "A" and "B" become "A,
                                // B, " and are then trimmed to "A, B".
                                roleNames = roleNames + roleName + ", ";
                                mRoleBeanList.add(new RoleBean(roleId,roleName));
                            }
                            // The length check leaves roleNames as "" when there were no roles, so
                            // substring never gets a negative end.
                            if (roleNames.length() > 2) {
                                roleNames = roleNames.substring(0, roleNames.length() - 2);
                            }
                        }

                    }catch (Exception e){
                        // role_ids is optional; keep whatever roles were read so far
                    }
                    // houseId is passed both in the numeric slot and as the record id. "Member
                    // Ministry" sends a click to callMemberMinistryHouse.
                    FiveSetBean mResponseBean = new FiveSetBean("House ID", "From", "To", "Role","","",houseId,roleId,mTextHouse,mTextHouseId,mTextFrom,roleNames,"","","Member Ministry",houseId);
                    mSubDataMemberMinistryList.add(mResponseBean);
                    LinearLayoutManager mLayoutManager4 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    viewMemberMinistry.setVisibility(View.GONE);
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }

        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }


    /**
     * Loads past ministry rows, then always moves on to getMemberMinistryDetails. As with family
     * info, that happens on rows, no rows, a JSON error or a network error, but not on a
     * non-success status.
     */
    private void getMemberHistoryDetails(int member) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_member_ministry_history?args=["+member+"]";

        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            String mSuccess = response.optString("status");
            if (mSuccess.equals("success")) {
                mSubDataMemberHistoryList = new ArrayList<>();
                try {
                    JSONArray mDataCheckLogin = response.getJSONArray("data");
                    if(mDataCheckLogin.length() > 0){
                        for (int i = 0; i < mDataCheckLogin.length(); i++) {
                            JSONObject mData = mDataCheckLogin.getJSONObject(i);
                            String dateFrom = mData.getString("date_from");
                            String dateTo = mData.getString("date_to");
                            String houseName = mData.getString("house_id");
                            String roles = mData.getString("role");
                            // "Member History" has no branch in onSubMenuClick, so clicking one of
                            // these rows does nothing.
                            FiveSetBean mResponseBean = new FiveSetBean("House Name", "From", "To", "Roles","Status","",0,0, houseName, dateFrom, dateTo, roles,"state","","Member History",id);
                            mSubDataMemberHistoryList.add(mResponseBean);
                        }
                        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        viewMemberHistory.setVisibility(View.GONE);
                        getMemberMinistryDetails(member);
                    } else {
                        getMemberMinistryDetails(member);
                    }

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getMemberMinistryDetails(member);
                }
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
            getMemberMinistryDetails(member);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        Utils.retryPolicy(mJsonRequest);
    }

    @Override
    public void onSubMenuClick(FiveSetBean fiveSetBean, int position, TextView mTextAdd) {
        // The clicked position is recorded before dispatch, so it is already set when a dialog or
        // request callback runs.
        tabEditPostition = position;
        if (fiveSetBean.getTabType().equalsIgnoreCase("Education")) {
            callStudyLevel(fiveSetBean);
        }else if (fiveSetBean.getTabType().equalsIgnoreCase("Profession")) {
            editMembersDetailsDialog(fiveSetBean);
        }else if (fiveSetBean.getTabType().equalsIgnoreCase("Formation")) {
            callFormationStage(fiveSetBean);
        }else if (fiveSetBean.getTabType().equalsIgnoreCase("Holy Order")) {
            editMembersDetailsDialog(fiveSetBean);
        }else if (fiveSetBean.getTabType().equalsIgnoreCase("Family Info")) {
            editMembersDetailsDialog(fiveSetBean);
        }else if (fiveSetBean.getTabType().equalsIgnoreCase("Member Ministry")) {
            callMemberMinistryHouse(fiveSetBean);
        }
    }

    /**
     * Fetches all study levels so the edit dialog can list them and pre-select the row's current
     * level.
     */
    private void callStudyLevel(FiveSetBean fiveSetBean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.study.level?fields=['name']";
        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            mSubEditStudyLevelList = new ArrayList<>();
            String mSuccess = response.optString("status");
            if (mSuccess.equals("success")) {
                try {
                    JSONArray array = response.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject mCategData = array.getJSONObject(i);
                            int id = mCategData.getInt("id");
                            String mName = mCategData.getString("name");
                            EditStudyLevelBean mStateBean = new EditStudyLevelBean(id, mName);
                            mSubEditStudyLevelList.add(mStateBean);
                        }
                       if (mSubEditStudyLevelList != null){
                           for (int i = 0 ; i <mSubEditStudyLevelList.size();i++) {
                               // TextUtils.equals accepts nulls. If no level matches value1,
                               // studyLevelId keeps its earlier value. If several levels share a
                               // name, the last one wins.
                               if (TextUtils.equals(mSubEditStudyLevelList.get(i).getName(), fiveSetBean.getValue1())) {
                                    studyLevelId = mSubEditStudyLevelList.get(i).getId();

                               }
                               arrayStudyLevel = new String[mSubEditStudyLevelList.size()];
                               for (int j = 0 ; j<mSubEditStudyLevelList.size();j++) {
                                   arrayStudyLevel[j] = mSubEditStudyLevelList.get(j).getName();
                               }
                           }
                       }
                        // The dialog opens only when at least one study level came back. With an
                        // empty list, the click ends with no dialog.
                        if (fiveSetBean != null){
                            finalStudyArray = arrayProgram;
                        editMembersDetailsDialog(fiveSetBean);}
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }

        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }

    /**
     * Fetches the programs that belong to one study level and shows them in the given EditText
     * under the "Programs" title.
     */
    private void getPrograms(int studyLevel,EditText layout) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The study level id goes into the domain filter as a bare number, so only programs with
        // that study_level_id are returned.
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.program?domain=[('study_level_id','='," +  studyLevel + ")]&fields=['name']";
        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            mSubEditProgramList = new ArrayList<>();
            String mSuccess = response.optString("status");
            if (mSuccess.equals("success")) {
                try {
                    JSONArray array = response.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject mCategData = array.getJSONObject(i);
                            int id = mCategData.getInt("id");
                            String mName = mCategData.getString("name");
                            EditStudyLevelBean mStateBean = new EditStudyLevelBean(id, mName);
                            mSubEditProgramList.add(mStateBean);
                        }
                        if (mSubEditProgramList != null){
                            for (int i = 0 ; i <mSubEditProgramList.size();i++) {
                                arrayProgram = new String[mSubEditProgramList.size()];
                                for (int j = 0 ; j<mSubEditProgramList.size();j++) {
                                    arrayProgram[j] = mSubEditProgramList.get(j).getName();
                                }
                            }
                        }
                            // Nothing is shown when no programs come back, and the earlier
                            // finalProgramArray is left as it was.
                            finalProgramArray = arrayProgram;
                            getProgramsArray(layout,finalProgramArray,"Programs");
                            mTextViewTitle.setVisibility(View.VISIBLE);

                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }

        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }

    /**
     * Fetches every community to offer as a formation house, then opens the edit dialog for the
     * clicked row.
     */
    private void getFormationHouse(FiveSetBean fiveSetBean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']";
        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            mSubEditFormationHouseList = new ArrayList<>();
            String mSuccess = response.optString("status");
            if (mSuccess.equals("success")) {
                try {
                    JSONArray array = response.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject mCategData = array.getJSONObject(i);
                            int id = mCategData.getInt("id");
                            String mName = mCategData.getString("name");
                            EditStudyLevelBean mStateBean = new EditStudyLevelBean(id, mName);
                            mSubEditFormationHouseList.add(mStateBean);
                        }
                        if (mSubEditFormationHouseList != null){
                            for (int i = 0 ; i <mSubEditFormationHouseList.size();i++) {
                                // House names go into the same arrayProgram and finalProgramArray
                                // fields that getPrograms fills, so whichever response arrives
                                // last decides their contents.
                                arrayProgram = new String[mSubEditFormationHouseList.size()];
                                for (int j = 0 ; j<mSubEditFormationHouseList.size();j++) {
                                    arrayProgram[j] = mSubEditFormationHouseList.get(j).getName();
                                }
                            }
                            finalProgramArray = arrayProgram;
                            // The dialog opens only when at least one community came back.
                            editMembersDetailsDialog(fiveSetBean);
                            mTextViewTitle.setVisibility(View.VISIBLE);
                        }
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }

        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }


}
