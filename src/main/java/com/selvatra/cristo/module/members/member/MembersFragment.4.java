package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
 * Shows either one member's profile or an expandable list of members. The choice depends on the
 * user key and the response. The click interfaces come from the two listener types implemented
 * here.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {
    /**
     * This stays a field, so its value carries over between responses. When the key is
     * community_id it is never reassigned, so every bean built then gets whatever id was left from
     * an earlier load, or 0.
     */
    int id = 0;
    Fragment fragment;
    private Context mContext;
    private Activity mActivity;

    private RecyclerView mOtherMembersListRecyclerView;
    private TextView txtName, txtPhone, txtEmail, txtAddress, txtDob, txtRoles;
    private CircleImageView userImage;
    private TextView txtHouseCommunity, mProvince, mTextViewTitle, mNoData;
    private LinearLayout mLoadMoreLinear;
    private ExpandableListView mExpandableListView;
    private ExpandableListView mExpandableMemberList;
    private LinearLayout memberMainDetails;
    private NestedScrollView mNestedView;
    private EditText mSearchView;
    /**
     * Maps a header name to that member's one-element child list. Two headers with the same name
     * overwrite each other, so the last one wins.
     */
    private HashMap<String, List<MemberBean>> OwnExpandableListDetail = new HashMap<>();
    private ArrayList<MemberBean> OwnMemberChildList;
    private ArrayList<MemberParentBean> memberParentList;
    private MemberBean childBean;
    private OwnMemberAdapter ownMemberAdapter;
    private int userId = 0;
    private String userKey = "";
    private String memberImageUrl = "";
    private String memberName = "";

    /**
     * Builds the request URL from the stored user key and loads members. It fills either the
     * profile views or the expandable-list adapter. The progress view is shown here and hidden in
     * both the success and error listeners.
     */
    private void getMemberList() {
        // Hides one of the two list views depending on the package name. The rest of the method
        // only ever shows or hides mExpandableListView.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
            mExpandableMemberList.setVisibility(View.GONE);
        } else {
            mExpandableListView.setVisibility(View.GONE);
        }
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url;
        // The URL is chosen from the user_key stored in settings. The response handling below
        // branches on the userKey field instead, so the two can differ.
        if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("member_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "search_read/res.member?fields=['name','full_name','image_1920','community_id','middle_name','last_name','middle_name','membership_type','member_type','display_roles','place_of_birth','unique_code','aadhar_proof','gender','dob','physical_status_id','diocese_id','parish_id','whatsapp_no', 'pancard_no','pan_proof','passport_no','passport_proof','voter_id','voter_proof','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email']&domain=[('id','=',"
                    + userId + ")]";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "call/res.member/api_get_institution_members?args=[" + ApplicationSettings.read("user_inst_id", 0) + "]";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL)
                    + "call/res.member/api_get_house_members?args=[" + ApplicationSettings.read("user_comu_id", 0) + "]";
        } else {
            // For any other key, the domain filters on userKey = userId. It requests the first
            // page only: 50 rows from offset 0, sorted by member_name.
            url = mContext.getResources().getString(R.string.DOMAIN_URL)
                    + "search_read/res.member?domain=[('" + userKey + "','='," + userId + ")]&fields=['full_name','name','middle_name','image_1920','last_name','membership_type','display_roles','member_type','place_of_birth','unique_code','aadhar_proof','gender','dob','physical_status_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email']&order=member_name asc&limit=50&offset=0";

        }

        // Cleared before every load so a previous "no data" state does not linger while this
        // request runs.
        mNoData.setVisibility(View.GONE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // New collections are made per response, so the adapter built after the loop sees
                // only this response's members.
                OwnMemberChildList = new ArrayList<>();
                memberParentList = new ArrayList<>();
                OwnExpandableListDetail = new HashMap<>();

                String status = response.optString("status");
                // optBoolean yields false when the key is absent. The flag is stored whatever the
                // status is, even when no members are parsed.
                boolean memberEditEnable = response.optBoolean("member_edit");
                ApplicationSettings.write("isEditEnable", memberEditEnable);
                String middleName, lastName, displayRoles, placeOfBirth, uniqueCode, gender, dob;
                String address, zip, mobile, email;
                String phyName, communityName, dioceseName, street2, distName, stateName, countryName;
                String parishName;
                String memberType, membershipType;
                String street, place, city;
                String personalMobile, personalEmail;
                // phoneName starts as "" because it is only assigned when the key is not
                // community_id.
                String phoneName = "", aadharProof, rolesName;
                String whatsappNo, panCardNo, panProof, passportNo, passportProof, voterNo, voterProof;
                // Language names and ids are collected across all members of the response
                String languageIds = "", languageNames = "";
                // Any other status changes no views; only the progress view is hidden further
                // down.
                if (status.equals("success")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {

                                // Each getString or getInt on a missing key throws JSONException.
                                // That abandons the whole loop and jumps to the catch at the end.
                                // No adapter is set then, even for members already parsed.
                                JSONObject object = jsonArray.getJSONObject(i);

                                // For community_id, neither id nor the full name is read, so every
                                // member gets the same header name.
                                if (!userKey.equalsIgnoreCase("community_id")) {
                                    id = object.getInt("id");
                                    phoneName = object.getString("full_name");
                                }

                                String name = object.getString("name");
                                String imageUrl = object.getString("image_1920");
                                middleName = object.getString("middle_name");
                                lastName = object.getString("last_name");

                                membershipType = object.getString("membership_type");
                                memberType = object.getString("member_type");
                                displayRoles = object.getString("display_roles");
                                placeOfBirth = object.getString("place_of_birth");
                                uniqueCode = object.getString("unique_code");

                                gender = object.getString("gender");
                                int communityId = 0;
                                // Relation fields arrive as an [id, name] array. getJSONArray
                                // throws rather than returning null when the value is missing or
                                // not an array. In that case the catch sets the name to "" and the
                                // id keeps its default of 0. The same pattern repeats for the
                                // fields below.
                                try {
                                    JSONArray community_id = object.getJSONArray("community_id");
                                    if (community_id != null) {
                                        communityId = community_id.getInt(0);
                                        communityName = community_id.getString(1);
                                    } else {
                                        communityId = 0;
                                        communityName = "";
                                    }
                                } catch (Exception ignored) {
                                    communityName = "";
                                }
                                dob = Utils.dateFormat(object.getString("dob"));

                                int physicalStatusId = 0;
                                try {
                                    JSONArray physical_status_id = object.getJSONArray("physical_status_id");
                                    if (physical_status_id != null) {
                                        physicalStatusId = physical_status_id.getInt(0);
                                        phyName = physical_status_id.getString(1);
                                    } else {
                                        physicalStatusId = 0;
                                        phyName = "";
                                    }
                                } catch (Exception ignored) {
                                    phyName = "";
                                }

                                int dioceseId = 0;
                                try {
                                    JSONArray diocese_id = object.getJSONArray("diocese_id");
                                    if (diocese_id != null) {
                                        dioceseId = diocese_id.getInt(0);
                                        dioceseName = diocese_id.getString(1);
                                    } else {
                                        dioceseId = 0;
                                        dioceseName = "";
                                    }
                                } catch (Exception ignored) {
                                    dioceseName = "";
                                }
                                int parishId = 0;
                                try {
                                    JSONArray parish_id = object.getJSONArray("parish_id");
                                    if (parish_id != null) {
                                        parishId = parish_id.getInt(0);
                                        parishName = parish_id.getString(1);
                                    } else {
                                        parishId = 0;
                                        parishName = "";
                                    }
                                } catch (Exception ignored) {
                                    parishName = "";
                                }

                                personalMobile = object.getString("personal_mobile");
                                personalEmail = object.getString("personal_email");
                                street = object.getString("street");
                                street2 = object.getString("street2");
                                place = object.getString("place");
                                city = object.getString("city");

                                int districtId = 0;
                                try {
                                    JSONArray district_id = object.getJSONArray("district_id");
                                    if (district_id != null) {
                                        districtId = district_id.getInt(0);
                                        distName = district_id.getString(1);
                                    } else {
                                        districtId = 0;
                                        distName = "";
                                    }
                                } catch (Exception ignored) {
                                    distName = "";
                                }

                                int stateId = 0;
                                try {
                                    JSONArray state_id = object.getJSONArray("state_id");
                                    if (state_id != null) {
                                        stateId = state_id.getInt(0);
                                        stateName = state_id.getString(1);
                                    } else {
                                        stateId = 0;
                                        stateName = "";
                                    }
                                } catch (Exception ignored) {
                                    stateName = "";
                                }

                                int countryId = 0;
                                try {
                                    JSONArray country_id = object.getJSONArray("country_id");
                                    if (country_id != null) {
                                        countryId = country_id.getInt(0);
                                        countryName = country_id.getString(1);
                                    } else {
                                        countryId = 0;
                                        countryName = "";
                                    }
                                } catch (Exception ignored) {
                                    countryName = "";
                                }

                                zip = object.getString("zip");
                                mobile = object.getString("mobile");
                                email = object.getString("email");

                                // For institution_id the identity-document keys are not read at
                                // all; the else branch blanks them instead.
                                if (!userKey.equalsIgnoreCase("institution_id")) {
                                    panCardNo = object.getString("pancard_no");
                                    panProof = object.getString("pan_proof");
                                    aadharProof = object.getString("aadhar_proof");
                                    whatsappNo = object.getString("whatsapp_no");
                                    passportNo = object.getString("passport_no");
                                    passportProof = object.getString("passport_proof");
                                    voterNo = object.getString("voter_id");
                                    voterProof = object.getString("voter_proof");
                                    // Each non-empty address part gets ", " appended and country
                                    // gets ".". Parts are joined in the order street, street2,
                                    // place, city, state, zip, country. For example, "12 Main St",
                                    // city "Chennai", state "Tamil Nadu", zip "600001" and country
                                    // "India" give "12 Main St, Chennai, Tamil Nadu, 600001,
                                    // India."
                                    String state = "";
                                    state = Utils.checkNullArrayStateValues(state, object, "state_id");
                                    String country = "";
                                    country = Utils.checkNullArrayStateValues(country, object, "country_id");

                                    // street and street2 are overwritten with their separators.
                                    // The bean built below therefore receives them with a trailing
                                    // ", ", while place and city go in unchanged.
                                    if (street.equals("")) {
                                        street = "";
                                    } else {
                                        street = street + ", ";
                                    }
                                    if (street2.equals("")) {
                                        street2 = "";
                                    } else {
                                        street2 = street2 + ", ";
                                    }
                                    String bPlace;
                                    if (place.equals("")) {
                                        bPlace = "";
                                    } else {
                                        bPlace = place + ", ";
                                    }
                                    String bCity;
                                    if (city.equals("")) {
                                        bCity = "";
                                    } else {
                                        bCity = city + ", ";
                                    }
                                    if (state.equals("")) {
                                        state = "";
                                    } else {
                                        state = state + ", ";
                                    }
                                    if (country.equals("")) {
                                        country = "";
                                    } else {
                                        country = country + ".";
                                    }

                                    String bZip;
                                    if (zip.equals("")) {
                                        bZip = "";
                                    } else {
                                        bZip = zip + ", ";
                                    }
                                    address = street + street2 + bPlace + bCity + state + bZip + country;
                                } else {
                                    String state = "";
                                    state = Utils.checkNullArrayStateValues(state, object, "state_id");
                                    String country = "";
                                    country = Utils.checkNullArrayStateValues(country, object, "country_id");

                                    if (street.equals("")) {
                                        street = "";
                                    } else {
                                        street = street + ", ";
                                    }
                                    if (street2.equals("")) {
                                        street2 = "";
                                    } else {
                                        street2 = street2 + ", ";
                                    }
                                    String bPlace;
                                    if (place.equals("")) {
                                        bPlace = "";
                                    } else {
                                        bPlace = place + ", ";
                                    }
                                    String bCity;
                                    if (city.equals("")) {
                                        bCity = "";
                                    } else {
                                        bCity = city + ", ";
                                    }
                                    if (state.equals("")) {
                                        state = "";
                                    } else {
                                        state = state + ", ";
                                    }
                                    if (country.equals("")) {
                                        country = "";
                                    } else {
                                        country = country + ".";
                                    }
                                    String bZip;
                                    if (zip.equals("")) {
                                        bZip = "";
                                    } else {
                                        bZip = zip + ", ";
                                    }
                                    address = street + street2 + bPlace + bCity + state + bZip + country;
                                    aadharProof = "";
                                    panCardNo = "";
                                    panProof = "";
                                    whatsappNo = "";
                                    passportNo = "";
                                    passportProof = "";
                                    voterNo = "";
                                    voterProof = "";
                                }

                                // If the response has no known_language_ids key, the exception is
                                // caught and both strings keep their previous values.
                                try {
                                    JSONArray emails = object.getJSONArray("known_language_ids");
                                    if (emails != null) {
                                        for (int j = 0; j < emails.length(); j++) {
                                            JSONObject objects = emails.getJSONObject(j);
                                            int fieldId = objects.getInt("id");
                                            String fieldName = objects.getString("name");
                                            languageNames = languageNames + fieldName + ", ";
                                            languageIds = languageIds + fieldId + ",";
                                        }
                                        // Drops the trailing ", " from names and the trailing ","
                                        // from ids. For example, "English, Tamil, " becomes
                                        // "English, Tamil" and "3,7," becomes "3,7".
                                        if (languageNames.length() > 2) {
                                            int lastIndex = languageNames.length() - 2;
                                            languageNames = languageNames.substring(0, lastIndex);
                                        }
                                        if (languageIds.length() > 2) {
                                            int lastIndex = languageIds.length() - 1;
                                            languageIds = languageIds.substring(0, lastIndex);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                communityName = Utils.isData(communityName);
                                phoneName = Utils.isData(phoneName);
                                membershipType = Utils.isData(membershipType);
                                memberType = Utils.isData(memberType);
                                gender = Utils.isData(gender);
                                dob = Utils.isData(dob);
                                email = Utils.isData(email);
                                mobile = Utils.isData(mobile);
                                String memberAge = Utils.isData("");

                                rolesName = Utils.isData(displayRoles);

                                // These views and settings are set once per member, so after the
                                // loop they hold the last member's values.
                                if (userKey.equalsIgnoreCase("member_id")) {
                                    mTextViewTitle.setText("My Profile");
                                } else {
                                    mTextViewTitle.setText("Members");
                                }
                                mProvince.setText(phoneName);


                                // The last member in the response is the one that stays stored.
                                ApplicationSettings.write("memberName", phoneName);

                                memberImageUrl = imageUrl;

                                memberName = phoneName;

                                // Header and child beans share the same id and name, pairing each
                                // list group with its single child.
                                MemberParentBean headerBean = new MemberParentBean(id, phoneName, imageUrl);
                                // The arguments are positional and must match the MemberBean
                                // constructor order exactly. Values not fetched here are passed as
                                // 0, "", or the literal strings shown.
                                childBean = new MemberBean(id, phoneName, name, imageUrl, lastName, membershipType,
                                        memberType, rolesName, placeOfBirth, uniqueCode, aadharProof, gender, communityId, communityName,
                                        memberAge, dob, "", physicalStatusId, phyName, 0, "", 0, "", dioceseId, dioceseName,
                                        0, "", parishId, parishName, personalMobile, personalEmail, street, street2,
                                        place, city, districtId, distName, stateId, stateName, countryId, countryName, zip, mobile,
                                        email, "", "", 0, "", "", 0, "", "", 0, "",
                                        middleName, "certificate_name", "known_popularly_as", "is_dob_or_age",
                                        0, "", "", "", "", 0, "", 0, "", 0, "",
                                        panCardNo, panProof, "twitter_account", "fb_account", "linkedin_account", whatsappNo,
                                        passportNo, passportProof, voterNo, voterProof, "parish_mobile", "parish_email", "fax", 0, "",
                                        "parish_street", "parish_street2", "parish_place", "parish_city", 0,
                                        "parish_district_name", 0, "parish_state_name", 0,
                                        "parish_country_name", "parish_zip", address, "emer_name", 0, "emer_phone", "", languageIds, languageNames);


                                // Province and community keys use the expandable list. Every other
                                // key shows the single-profile layout filled from this member.
                                if (userKey.equalsIgnoreCase("rel_province_id")) {

                                    mNestedView.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                } else if (userKey.equalsIgnoreCase("community_id")) {
                                    mNestedView.setVisibility(View.GONE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                } else {
                                    mNestedView.setVisibility(View.VISIBLE);
                                    memberMainDetails.setVisibility(View.VISIBLE);
                                    mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                    mLoadMoreLinear.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.GONE);
                                    txtName.setText(phoneName);
                                    txtPhone.setText(mobile);
                                    txtEmail.setText(email);
                                    txtDob.setText(dob);
                                    txtAddress.setText(address);
                                    txtHouseCommunity.setText(communityName);
                                    txtRoles.setText(rolesName);

                                    // These two package names get the female placeholder; all
                                    // others get the generic one. The drawable is loaded as a
                                    // thumbnail and shown until the member image replaces it.
                                    if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") ||
                                            mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {

                                        Glide.with(mContext)
                                                .load(imageUrl)
                                                .thumbnail(Glide.with(mContext).load(R.drawable.ic_female_icon_black))   /*Default Image*/
                                                .into(userImage);
                                    } else {
                                        Glide.with(mContext)
                                                .load(imageUrl)
                                                .thumbnail(Glide.with(mContext).load(R.drawable.ic_no_image_black))   /*Default Image*/
                                                .into(userImage);
                                    }
                                }
                                // The child list is put under the header name and then replaced,
                                // so each map entry holds exactly one member.
                                OwnMemberChildList.add(childBean);
                                memberParentList.add(headerBean);
                                OwnExpandableListDetail.put(headerBean.getName(), OwnMemberChildList);
                                OwnMemberChildList = new ArrayList<>();

                            }
                            // These three keys get the expandable-list adapter after the loop. The
                            // list itself ends up GONE here, which overrides the VISIBLE set
                            // inside the loop for province and community keys.
                            if (userKey.equalsIgnoreCase("rel_province_id")) {
                                mSearchView.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.GONE);
                                mLoadMoreLinear.setVisibility(View.VISIBLE);
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList, OwnExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                            }else if(userKey.equalsIgnoreCase("community_id")) {
                                mSearchView.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.GONE);
                                mLoadMoreLinear.setVisibility(View.VISIBLE);
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList, OwnExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                            }else if(userKey.equalsIgnoreCase("institution_id")) {
                                mSearchView.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.GONE);
                                mLoadMoreLinear.setVisibility(View.VISIBLE);
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList, OwnExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                            }else {
                                // The profile layout is shown only if a non-zero id was read. That
                                // id comes from the last member, or from an earlier load when none
                                // was read.
                                if(id != 0){
                                    mNestedView.setVisibility(View.VISIBLE);
                                    memberMainDetails.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.GONE);
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    }, 500);
                                }
                            }


                        } else {
                            // An empty data array hides the profile block and shows the no-data
                            // message.
                            memberMainDetails.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("MembersFramgent", "onResponse: ", e);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                }

                // Runs whatever the status or parse outcome was, so the progress view never stays
                // up after a response.
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

            }
        }, error -> {
            // Network and server errors hide progress, show a toast and the no-data message, and
            // leave the previous views untouched.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mNoData.setVisibility(View.VISIBLE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // The token is read on each send. If none is stored, the header is just "Bearer ".
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
        // Sets a 300,000 ms initial timeout with one retry and a backoff multiplier of 1.0. The
        // retry's timeout grows to 300,000 + 300,000 = 600,000 ms, so a request can take up to 900
        // s before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
    }
}
