package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows members that match the userKey/userId filter. With "rel_province_id" or "community_id"
 * they appear in an expandable list. With any other key, the member card is filled from each row,
 * and education details are then loaded for the last member.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    private Context mContext;
    private Activity mActivity;

    private LinearLayout memberMainDetails;
    private TextView mNoData;
    private TextView txtName, txtPhone, txtEmail, txtDob, txtAddress, txtHouseCommunity, txtRoles;
    private CircleImageView userImage;
    private ExpandableListView mExpandableListView, mExpandableMemberList;
    /**
     * Maps each parent's display name to its child rows, and is passed to OwnMemberAdapter.
     */
    private HashMap<String, List<MemberBean>> OwnExpandableListDetail = new HashMap<>();
    private ArrayList<MemberParentBean> memberParentList;
    private OwnMemberAdapter ownMemberAdapter;
    private ArrayList<MemberBean> OwnMemberChildList;
    private MemberBean childBean;
    private NestedScrollView mNestedView;
    /**
     * userId is the filter value and userKey is the member field it is matched against. userKey
     * also selects the display mode.
     */
    private int userId = 0;
    private String userKey = "";
    int id = 0;
    Fragment fragment;

    private boolean finalStatus = false;
    private ProgressBar mLoadMoreProgressBar;
    private LinearLayout mLoadMoreLinear;
    private TextView mLoadMore;
    private EditText mSearchView;

    /**
     * mListSize is the number of parents loaded so far in province mode, and is used as the scroll
     * target.
     */
    private int mListSize = 0;
    /**
     * isLoadMoreClicked selects the inline progress bar over the full-screen one.
     */
    private boolean isLoadMoreClicked = false;

    private String memberImageUrl = "", memberName = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Loads one page of at most 30 members matching userKey = userId. The offset is the count of
     * rows to skip, so offset 30 fetches rows 31 to 60. Results are appended to memberParentList
     * and OwnExpandableListDetail, which therefore grow across pages.
     */
    private void getProvinceMemberList(int offset) {
        // One package hides mExpandableMemberList, and all others hide mExpandableListView, before
        // loading starts.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
            mExpandableMemberList.setVisibility(View.GONE);
        } else {
            mExpandableListView.setVisibility(View.GONE);
        }

        // A first load blocks the window with the full-screen progress view. A load-more shows
        // only the small bar under the list.
        if (!isLoadMoreClicked) {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
            // The list stays hidden until rows arrive; the response sets it visible again.
            mExpandableListView.setVisibility(View.GONE);
        } else {
            mLoadMoreProgressBar.setVisibility(View.VISIBLE);
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
        }

        // The domain filter puts userKey in as a field name and userId as its value. Results are
        // ordered by member_name with a limit of 30, which fixes the page size the offset steps
        // through.
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "search_read" + "/res.member?" +
                "domain=[('" + userKey + "','='," + userId + ")]" +
                "&fields=['full_name','name','display_roles','middle_name','image_1920','last_name'," +
                "'membership_type','community_id','role_ids','member_type','place_of_birth'," +
                "'unique_code','aadhar_proof','gender','dob','physical_status_id','diocese_id'," +
                "'parish_id','personal_mobile','personal_email','street','street2','place'," +
                "'city','district_id','state_id','country_id','zip','mobile','email']" +
                "&order=member_name asc&limit=30&offset=" + offset;

        mNoData.setVisibility(View.GONE);

        // The response and error callbacks update the views, so mContext, mActivity and every view
        // field must already be set when this runs.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Only a "success" status is handled; any other status leaves the views as
                        // they are.
                        if (response.optString("status").equals("success")) {

                            try {
                                // is_final is read before the data array; it controls the
                                // load-more controls at 370.
                                finalStatus = response.getBoolean("is_final");
                                JSONArray jsonArray = response.getJSONArray("data");
                                // An empty page hides the member card and shows the no-data text.
                                if (jsonArray.length() <= 0) {
                                    memberMainDetails.setVisibility(View.GONE);
                                    mNoData.setVisibility(View.VISIBLE);
                                } else {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        // Every row overwrites the field, so after the loop it
                                        // holds the last row's id. This applies to memberImageUrl
                                        // and memberName at 309 as well.
                                        int id = jsonObject.getInt("id");
                                        MembersFragment.this.id = id;
                                        // These plain getString reads require the key to be
                                        // present. A missing key throws JSONException, which
                                        // abandons the rest of the page at the outer catch.
                                        String name = jsonObject.getString("full_name");
                                        String aliasName = jsonObject.getString("name");
                                        String middleName = jsonObject.getString("middle_name");
                                        String image_1920 = jsonObject.getString("image_1920");
                                        String last_name = jsonObject.getString("last_name");
                                        String membership_type = jsonObject.getString("membership_type");
                                        String display_roles = jsonObject.getString("display_roles");
                                        String member_type = jsonObject.getString("member_type");
                                        String placeOfBirth = jsonObject.getString("place_of_birth");
                                        String uniqueCode = jsonObject.getString("unique_code");
                                        String gender = jsonObject.getString("gender");
                                        String dob = jsonObject.getString("dob");
                                        int physicalStatusStateId = 0;
                                        String physicalStatusStateName = "";
                                        // Relational fields are read as [id, name] pairs. If the
                                        // value is not an array, getJSONArray throws, and the id
                                        // and name keep their defaults of 0 and "".
                                        try {
                                            JSONArray physicalStatusStateArray = jsonObject.getJSONArray("physical_status_id");
                                            if (physicalStatusStateArray != null) {
                                                physicalStatusStateId = physicalStatusStateArray.getInt(0);
                                                physicalStatusStateName = physicalStatusStateArray.getString(1);
                                            } else {
                                                physicalStatusStateId = 0;
                                                physicalStatusStateName = "";
                                            }
                                        } catch (Exception e) {
                                            physicalStatusStateName = "";
                                        }
                                        String diocese_name = "";
                                        int dioceseId = 0;
                                        try {
                                            JSONArray dioceseArray = jsonObject.getJSONArray("diocese_id");
                                            if (dioceseArray != null) {
                                                dioceseId = dioceseArray.getInt(0);
                                                diocese_name = dioceseArray.getString(1);
                                            } else {
                                                dioceseId = 0;
                                                diocese_name = "";
                                            }
                                        } catch (Exception e) {
                                            diocese_name = "";
                                        }

                                        String rel_parish_name = "";
                                        int rel_parish_id = 0;
                                        try {
                                            JSONArray parishArray = jsonObject.getJSONArray("parish_id");
                                            if (parishArray != null) {
                                                rel_parish_id = parishArray.getInt(0);
                                                rel_parish_name = parishArray.getString(1);
                                            } else {
                                                rel_parish_id = 0;
                                                rel_parish_name = "";
                                            }
                                        } catch (Exception e) {
                                            rel_parish_name = "";
                                        }

                                        String community_name = "";
                                        int community_id = 0;
                                        try {
                                            JSONArray communityArray = jsonObject.getJSONArray("community_id");
                                            if (communityArray != null) {
                                                community_id = communityArray.getInt(0);
                                                community_name = communityArray.getString(1);
                                            } else {
                                                community_id = 0;
                                                community_name = "";
                                            }
                                        } catch (Exception e) {
                                            community_name = "";
                                        }

                                        String personalMobile = jsonObject.getString("personal_mobile");
                                        String personalEmail = jsonObject.getString("personal_email");
                                        String street = jsonObject.getString("street");
                                        String street2 = jsonObject.getString("street2");
                                        String place = jsonObject.getString("place");
                                        String city = jsonObject.getString("city");
                                        int districtId = 0;
                                        String districtName = "";
                                        try {
                                            JSONArray districtArray = jsonObject.getJSONArray("district_id");
                                            if (districtArray != null) {
                                                districtId = districtArray.getInt(0);
                                                districtName = districtArray.getString(1);
                                            } else {
                                                districtId = 0;
                                                districtName = "";
                                            }
                                        } catch (Exception e) {
                                            districtName = "";
                                        }
                                        int stateId = 0;
                                        String stateName = "";
                                        try {
                                            JSONArray stateArray = jsonObject.getJSONArray("state_id");
                                            if (stateArray != null) {
                                                stateId = stateArray.getInt(0);
                                                stateName = stateArray.getString(1);
                                            } else {
                                                stateId = 0;
                                                stateName = "";
                                            }
                                        } catch (Exception e) {
                                            stateName = "";
                                        }
                                        int countryId = 0;
                                        String countryName = "";
                                        try {
                                            JSONArray countryArray = jsonObject.getJSONArray("country_id");
                                            if (countryArray != null) {
                                                countryId = countryArray.getInt(0);
                                                countryName = countryArray.getString(1);
                                            } else {
                                                countryId = 0;
                                                countryName = "";
                                            }
                                        } catch (Exception e) {
                                            countryName = "";
                                        }
                                        String zip = jsonObject.getString("zip");
                                        String mobile = jsonObject.getString("mobile");
                                        String email = jsonObject.getString("email");

                                        // Each non-empty part gets ", " appended, and the country
                                        // gets "." instead. With street "Main Rd", city "Kochi",
                                        // zip "682001" and country "India", the address is "Main
                                        // Rd, Kochi, 682001, India.". The zip comes before the
                                        // country.
                                        String splitStreet, splitStreet2, splitPlace, splitCity, splitStateName, splitCountryName, splitZip;

                                        if (street.equals("")) {
                                            splitStreet = "";
                                        } else {
                                            splitStreet = street + ", ";
                                        }

                                        if (street2.equals("")) {
                                            splitStreet2 = "";
                                        } else {
                                            splitStreet2 = street2 + ", ";
                                        }

                                        if (place.equals("")) {
                                            splitPlace = "";
                                        } else {
                                            splitPlace = place + ", ";
                                        }

                                        if (city.equals("")) {
                                            splitCity = "";
                                        } else {
                                            splitCity = city + ", ";
                                        }


                                        if (stateName.equals("")) {
                                            splitStateName = "";
                                        } else {
                                            splitStateName = stateName + ", ";
                                        }

                                        if (countryName.equals("")) {
                                            splitCountryName = "";
                                        } else {
                                            splitCountryName = countryName + ".";
                                        }


                                        if (zip.equals("")) {
                                            splitZip = "";
                                        } else {
                                            splitZip = zip + ", ";
                                        }


                                        String address = splitStreet + splitStreet2 + splitPlace + splitCity + splitStateName + splitZip + splitCountryName;


                                        // The date is formatted first and then passed through
                                        // isData like the other display fields.
                                        dob = Utils.dateFormat(dob);

                                        name = Utils.isData(name);
                                        address = Utils.isData(address);
                                        membership_type = Utils.isData(membership_type);
                                        member_type = Utils.isData(member_type);
                                        gender = Utils.isData(gender);
                                        dob = Utils.isData(dob);
                                        email = Utils.isData(email);
                                        mobile = Utils.isData(mobile);
                                        display_roles = Utils.isData(display_roles);

                                        memberImageUrl = image_1920;
                                        memberName = name;


                                        MemberParentBean memberParentBean = new MemberParentBean(MembersFragment.this.id, name, image_1920);
                                        // Street fields are passed in their comma-suffixed form,
                                        // while place and city are passed unsuffixed. The joined
                                        // address is passed near the end.
                                        childBean = new MemberBean(id, name, aliasName, image_1920,
                                                last_name, membership_type, member_type, display_roles, placeOfBirth, uniqueCode, "aadhar_proof",
                                                gender, community_id, community_name, "age", dob, "living_status",
                                                physicalStatusStateId, physicalStatusStateName,
                                                0, "mother_tongue_name", 0, "citizenship_name", dioceseId, diocese_name,
                                                0, "vicariate_name", rel_parish_id, rel_parish_name, personalMobile, personalEmail,
                                                splitStreet, splitStreet2, place, city, districtId, districtName, stateId, stateName,
                                                countryId, countryName, zip, mobile, email, "website", "bapt_date",
                                                0, "baptism_parish_name", "cnf_date", 0, "cnf_parish_name", "fhc_date", 0, "fhc_parish_name",
                                                middleName, "certificate_name", "known_popularly_as", "is_dob_or_age", 0, "blood_group_name",
                                                "", "", "native_place", 0, "native_district_name", 0, "native_diocese_name",
                                                0, "native_parish_name", "pancard_no", "pan_proof", "twitter_account", "fb_account",
                                                "linkedin_account", "whatsapp_no", "passport_no", "passport_proof", "voter_id", "voter_proof",
                                                "parish_mobile", "parish_email", "fax", 0, "rel_parish_name", "parish_street", "parish_street2",
                                                "parish_place", "parish_city", 0, "parish_district_name", 0, "parish_state_name", 0, "parish_country_name",
                                                "parish_zip", address, "emer_name", 0, "emer_phone", "emer_relationship_name", "", "");

                                        // The two list modes show the list and load-more row on
                                        // each row. Any other key fills the single-member card
                                        // instead.
                                        if (userKey.equalsIgnoreCase("rel_province_id")) {
                                            mNestedView.setVisibility(View.GONE);
                                            mExpandableListView.setVisibility(View.VISIBLE);
                                            mLoadMoreLinear.setVisibility(View.VISIBLE);
                                        } else if (userKey.equalsIgnoreCase("community_id")) {
                                            mNestedView.setVisibility(View.GONE);
                                            mExpandableListView.setVisibility(View.VISIBLE);
                                            mLoadMoreLinear.setVisibility(View.VISIBLE);
                                        } else {
                                            mNestedView.setVisibility(View.VISIBLE);
                                            memberMainDetails.setVisibility(View.VISIBLE);

                                            txtName.setText(name);
                                            txtPhone.setText(mobile);
                                            txtEmail.setText(email);
                                            txtDob.setText(dob);
                                            txtAddress.setText(address);
                                            txtHouseCommunity.setText(community_name);
                                            txtRoles.setText(display_roles);

                                            Glide.with(mContext).load(image_1920)
                                                    .thumbnail(
                                                            Glide.with(mContext).load(R.drawable.ic_no_image_black)
                                                    )
                                                    .into(userImage);
                                        }
                                        OwnMemberChildList.add(childBean);
                                        memberParentList.add(memberParentBean);
                                        // The map is keyed by display name, so two members with
                                        // the same name share one key. The later child list
                                        // replaces the earlier one, while both parents stay in
                                        // memberParentList.
                                        OwnExpandableListDetail.put(memberParentBean.getName(), OwnMemberChildList);
                                        // A fresh list is made after each put, so every parent
                                        // maps to its own one-element child list and the next row
                                        // cannot share it.
                                        OwnMemberChildList = new ArrayList<>();
                                    }


                                    // The adapter is rebuilt over the whole accumulated list and
                                    // then scrolled to mListSize. Any search text already typed is
                                    // applied again, so filtering carries over to newly loaded
                                    // pages.
                                    if (userKey.equalsIgnoreCase("rel_province_id")) {
                                        mSearchView.setVisibility(View.VISIBLE);
                                        mSearchView.setHint("Search Members");

                                        mExpandableListView.setVisibility(View.VISIBLE);
                                        mListSize = memberParentList.size();
                                        // When is_final is true the server has no further pages,
                                        // so the load-more controls are removed.
                                        if (finalStatus) {
                                            mLoadMore.setVisibility(View.GONE);
                                            mLoadMoreLinear.setVisibility(View.GONE);
                                        }
                                        ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity,
                                                memberParentList, OwnExpandableListDetail, "Own_Member", fragment);
                                        mExpandableListView.setAdapter(ownMemberAdapter);
                                        mExpandableListView.smoothScrollToPosition(mListSize);
                                        mLoadMoreProgressBar.setVisibility(View.GONE);
                                        ownMemberAdapter.notifyDataSetChanged();
                                        if (ownMemberAdapter != null) {
                                            String query = mSearchView.getText().toString().trim();
                                            if (!query.isEmpty()) {
                                                ownMemberAdapter.getFilter().filter(query);
                                                ownMemberAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    } else if (userKey.equalsIgnoreCase("community_id")) {
                                        mSearchView.setVisibility(View.VISIBLE);
                                        mExpandableListView.setVisibility(View.VISIBLE);
                                        ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity,
                                                memberParentList, OwnExpandableListDetail, "Own_Member", fragment);
                                        mExpandableListView.setAdapter(ownMemberAdapter);
                                    } else {
                                        // Here `id` is the field, not the loop variable, so it
                                        // holds the last member of the page. Education details are
                                        // fetched for that member 500 ms later, and only when the
                                        // page set a non-zero id.
                                        if (id != 0) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getEducationDetails(MembersFragment.this.id);
                                                }
                                            }, 500);
                                        }
                                    }

                                    mNoData.setVisibility(View.GONE);
                                }

                                // The progress view is cleared only after the whole page has been
                                // parsed.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }, error -> {
            // On a network or server error the progress view is cleared, a toast is shown, and the
            // no-data text appears.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mNoData.setVisibility(View.VISIBLE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // The retry policy allows a 300000 ms (5 × 60 × 1000) timeout and one retry. Volley's
        // DefaultRetryPolicy grows the timeout by timeout × multiplier on each retry, so with 1.0
        // the retry waits 600000 ms, about 15 minutes in the worst case.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));

    }

}
