/*
 * Loads and shows one member's details from a remote search endpoint, looked up by the id passed
 * in the fragment arguments. onCreateView reads the "memberId" and "memberName" arguments, sets
 * the toolbar title, and, when online, calls getMembersList; it also wires back, refresh, edit,
 * call, email and bottom-bar buttons. getMembersList sends an authorized GET through the shared
 * WebApiRequest queue and, on success, fills the card views and builds childBean. The response
 * callback writes childBean, memberEmail and mMemberName, and the edit and email click handlers
 * later read them, so those handlers only act on real data after a response has arrived.
 */
package com.selvatra.cristo.module.members.province_member_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentProvinceMemberDetailBinding;
import com.selvatra.cristo.module.members.member.MemberBean;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListAdapter;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceMemberDetailFragment extends Fragment {
    /**
     * Built from the last record of a successful response; stays null until then, so pressing edit
     * earlier passes null under "MemberBean".
     */
    private MemberBean childBean;
    /**
     * View binding created in onCreateView; click handlers and the network callbacks all write
     * through it.
     */
    FragmentProvinceMemberDetailBinding mBinding;
    ProvinceMemberListAdapter memberListAdapter;
    /**
     * Activity and context are captured in onCreate so that onCreateView, the progress view,
     * toasts and Glide can use them later.
     */
    Activity mActivity;
    Context mContext;
    /**
     * Read from ApplicationSettings with a default of 0 when nothing is stored.
     */
    int userId = 0;
    /**
     * Comes from the "memberId" argument and stays 0 without arguments; the refresh button reloads
     * with the same id.
     */
    private int mMemberId = 0;
    /**
     * mMemberName starts as the argument value and is replaced by the response's full_name;
     * memberEmail holds the raw email from the response for the email button.
     */
    private String mMemberName = "", memberEmail = "";

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public ProvinceMemberDetailFragment() {

    }


    /**
     * Runs before onCreateView, so mContext and mActivity are already set when the view is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        mBinding = FragmentProvinceMemberDetailBinding.inflate(inflater, container, false);
        // The search field is hidden, so the text watcher added below gets no user input on this
        // screen.
        mBinding.searchLayout.editTextSubjectSearch.setVisibility(View.GONE);
        Utils.hideKeyboard(mActivity);
        // Bundle.getInt gives 0 for a missing "memberId", and getString gives null for a missing
        // "memberName".
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMemberId = bundle.getInt("memberId");
            mMemberName = bundle.getString("memberName");
            mBinding.searchLayout.actionbar.textViewLocation.setText(mMemberName);
        }
        // userId is only stored here; this file's request is keyed by mMemberId instead.
        userId = ApplicationSettings.read("userId", 0);

        // Offline, nothing is requested and only a toast shows; the refresh button repeats the
        // same connectivity check.
        if (Utils.isOnline(mContext)) {
            getMembersList(mMemberId);
        } else {
            Utils.showNoInternetToast(mContext);
        }
        mBinding.searchLayout.actionbar.imageViewBackForImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "provinceList" = "provinceBack" extra is passed to the members destination
                // along with the back navigation.
                Bundle bundleSend = new Bundle();
                bundleSend.putString("provinceList", "provinceBack");
                Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_nav_members, bundleSend);
                Utils.hideKeyboard(mActivity);
            }
        });

        // Refresh repeats the full load, which overwrites every view and childBean from the new
        // response.
        mBinding.searchLayout.actionbar.imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isOnline(mContext)) {
                    getMembersList(mMemberId);
                } else {
                    Utils.showNoInternetToast(mContext);
                }
            }
        });

        mBinding.memberProfileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current childBean, a "provinceEdit" marker and a stored isEditEnable
                // flag; the flag is written before navigating so the edit screen can read it when
                // it opens.
                Bundle bundle = new Bundle();
                bundle.putSerializable("MemberBean", childBean);
                bundle.putString("provinceEdit", "province");
                ApplicationSettings.write("isEditEnable", true);
                Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_membersEditFragment, bundle);
            }
        });
        // Only onTextChanged does anything; the before and after callbacks are left empty.
        mBinding.searchLayout.editTextSubjectSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each change in the search text is passed to the adapter's filter, and the list is
            // then told to redraw.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs only once memberListAdapter has been set. Until then, text changes
                // have no effect.
                if (memberListAdapter != null) {
                    memberListAdapter.getFilter().filter(charSequence.toString());
                    memberListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The two bottom-bar buttons navigate straight to home and to the menu dashboard, with no
        // arguments.
        mBinding.idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_navigation_home);
            }
        });
        mBinding.idBottomMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_provinceMemberDetailFragment_to_menusDashboardFragment);
            }
        });
        // The number is taken from the displayed phone text, not from the response, then passed
        // through Utils.getCountryCode before the call dialog opens.
        mBinding.idMakeCalls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber = Utils.getCountryCode(mBinding.phone.getText().toString().trim());
                Utils.makeCallFunctionsDialog(mContext, phoneNumber, "");
            }
        });
        mBinding.email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // org.json's getString turns a JSON null into the text "null", so that string is
                // rejected along with null and empty.
                if (memberEmail != null && !memberEmail.equals("null") && !memberEmail.equals("")) {
                    // An ACTION_SEND chooser with the address in EXTRA_EMAIL lets the user pick a
                    // mail app.
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("plain/text");
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{memberEmail});
                    mContext.startActivity(Intent.createChooser(email, ""));
                } else {
                    Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return mBinding.getRoot();

    }

    /**
     * Adds nothing beyond the base call; all setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Issues one GET for the member with this id and renders the result. On success with records,
     * the card is shown and noData is hidden. A missing required key shows noData and hides the
     * card, and so does a network error. On a non-success status only a toast appears.
     */
    private void getMembersList(int memberId) {


        // Cleared first so that a message left from an earlier failed load does not stay visible
        // during a refresh.
        mBinding.noData.setVisibility(View.GONE);
        // Shown for the duration of the request. It is hidden again on the array path, on a
        // non-success status, on a JSON error and on a network error.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Asks the res.member search endpoint for records whose id equals memberId, limited to
        // the listed fields. If no arguments were passed, memberId is 0.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member?domain=[('id','='," + memberId + ")]&fields=['name','full_name','image_1920','community_id','middle_name','last_name','middle_name','membership_type','member_type','display_roles','place_of_birth','unique_code','aadhar_proof','gender','dob','physical_status_id','diocese_id','parish_id','whatsapp_no', 'pancard_no','pan_proof','passport_no','passport_proof','voter_id','voter_proof','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','role_ids']";


        // A GET with no body; the listener runs when the server answers, and the lambda runs on
        // network or HTTP errors.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Only a "success" status is processed. Other statuses only hide the
                        // progress view and show the server's message.
                        if (response.optString("status").equals("success")) {
                            try {
                                // getJSONArray throws JSONException if "data" is missing or is not
                                // an array, which leads to the noData branch below.
                                JSONArray dataArray = response.getJSONArray("data");
                                // An empty array skips the loop and the visibility changes; the
                                // progress view is still hidden, noData stays hidden and the card
                                // keeps its earlier state.
                                if (dataArray.length() > 0) {
                                    // Each record overwrites the same views and childBean, so with
                                    // more than one record the last one is what remains shown and
                                    // editable.
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject dataObj = dataArray.getJSONObject(i);
                                        int id = dataObj.getInt("id");
                                        // Any plain field read with getString throws if its key is
                                        // absent, which abandons the whole response and shows
                                        // noData.
                                        mMemberName = dataObj.getString("full_name");
                                        mBinding.searchLayout.actionbar.textViewLocation.setText(mMemberName);
                                        String name = dataObj.getString("name");
                                        String middleName = dataObj.getString("middle_name");
                                        String image = dataObj.getString("image_1920");
                                        String lastName = dataObj.getString("last_name");
                                        String membershipType = dataObj.getString("membership_type");
                                        String displayRoles = dataObj.getString("display_roles");
                                        String roleIdsName = dataObj.getString("role_ids_name");
                                        String memberType = dataObj.getString("member_type");
                                        String placeOfBirth = dataObj.getString("place_of_birth");
                                        String uniqueCode = dataObj.getString("unique_code");
                                        String gender = dataObj.getString("gender");
                                        String dob = dataObj.getString("dob");
                                        // Relation fields arrive as an [id, name] pair. If the
                                        // value is not an array, for example false, getJSONArray
                                        // throws, the exception is ignored, and the defaults 0 and
                                        // "" remain.
                                        int physicalStatusId = 0;
                                        String physicalStatus = "";
                                        try {
                                            JSONArray physicalStatusArray = dataObj.getJSONArray("physical_status_id");
                                            if (physicalStatusArray != null) {
                                                physicalStatusId = physicalStatusArray.getInt(0);
                                                physicalStatus = physicalStatusArray.getString(1);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        // Diocese, parish and community follow the same pair
                                        // pattern with the same fallback to 0 and "".
                                        int dioceseId = 0;
                                        String diocese = "";
                                        try {
                                            JSONArray dioceseArray = dataObj.getJSONArray("diocese_id");
                                            if (dioceseArray != null) {
                                                dioceseId = dioceseArray.getInt(0);
                                                diocese = dioceseArray.getString(1);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        int parishId = 0;
                                        String parishName = "";
                                        try {
                                            JSONArray parishArray = dataObj.getJSONArray("parish_id");
                                            if (parishArray != null) {
                                                parishId = parishArray.getInt(0);
                                                parishName = parishArray.getString(1);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        int communityId = 0;
                                        String communityName = "";
                                        try {
                                            JSONArray communityArray = dataObj.getJSONArray("community_id");
                                            if (communityArray != null) {
                                                communityId = communityArray.getInt(0);
                                                communityName = communityArray.getString(1);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        String phone = dataObj.getString("personal_mobile");
                                        String email = dataObj.getString("personal_email");
                                        String street = dataObj.getString("street");
                                        String street2 = dataObj.getString("street2");
                                        String place = dataObj.getString("place");
                                        String cityName = dataObj.getString("city");

                                        // District, state and country split the pair read into two
                                        // steps; a failure in either step keeps the defaults.
                                        JSONArray districts = null;
                                        try {
                                            districts = dataObj.getJSONArray("district_id");
                                        } catch (Exception ignored) {

                                        }
                                        int districtId = 0;
                                        String district = "";
                                        try {
                                            if (districts != null) {
                                                districtId = districts.getInt(0);
                                                district = districts.getString(1);
                                            }
                                        } catch (Exception ignored) {
                                        }

                                        JSONArray states = null;
                                        try {
                                            states = dataObj.getJSONArray("state_id");
                                        } catch (Exception ignored) {

                                        }
                                        int stateId = 0;
                                        String state = "";
                                        try {
                                            if (states != null) {
                                                stateId = states.getInt(0);
                                                state = states.getString(1);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        JSONArray countries = null;
                                        try {
                                            countries = dataObj.getJSONArray("country_id");
                                        } catch (Exception ignored) {

                                        }
                                        int countryId = 0;
                                        String country = "";
                                        try {
                                            if (countries != null) {
                                                countryId = countries.getInt(0);
                                                country = countries.getString(1);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        String pin = dataObj.getString("zip");
                                        String mobile = dataObj.getString("mobile");
                                        String emailId = dataObj.getString("email");
                                        String panNumber = dataObj.getString("pancard_no");
                                        String panImage = dataObj.getString("pan_proof");
                                        String aadhar = dataObj.getString("aadhar_proof");
                                        String whatsappNo = dataObj.getString("whatsapp_no");
                                        String passportNo = dataObj.getString("passport_no");
                                        String passportImage = dataObj.getString("passport_proof");
                                        String voterId = dataObj.getString("voter_id");
                                        String voterImage = dataObj.getString("voter_proof");

                                        // Each non-empty part gets a trailing ", ", so empty parts
                                        // leave no stray separators.
                                        String streetPart = street.equals("") ? street : street + ", ";
                                        String street2Part = street2.equals("") ? street2 : street2 + ", ";

                                        // Country ends with "." instead of ", ". District is not
                                        // included. Example: street "12 Main", empty street2 and
                                        // place, city "Chennai", state "TN", pin "600001", country
                                        // "India" gives "12 Main, Chennai, TN, 600001, India.".
                                        // With an empty country the text ends in ", ".
                                        String address = streetPart
                                                + street2Part
                                                + (place.equals("") ? place : place + ", ")
                                                + (cityName.equals("") ? cityName : cityName + ", ")
                                                + (state.equals("") ? state : state + ", ")
                                                + (pin.equals("") ? pin : pin + ", ")
                                                + (country.equals("") ? country : country + ".");

                                        // The date is reformatted first and then passed to
                                        // Utils.isData, so empty or missing dates are handled by
                                        // isData after formatting.
                                        dob = Utils.dateFormat(dob);
                                        String finalAddress = Utils.isData(address);
                                        communityName = Utils.isData(communityName);
                                        dob = Utils.isData(dob);


                                        String finalEmail = Utils.isData(emailId);

                                        // These isData results are what the views show and what
                                        // childBean receives for mobile, email and roles.
                                        String finalMobile = Utils.isData(mobile);
                                        displayRoles = Utils.isData(displayRoles);
                                        roleIdsName = Utils.isData(roleIdsName);

                                        // The role text comes from role_ids_name, while
                                        // display_roles only goes into childBean.
                                        mBinding.houseCommunityName.setText(communityName);
                                        mBinding.edtDateOfBirth.setText(dob);
                                        mBinding.roleName.setText(roleIdsName);
                                        mBinding.phone.setText(finalMobile);
                                        mBinding.email.setText(finalEmail);
                                        // Kept for the email click handler, which reads this field
                                        // rather than the view text (which shows "-----" for none).
                                        memberEmail = emailId;

                                        mBinding.edtAddress.setText(finalAddress);
                                        // Glide shows the loading thumbnail while the image_1920
                                        // value loads and the no-image thumbnail if loading fails.
                                        Glide.with(mContext)
                                                .load(image)
                                                .placeholder(R.drawable.image_loading_thumbnail)
                                                .error(R.drawable.no_image_thumbnail)
                                                .into(mBinding.memberImage);
                                        // The MemberBean constructor takes its arguments by
                                        // position, so their order must match it exactly.
                                        // streetPart and street2Part keep their trailing ", ".
                                        // finalMobile, finalEmail and finalAddress are the
                                        // isData-processed values shown on screen, while phone and
                                        // email are the raw personal fields.
                                        childBean = new MemberBean(id, mMemberName, name, image, lastName, membershipType, memberType,
                                                displayRoles, placeOfBirth, uniqueCode, aadhar, gender, communityId, communityName, "age", dob,
                                                "living_status", physicalStatusId, physicalStatus, 0, "mother_tongue_name",
                                                0, "citizenship_name", dioceseId, diocese, 0, "vicariate_name", parishId,
                                                parishName, phone, email, streetPart, street2Part, place,
                                                cityName, districtId, district, stateId,
                                                state, countryId, country, pin, finalMobile, finalEmail,
                                                "website", "bapt_date", 0, "baptism_parish_name",
                                                "cnf_date", 0, "cnf_parish_name",
                                                "fhc_date", 0, "fhc_parish_name",
                                                middleName, "certificate_name", "known_popularly_as",
                                                "is_dob_or_age", 0, "blood_group_name", "", "",
                                                "native_place", 0, "native_district_name",
                                                0, "native_diocese_name", 0,
                                                "native_parish_name", panNumber, panImage,
                                                "twitter_account", "fb_account", "linkedin_account",
                                                whatsappNo, passportNo, passportImage, voterId, voterImage,
                                                "parish_mobile", "parish_email", "fax", 0, "rel_parish_name",
                                                "parish_street", "parish_street2", "parish_place",
                                                "parish_city", 0, "parish_district_name",
                                                0, "parish_state_name", 0, "parish_country_name",
                                                "parish_zip", finalAddress, "emer_name", 0, "emer_phone", "emer_relationship_name", "", "");
                                    }
                                    // The card is shown only after the loop has finished without a
                                    // JSONException.
                                    mBinding.noData.setVisibility(View.GONE);
                                    mBinding.cardViewDetails.setVisibility(View.VISIBLE);


                                }
                                // Reached on both the non-empty and the empty path, so the
                                // progress view never stays up after a successful parse.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                            } catch (JSONException e) {
                                // A JSONException from any required key or index lands here, and
                                // the partially filled views are hidden behind the noData state.
                                mBinding.noData.setVisibility(View.VISIBLE);
                                mBinding.cardViewDetails.setVisibility(View.GONE);
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                e.printStackTrace();
                            }
                        } else {
                            // optString gives "" when there is no "message", which then shows an
                            // empty toast.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, error -> {
            // Network failures, timeouts and HTTP error codes come here; the progress view is
            // hidden first, then the generic toast and the noData state are shown.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mBinding.noData.setVisibility(View.VISIBLE);
            mBinding.cardViewDetails.setVisibility(View.GONE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = new HashMap<String, String>();
                String authorization = "Bearer " + ApplicationSettings.read("token", "");
                params.put("Authorization", authorization);
                return params;
            }
        };
        // The request goes on the app-wide queue held by WebApiRequest, which then runs it.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        // The retry policy sets a 5000 ms initial timeout and keeps Volley's default retry count
        // and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Nothing is reloaded on resume; loading only happens in onCreateView and on refresh.
     */
    @Override
    public void onResume() {
        super.onResume();

    }


}
