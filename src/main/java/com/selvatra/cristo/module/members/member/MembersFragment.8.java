package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Member list screen. It also acts as the click handler for viewing and editing member detail
 * tabs. Every request shows the shared progress view before sending, and each response path is
 * meant to hide it again.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    private Activity mActivity;
    private Context mContext;
    Fragment fragment;
    private TextView mTextViewTitle;

    int id = 0;
    String[] arrayProgram = new String[0];
    String[] finalProgramArray;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryRolesList;

    /**
     * Loads the role names, then opens the edit dialog. The dialog opens only when the server
     * returns "success" with a non-empty data array. An empty array just hides the progress view.
     */
    private void getMemberMinistryRoles(FiveSetBean fiveSetBean) {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.role?fields=['name']";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The list is rebuilt on every response, so repeated calls never stack roles from
                // earlier loads.
                mSubEditMemberMinistryRolesList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {

                        JSONArray jsonArray = response.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // This local id shadows the field id; only the bean receives it.
                                int id = jsonObject.getInt("id");
                                String name = jsonObject.getString("name");

                                EditStudyLevelBean studyLevelBean = new EditStudyLevelBean(id, name);
                                mSubEditMemberMinistryRolesList.add(studyLevelBean);

                            }

                            if (mSubEditMemberMinistryRolesList != null) {
                                for (int i = 0; i < mSubEditMemberMinistryRolesList.size(); i++) {
                                    // Index j of arrayProgram holds the name of list entry j. A
                                    // position picked from the names therefore maps back to the
                                    // same bean and its id.
                                    arrayProgram = new String[mSubEditMemberMinistryRolesList.size()];
                                    for (int j = 0; j < mSubEditMemberMinistryRolesList.size(); j++) {
                                        arrayProgram[j] = mSubEditMemberMinistryRolesList.get(j).getName();
                                    }
                                }
                            }

                            finalProgramArray = arrayProgram;
                            editMembersDetailsDialog(fiveSetBean);
                            mTextViewTitle.setVisibility(View.VISIBLE);

                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This also runs after a JSONException, so the progress view is cleared even
                    // when parsing fails partway through.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The token is read on each request, so a token stored after the request was built
                // is still used.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
        // 5000 ms is the timeout for the first attempt; retry count and backoff stay at Volley's
        // defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Every update method follows the same shape. It builds a dictionary where text fields pass
     * through literal and numeric ids are joined in raw. It sends that dictionary as a PUT to
     * write/<model>?ids=[id], then reads "status" from the JSON reply. The dialog is dismissed
     * only on "success", so on failure it stays open with the user's entries kept.
     */
    private void updateEducationData(int studyLevelId, int programId, String institution, String yearOfPassing, String state, int id, AlertDialog dialog) {

        String values = "{'study_level_id':" + studyLevelId + ",'program_id':" + programId + ",'institution':" + literal(institution) + ",'year_of_passing':" + literal(yearOfPassing) + ",'state':" + literal(state) + "}";
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/res.member.education?ids=[" + id + "]&values=" + queryParam(values);


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            // The value is unused, but getString throws when "message" is missing.
                            // A reply without it therefore lands in the catch block, and neither
                            // the toast nor the dismiss runs.
                            object.getString("message");
                            if (status.equals("success")) {
                                Toast.makeText(mContext, "Education Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                // The member list is reloaded so the edited row shows the saved
                                // values.
                                getMemberList();
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    private void updateProfessionData(String professionType, String
            professionDate, String professionPlace, String professionYears, String
                                              professionState, int id, AlertDialog dialog) {

        // Years go through numbers instead of literal, so they are sent as a bare number and not
        // as a quoted string.
        String values = "{'profession_date':" + literal(professionDate) + ",'place':" + literal(professionPlace) + ",'type':" + literal(professionType) + ",'years':" + numbers(professionYears) + ",'state':" + literal(professionState) + "}";
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/res.profession?ids=[" + id + "]&values=" + queryParam(values);


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            object.getString("message");
                            if (status.equals("success")) {
                                Toast.makeText(mContext, " Profession Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                getMemberList();
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    private void updateFormationData(int formationStageId, int houseId, String
            startYear, String endYear, String studyInfo, String isState, int formationId, AlertDialog dialog) {


        String values = "{'formation_stage_id':" + formationStageId + ",'house_id':" + houseId + ",'start_year':" + literal(startYear) + ",'end_year':" + literal(endYear) + ",'study_info':" + literal(studyInfo) + ",'state':" + literal(isState) + "}";
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/res.formation?ids=[" + formationId + "]&values=" + queryParam(values);


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            object.getString("message");
                            if (status.equals("success")) {
                                Toast.makeText(mContext, " Formation Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                getMemberList();
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    private void updateHolyOrderData(String holyOrderType, String holyOrderDate, String
            holyOrderPlace, String holyOrderLocalBishop, String holyOrderState, int holyOrderId, AlertDialog dialog) {

        String values = "{'date':" + literal(holyOrderDate) + ",'place':" + literal(holyOrderPlace) + ",'order':" + literal(holyOrderType) + ",'minister':" + literal(holyOrderLocalBishop) + ",'state':" + literal(holyOrderState) + "}";
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/res.holyorder?ids=[" + holyOrderId + "]&values=" + queryParam(values);


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            object.getString("message");
                            if (status.equals("success")) {
                                // Unlike the education, profession, formation and family updates,
                                // this success path only dismisses and does not reload the member
                                // list.
                                Toast.makeText(mContext, " Holy Order Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    private void updateFamilyInfo(String familyInfoName, String
            familyInfoGender, String familyInfoRelationship, String familyInfoContactNo, int
                                          familyInfoId, AlertDialog dialog) {


        String values = "{'name':" + literal(familyInfoName) + ",'gender':" + literal(familyInfoGender) + ",'relationship':" + literal(familyInfoRelationship) + ",'contact_number':" + literal(familyInfoContactNo) + "}";
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/res.religious.family?ids=[" + familyInfoId + "]&values=" + queryParam(values);


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            object.getString("message");
                            if (status.equals("success")) {
                                Toast.makeText(mContext, " Family Info Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                getMemberList();
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }

    private void updateMemberMinistry(int memberNameId, String memberMinistryRoleId, String
            startDate, String endDate, int memberMinistryId, AlertDialog dialog) {


        // Role ids go through numbers and sit inside brackets, so an input of "3,7" is sent as
        // 'role_ids': [3,7]. The house id comes from memberNameId.
        String values = "{'house_id':" + memberNameId + ",'date_from':" + literal(startDate) + ",'date_to':" + literal(endDate) + ",'role_ids': [" + numbers(memberMinistryRoleId) + "]}";
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/house.member?ids=[" + memberMinistryId + "]&values=" + queryParam(values);

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            object.getString("message");
                            if (status.equals("success")) {
                                // Like the holy order update, this success path does not reload
                                // the member list.
                                Toast.makeText(mContext, " Member Ministry Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }


    /**
     * Wraps a value as a single-quoted literal for the values dictionary. Backslashes are doubled
     * first, so the backslashes added for quotes and line breaks are not doubled again. For
     * example, O'Brien becomes 'O\'Brien'. A null value goes through String.valueOf and is sent as
     * the text 'null'.
     */
    private static String literal(String value) {
        return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r") + "'";
    }

    /**
     * Keeps only digits, dots, commas, whitespace and minus signs, so the value can go into the
     * dictionary unquoted. For example, "3, 7x" becomes "3, 7". A null value turns into "null",
     * whose letters are all stripped, so it yields an empty string, as does any input with none of
     * the allowed characters.
     */
    private static String numbers(String value) {
        return String.valueOf(value).replaceAll("[^0-9.,\\s-]", "");
    }

    /**
     * The whole values dictionary is URL-encoded as one query parameter, so its quotes, braces,
     * commas and spaces cannot split the URL. UTF-8 is always supported by the platform, so the
     * checked exception is rethrown as unchecked rather than handled.
     */
    private static String queryParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the shared update dialog and fills it with the form that matches the tab type. The
     * match ignores case. A tab type outside the six handled here leaves a dialog with only its
     * title set.
     */
    private void editMembersDetailsDialog(FiveSetBean fiveSetBean) {
        // Not cancelable, so the dialog closes only through an explicit dismiss, such as after a
        // successful update.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.layout_member_profile_update_dialog);
        // The layout is inflated by show(). findViewById and the window sizing below must
        // therefore come after this call.
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ColorDrawable insetDrawable = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable insets = new InsetDrawable(insetDrawable, 20);
        // This replaces the plain transparent background set above. The 20 px inset leaves a
        // transparent margin around the full-width dialog.
        dialog.getWindow().setBackgroundDrawable(insets);

        TextView mTitle = dialog.findViewById(R.id.idDialogTitle);
        mTitle.setText(fiveSetBean.getTabType());

        if (fiveSetBean.getTabType().equalsIgnoreCase("Education")) {
            getEducationUpdatingDetails(dialog, fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Profession")) {
            getProfessionUpdatingDetails(dialog, fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Formation")) {
            getFormationUpdatingDetails(dialog, fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Holy Order")) {
            getHolyOrderUpdatingDetails(dialog, fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Family Info")) {
            getFamilyInfoUpdatingDetails(dialog, fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Member Ministry")) {
            getMemberMinistryUpdatingDetails(dialog, fiveSetBean);
        }

    }
}
