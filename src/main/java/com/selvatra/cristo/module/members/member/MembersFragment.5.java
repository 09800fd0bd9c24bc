package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a member's profile details and receives view-details and edit clicks through the two
 * listener interfaces.
 */
public class MembersFragment extends Fragment implements  OnMemberViewDetailsClick  , MembersDetailsEditOnClick {

    private MemberBean childBean;

    private Context mContext;
    private Activity mActivity;
    private TextView txtHouseCommunity, txtAddress,
            txtDob, txtPhone, txtEmail, txtName,mTextViewTitle;
    private TextView txtRoles;
    private ExpandableListView mExpandableListView;
    private LinearLayout mLoadMoreLinear;
    private NestedScrollView mNestedView;
    private LinearLayout memberMainDetails;
    private TextView mProvince;
    private CircleImageView userImage;
    private RecyclerView mOtherMembersListRecyclerView;
    private ExpandableListView mExpandableMemberList;
    private TextView mNoData;
    private Boolean valueFromMyProfileBundle = false;
    private int memberId = 0;
    private String userKey="";

    Fragment fragment;


    int id = 0;

    private String memberImageUrl = "";
    private String memberName = "";

    /**
     * Loads one member by memberId and fills the profile views, the title and childBean from the
     * response. Progress is shown before the request and hidden on every completion path: success,
     * failed status, JSON error and network error.
     */
    private void getMemberProfile() {
        // Both branches hide mExpandableMemberList. mExpandableListView stays visible only for the
        // one package name checked here.
        if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
            mExpandableMemberList.setVisibility(View.GONE);
        }else{
            mExpandableMemberList.setVisibility(View.GONE);
            mExpandableListView.setVisibility(View.GONE);
        }
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView),true);
        // The member id goes into the path and the field list into the query. The server returns
        // only the fields listed, which the parsing below depends on.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member/"
                +memberId
                +"?fields=['id','full_name','name','image_1920','last_name','unique_code','aadhar_proof',"+
                "'membership_type','member_type','role_ids',"+
                "'place_of_birth','gender','community_id','age','dob',"+
        "'living_status','physical_status_id','mother_tongue_id','citizenship_id',"+
        "'diocese_id','vicariate_id','parish_id','personal_mobile','personal_email',"+
                "'street','street2','place','city','district_id','state_id','country_id','zip',"+
                "'mobile','email','website',"+
                "'bapt_date',"+
                "'baptism_parish_id',"+
                "'cnf_date',"+
                "'cnf_parish_id',"+
                "'fhc_date',"+
                "'fhc_parish_id',"+
                "'middle_name',"+
                "'certificate_name',"+
                "'known_popularly_as',"+
                "'is_dob_or_age',"+
                "'age',"+
                "'blood_group_id',"+
                "'member_tag_ids',"+
                "'native_place',"+
                "'native_district_id',"+
                "'native_diocese_id',"+
                "'native_parish_id',"+
                "'pancard_no',"+
                "'pan_proof',"+
                "'twitter_account',"+
                "'fb_account',"+
                "'linkedin_account',"+
                "'whatsapp_no',"+
                "'passport_no',"+
                "'passport_proof',"+
                "'voter_id',"+
                "'voter_proof',"+
                "'parish_mobile',"+
                "'parish_email',"+
                "'fax',"+
                "'website',"+
                "'rel_parish_id',"+
                "'street',"+
                "'street2',"+
                "'place',"+
                "'city',"+
                "'district_id',"+
                "'state_id',"+
                "'country_id',"+
                "'zip',"+
                "'parish_street',"+
                "'parish_street2',"+
                "'parish_place',"+
                "'parish_city',"+
                "'parish_district_id',"+
                "'parish_state_id',"+
                "'parish_country_id',"+
                "'parish_zip',"+
                "'known_language_ids',"+
                "'community_address']";
        // The no-data view is hidden before the request and shown again only by the error
        // listener.
        mNoData.setVisibility(View.GONE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        String status = jsonObject.optString("status");
                        // The title is set before the status check, so it changes even when the
                        // request reports failure.
                        if (valueFromMyProfileBundle|| ApplicationSettings.read("MYPROFILE",false)) {
                            mTextViewTitle.setText("My Profile");
                        } else {
                            mTextViewTitle.setText("Members");
                        }
                        // This is written before the status check, so a failed response also
                        // resets isEditEnable. optBoolean gives false when member_edit is absent.
                        ApplicationSettings.write("isEditEnable", jsonObject.optBoolean("member_edit"));
                        // optString returns "" for a missing status, which takes the else branch.
                        // That branch only hides the progress view.
                        if (status.equals("success")) {
                            String fullname;

                            try {
                                JSONArray upcomingDetailsArray = jsonObject.getJSONArray("data");
                                // When data is empty the detail panels are still shown, holding
                                // whatever the views already contained.
                                if (upcomingDetailsArray.length() > 0) {
                                    // Roles and languages carry over from one record to the next
                                    String roleNames = "";
                                    String languageNames = "";
                                    String languageIds = "";
                                    // Every record overwrites the views, childBean, memberName and
                                    // memberImageUrl, so only the last record in data stays on
                                    // screen.
                                    for (int i = 0; i < upcomingDetailsArray.length(); i++) {
                                        JSONObject vObject = upcomingDetailsArray.getJSONObject(i);
                                        // When userKey is community_id, id is not updated here.
                                        // The bean then gets whatever id the field held before,
                                        // which is 0 on the first load.
                                        if (!userKey.equalsIgnoreCase("community_id")) {
                                            id = vObject.getInt("id");
                                            fullname = vObject.getString("full_name");
                                        }
                                        fullname = vObject.getString("full_name");
                                        String name = vObject.getString("name");
                                        String imageUrl = vObject.getString("image_1920");
                                        String middleName = vObject.getString("middle_name");
                                        String lastName = vObject.getString("last_name");
                                        String membershipType = vObject.getString("membership_type");
                                        String memberType = vObject.getString("member_type");
                                        JSONArray roleIdArray = vObject.getJSONArray("role_ids");
                                        for (int j = 0; j < roleIdArray.length(); j++) {
                                            JSONObject roleObj = roleIdArray.getJSONObject(j);
                                            if (roleObj != null) {
                                                // This loop reads the same id and name again on
                                                // every pass, once for each key past the first. The
                                                // number of times a role name is appended therefore
                                                // depends on how many keys the role object carries.
                                                for (int k = 1; k < roleObj.length(); k++) {
                                                    int roleId = roleObj.getInt("id");
                                                    String roleName = roleObj.getString("name");
                                                    roleNames += roleName + ",";
                                                }
                                            }
                                        }

                                        // This drops only the final comma: "Priest,Superior,"
                                        // becomes "Priest,Superior".
                                        if (roleNames.endsWith(",")) {
                                            roleNames = roleNames.substring(0, roleNames.length() - 1);
                                        }
                                        String place_of_birth = vObject.getString("place_of_birth");
                                        String unique_code = vObject.getString("unique_code");
                                        String gender = vObject.getString("gender");
                                        int community = 0;
                                        String community_name = "";
                                        try {
                                            // getJSONArray throws when community_id is absent or
                                            // not an array. The catch then leaves the id at 0 and
                                            // the name empty, so a member without a community
                                            // still loads.
                                            JSONArray communityArray = vObject.getJSONArray("community_id");
                                            if (communityArray != null) {
                                                community = communityArray.getInt(0);
                                                community_name = communityArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                            // a missing or malformed value keeps its default
                                        }
                                        String dob = vObject.getString("dob");
                                        // The date is reformatted before Utils.isData runs on it,
                                        // so txtDob shows the formatted value.
                                        dob = Utils.dateFormat(dob);
                                        String bloodGroupName = "";
                                        int blood_group_id = 0;
                                        // Despite the variable names, this reads the
                                        // physical_status_id pair into blood_group_id and
                                        // bloodGroupName. Any failure keeps 0 and "".
                                        try {
                                            JSONArray bloodArray = vObject.getJSONArray("physical_status_id");
                                            if (bloodArray != null) {
                                                blood_group_id = bloodArray.getInt(0);
                                                bloodGroupName = bloodArray.getString(1);
                                            }
                                        }catch (Exception e){

                                        }

                                        String phyStatus = "";
                                        int phyStatusId = 0;
                                        try {
                                            // This reads the diocese_id pair into phyStatusId and
                                            // phyStatus, which fill the physical status slots of
                                            // the bean. Any failure keeps 0 and "".
                                            JSONArray bloodGroupArray = vObject.getJSONArray("diocese_id");
                                            if (bloodGroupArray != null) {
                                                phyStatusId = bloodGroupArray.getInt(0);
                                                phyStatus = bloodGroupArray.getString(1);
                                            }
                                        }catch (Exception e){

                                        }
                                        int parish_id = 0;
                                        String parishName = "";
                                        try {
                                            JSONArray parishIdArray = vObject.getJSONArray("parish_id");
                                            if (parishIdArray != null) {
                                                parish_id = parishIdArray.getInt(0);
                                                parishName = parishIdArray.getString(1);
                                            }
                                        }catch (Exception e){

                                        }

                                        // getString throws JSONException when a key is missing.
                                        // That aborts the whole response in the outer catch, so
                                        // every field named here must be in the request's field
                                        // list.
                                        String personalMobile = vObject.getString("personal_mobile");
                                        String personalEmail = vObject.getString("personal_email");
                                        String streetViewData = vObject.getString("street");
                                        String street2ViewData = vObject.getString("street2");
                                        String placeViewData = vObject.getString("place");
                                        String cityViewData = vObject.getString("city");
                                        int districtId = 0;
                                        String districtName = "";
                                        try {
                                            JSONArray districtIdArray = vObject.getJSONArray("district_id");
                                            if (districtIdArray != null) {
                                                districtId = districtIdArray.getInt(0);
                                                districtName = districtIdArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                        }
                                        int stateId = 0;
                                        String stateNameData = "";
                                        try {
                                            JSONArray stateArray = vObject.getJSONArray("state_id");
                                            if (stateArray != null) {
                                                stateId = stateArray.getInt(0);
                                                stateNameData = stateArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                        }
                                        int countryId = 0;
                                        String  countryNameData = "";
                                        try {
                                            JSONArray countryArray = vObject.getJSONArray("country_id");
                                            if (countryArray != null) {
                                                countryId = countryArray.getInt(0);
                                                countryNameData = countryArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                        }
                                        String zipData = vObject.getString("zip");
                                        String phone = vObject.getString("mobile");
                                        String email = vObject.getString("email");
                                        String passport_no = "", passport_proof = "", aadhar_proof = "", pancard_no = "", pan_proof = "",
                                                whatsapp_no = "";
                                        String voterId = "", voterProof = "";

                                        String addressMain = "";
                                        // The pan, aadhar, whatsapp, passport and voter fields are
                                        // read only when userKey is not institution_id. Otherwise
                                        // they stay empty strings in the bean. Both branches build
                                        // the address the same way.
                                        if(!userKey.equalsIgnoreCase("institution_id")){
                                            pancard_no = vObject.getString("pancard_no");
                                            pan_proof = vObject.getString("pan_proof");
                                            aadhar_proof= vObject.getString("aadhar_proof");
                                            whatsapp_no = vObject.getString("whatsapp_no");
                                            passport_no = vObject.getString("passport_no");
                                            passport_proof = vObject.getString("passport_proof");
                                            voterId = vObject.getString("voter_id");
                                            voterProof = vObject.getString("voter_proof");
                                            String stateName = "";
                                            stateName = Utils.checkNullArrayStateValues(stateName,vObject,"state_id");
                                            String countryName = "";
                                            countryName = Utils.checkNullArrayStateValues(countryName,vObject,"country_id");
                                            // Each non-empty address part gets a ", " suffix, the
                                            // country gets a "." and empty parts add nothing. For
                                            // example, street "12 Main St", city "Chennai", state
                                            // "Tamil Nadu", zip "600001" and country "India" give
                                            // "12 Main St, Chennai, Tamil Nadu, 600001, India.".
                                            if (streetViewData.equals("")) {
                                                streetViewData = "";
                                            } else {
                                                streetViewData = streetViewData+ ", ";
                                            }
                                            if (street2ViewData.equals("")) {
                                                street2ViewData = "";
                                            } else {
                                                street2ViewData = street2ViewData+ ", ";
                                            }
                                            String placeAddress;
                                            if (placeViewData.equals("")) {
                                                placeAddress = "";
                                            } else {
                                                placeAddress = placeViewData+ ", ";
                                            }
                                            String cityAddress;
                                            if (cityViewData.equals("")) {
                                                cityAddress = "";
                                            } else {
                                                cityAddress = cityViewData+ ", ";
                                            }
                                            if (stateName.equals("")) {
                                                stateName = "";
                                            } else {
                                                stateName = stateName + ", ";
                                            }
                                            String zipAddress;
                                            if (zipData.equals("")) {
                                                zipAddress = "";
                                            } else {
                                                zipAddress = zipData+ ", ";
                                            }
                                            if (countryName.equals("")) {
                                                countryName = "";
                                            } else {
                                                countryName = countryName+ ".";
                                            }
                                            // streetViewData and street2ViewData keep their
                                            // appended ", " after this point. The bean below
                                            // receives them with the separator.
                                            addressMain =  streetViewData + street2ViewData+ placeAddress  + cityAddress + stateName + zipAddress+countryName;
                                        }else {
                                            String stateName = "";
                                            stateName = Utils.checkNullArrayStateValues(stateName,vObject,"state_id");
                                            String countryName = "";
                                            countryName = Utils.checkNullArrayStateValues(countryName,vObject,"country_id");
                                            if (streetViewData.equals("")) {
                                                streetViewData = "";
                                            } else {
                                                streetViewData = streetViewData+ ", ";
                                            }
                                            if (street2ViewData.equals("")) {
                                                street2ViewData = "";
                                            } else {
                                                street2ViewData = street2ViewData+ ", ";
                                            }
                                            String placeAddress;
                                            if (placeViewData.equals("")) {
                                                placeAddress = "";
                                            } else {
                                                placeAddress = placeViewData+ ", ";
                                            }
                                            String cityAddress;
                                            if (cityViewData.equals("")) {
                                                cityAddress = "";
                                            } else {
                                                cityAddress = cityViewData+ ", ";
                                            }
                                            if (stateName.equals("")) {
                                                stateName = "";
                                            } else {
                                                stateName = stateName + ", ";
                                            }
                                            String zipAddress;
                                            if (zipData.equals("")) {
                                                zipAddress = "";
                                            } else {
                                                zipAddress = zipData+ ", ";
                                            }
                                            if (countryName.equals("")) {
                                                countryName = "";
                                            } else {
                                                countryName = countryName+ ".";
                                            }
                                            addressMain = streetViewData + street2ViewData+ placeAddress  + cityAddress + stateName + zipAddress+countryName;
                                        }

                                        String addressView = addressMain;
                                        try {
                                            // A missing or non-array known_language_ids is caught
                                            // and logged here, so the record still loads, just
                                            // without its language names and ids.
                                            JSONArray languageArray = vObject.getJSONArray("known_language_ids");
                                            if (languageArray != null) {
                                                for (int queri = 0; queri < languageArray.length(); queri++) {
                                                    JSONObject languageObject = languageArray.getJSONObject(queri);
                                                    int lId = languageObject.getInt("id");
                                                    String lName = languageObject.getString("name");

                                                    languageNames +=  lName + ", ";
                                                    languageIds +=  lId + ",";
                                                }
                                                // Names are joined with ", " and ids with ",", so
                                                // two characters are cut from the names and one from
                                                // the ids. For example, "Tamil, English, " becomes
                                                // "Tamil, English" and "3,7," becomes "3,7". Names
                                                // are trimmed only when the text is longer than two
                                                // characters.
                                                if (languageNames.length() > 2){
                                                    languageNames = languageNames.substring(0, languageNames.length() - 2);
                                                }
                                                if (languageIds.length() > 2){
                                                    languageIds = languageIds.substring(0, languageIds.length() - 1);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        community_name = Utils.isData(community_name);
                                        fullname = Utils.isData(fullname);
                                        membershipType = Utils.isData(membershipType);
                                        memberType = Utils.isData(memberType);
                                        gender = Utils.isData(gender);
                                        dob = Utils.isData(dob);
                                        email = Utils.isData(email);
                                        phone = Utils.isData(phone);
                                        String emptyData = Utils.isData("");
                                        roleNames = Utils.isData(roleNames);
                                        // mProvince shows the member's full name. The same name is
                                        // stored under memberName in ApplicationSettings for use
                                        // outside this fragment.
                                        mProvince.setText(fullname);
                                        ApplicationSettings.write("memberName", fullname);
                                        memberImageUrl = imageUrl;
                                        memberName = fullname;
                                        // Arguments are positional and must follow the MemberBean
                                        // constructor order exactly. A shifted argument lands in
                                        // the wrong field without a compile error whenever the
                                        // types match.
                                        childBean =  new MemberBean(id, fullname, name
                                                , imageUrl, lastName, membershipType, memberType, roleNames, place_of_birth
                                                , unique_code, aadhar_proof, gender, community, community_name, emptyData, dob, "", blood_group_id, bloodGroupName
                                                , 0, "", 0, "", phyStatusId, phyStatus, 0, ""
                                                , parish_id, parishName, personalMobile, personalEmail, streetViewData, street2ViewData, placeViewData, cityViewData,
                                                districtId, districtName, stateId, stateNameData, countryId, countryNameData, zipData, phone, email, "", ""
                                                ,0,"", "" ,0,"", "",0 ,"",middleName,"certificate_name",
                                                "known_popularly_as", "is_dob_or_age",0,"","","","",0,
                        "",0,"",0,"", pancard_no,pan_proof,
                                                "twitter_account","fb_account","linkedin_account",whatsapp_no,passport_no,passport_proof,voterId,voterProof, "parish_mobile","parish_email","fax",
                                                0,"","parish_street","parish_street2","parish_place","parish_city",0,"parish_district_name",0
                                                ,"parish_state_name",0,"parish_country_name","parish_zip",addressView,"emer_name",0, "emer_phone", "", languageIds, languageNames);

                                        mNestedView.setVisibility(View.VISIBLE);
                                        memberMainDetails.setVisibility(View.VISIBLE);
                                        mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                        mLoadMoreLinear.setVisibility(View.GONE);
                                        mExpandableListView.setVisibility(View.GONE);
                                        txtName.setText(fullname);
                                        txtPhone.setText(phone);
                                        txtEmail.setText(email);
                                        txtDob.setText(dob);
                                        txtAddress.setText(addressView);
                                        txtHouseCommunity.setText(community_name);
                                        txtRoles.setText(roleNames);
                                        // Only these two package names get the female icon as the
                                        // thumbnail placeholder. Every other build uses the
                                        // no-image icon.
                                        if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") ||
                                                mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")){
                                            Glide.with(mContext).load(imageUrl).thumbnail(
                                                    Glide.with(mContext).load(R.drawable.ic_female_icon_black)
                                            ).into(userImage);
                                        }else{
                                            Glide.with(mContext).load(imageUrl).thumbnail(
                                                    Glide.with(mContext).load(R.drawable.ic_no_image_black)
                                            ).into(userImage);
                                        }
                                        mNestedView.setVisibility(View.VISIBLE);
                                        memberMainDetails.setVisibility(View.VISIBLE);
                                        mLoadMoreLinear.setVisibility(View.GONE);
                                        mExpandableListView.setVisibility(View.GONE);
                                        int finalTime = 500;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, finalTime);
                                    }
                                } else {
                                    mNestedView.setVisibility(View.VISIBLE);
                                    memberMainDetails.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.GONE);
                                }
                                // Progress is hidden after both the filled and the empty data
                                // case.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("MembersFramgent", "onResponse: ", e);
                                // On a JSON failure the scroll view is still shown, so the screen
                                // keeps whatever earlier values the views held.
                                mNestedView.setVisibility(View.VISIBLE);
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    }
                }, error -> {
            // A network or HTTP error hides progress, shows a toast and shows the no-data view.
            // The profile views are left unchanged.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mNoData.setVisibility(View.VISIBLE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The token is read when the request is sent, not when it is built. A missing
                // token sends "Bearer " with nothing after it.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // Volley's DefaultRetryPolicy here allows a 300000 ms (30000 × 10) first timeout and one
        // retry. With a backoff multiplier of 1.0 the timeout grows by its own size, so the retry
        // waits up to 600000 ms. A dead connection can therefore keep the progress view up for
        // about fifteen minutes before the error listener runs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000 * 10, 1, 1.0f));
    }
}
