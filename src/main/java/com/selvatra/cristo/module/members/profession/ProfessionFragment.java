/*
 * Shows one member's profession records in a list and lets the user add, edit and delete them
 * through dialogs that send requests to the server, each carrying a bearer token. The member id
 * comes from the fragment arguments. getProfessionDetails fetches the records, turns the server's
 * type and state values into display labels and builds a new adapter, and every successful create,
 * update or delete calls it again to reload the list. The type labels offered and the
 * label-to-value mapping depend on the app's package name, and the add, edit and load paths each
 * repeat that mapping, so a change to one must be made in all three. The adapter calls back
 * through onSubMenuClick to open the edit/delete popup; mActivity, mContext and memberId are set
 * in onCreateView and every listener relies on them.
 */
package com.selvatra.cristo.module.members.profession;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.module.members.member.FiveSetBean;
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
 * Implements MembersDetailsEditOnClick so that ProfessionAdapter, which is built with this
 * fragment as its listener, can pass a tapped row's bean and anchor view back here.
 */
public class ProfessionFragment extends Fragment implements MembersDetailsEditOnClick {

    /**
     * Host activity, used for the back press, for hiding the keyboard and for the window-wide
     * progress view shown during list loads and deletes.
     */
    private Activity mActivity;
    /**
     * Context of the inflated view; used for resources, package-name checks, toasts and every
     * dialog builder.
     */
    private Context mContext;
    private View mView;
    private RecyclerView viewProfession;
    private ImageView mImageBackPress;
    private ImageView image_refresh;
    private TextView mNoData;
    /**
     * Replaced by a new adapter on each successful load that returns at least one record, so it
     * stays null until the first such load.
     */
    private ProfessionAdapter mAdapter;
    /**
     * A fresh list is created at the start of every load, so a reload never appends to the rows of
     * an earlier one.
     */
    private ArrayList<FiveSetBean> mSubDataProfessionList;
    /**
     * Stays 0 when no arguments are given; every reload filters on it, and the create payload
     * sends it as member_id.
     */
    private int memberId = 0;
    /**
     * elapsedRealtime of the last accepted save tap in the add dialog; it is a field, so the
     * one-second guard also spans dialogs opened one after another.
     */
    private long lastClickTime = 0;


    private ImageView idBottomMenuBtn;
    private ImageView idBottomHomeBtn;
    private ImageView idAddProfession;

    /**
     * Only forwards to the superclass; all view and data setup happens in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, looks up the views, reads memberId, starts the first load when online
     * and attaches every click listener before returning the root view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_profession, container, false);
        mActivity = getActivity();
        mContext = mView.getContext();

        viewProfession = mView.findViewById(R.id.professionRecycler);
        mImageBackPress = mView.findViewById(R.id.idArrowBack);
        image_refresh = mView.findViewById(R.id.image_refresh);
        idBottomHomeBtn = mView.findViewById(R.id.idBottomHomeBtn);
        idBottomMenuBtn = mView.findViewById(R.id.idBottomMenuBtn);
        idAddProfession = mView.findViewById(R.id.idAddProfession);
        mNoData = mView.findViewById(R.id.no_data);

        // Without arguments memberId keeps its default of 0, and the list request then filters on
        // member_id 0.
        Bundle args = getArguments();
        if (args != null) {
            memberId = args.getInt("memberId");
        }

        // The first load runs only when a connection is reported; otherwise a toast is shown and
        // the list keeps its layout state until the user taps refresh.
        if (Utils.isOnline(mContext)) {
            getProfessionDetails(memberId);
        } else {
            Utils.showNoInternetToast(mContext);
        }

        // The back arrow hands off to the activity's own back handling instead of popping the
        // navigation stack itself.
        mImageBackPress.setOnClickListener(view -> mActivity.onBackPressed());
        // Refresh repeats the same online check and full reload as the initial load.
        image_refresh.setOnClickListener(view -> {
            if (Utils.isOnline(mContext)) {
                getProfessionDetails(memberId);
            } else {
                Utils.showNoInternetToast(mContext);
            }
        });
        // The bottom menu and home buttons leave this screen through actions defined in the
        // navigation graph for this fragment.
        idBottomMenuBtn.setOnClickListener(view -> Navigation.findNavController(view).navigate(R.id.action_professionFragment_to_menusDashboardFragment));
        idBottomHomeBtn.setOnClickListener(view -> Navigation.findNavController(view).navigate(R.id.action_professionFragment_to_navigation_home));
        idAddProfession.setOnClickListener(view -> {
            // The builder is kept in a one-element array and is used only inside this lambda.
            final AlertDialog.Builder[] builder = new AlertDialog.Builder[1];
            builder[0] = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
            builder[0].setView(R.layout.profession_add_layout);
            AlertDialog dialog = builder[0].show();
            // The builder was made non-cancelable, but the shown dialog is set cancelable again,
            // so back or an outside tap can still close it.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setTitleColor(getResources().getColor(R.color.text_title_black));
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable inset = new InsetDrawable(back, 20);
            // This inset background replaces the plain transparent one set just above; the
            // 20-pixel inset keeps the dialog's content away from the screen edges.
            dialog.getWindow().setBackgroundDrawable(inset);
            ((TextView) dialog.findViewById(R.id.idDialogTitle)).setText("Add Profession");
            // Must run after show(), because the AlertDialog's content views can only be found
            // once the dialog has installed its layout.
            addProfessions(dialog);
        });

        return mView;
    }

    /**
     * Wires the add dialog: pickers for type, date and status, a save button that builds the JSON
     * payload, validates it and sends it, and a cancel button.
     */
    private void addProfessions(AlertDialog dialog) {

        EditText edtProfessionType = dialog.findViewById(R.id.edtProfessionType);
        EditText edtDate = dialog.findViewById(R.id.edtProfessionDate);
        EditText edtPlace = dialog.findViewById(R.id.edtProfessionPlace);
        EditText edtYears = dialog.findViewById(R.id.edtProfessionYear);
        EditText edtStatus = dialog.findViewById(R.id.edtProfessionStatus);

        // The list of type labels depends on the package name. The first package gets three
        // labels, where Simple and Solemn stand for the server values First and Final. The second
        // gets six labels under the title Status, and any other package gets First, Renewal and
        // Final.
        edtProfessionType.setOnClickListener(view -> {
            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
                String[] arrayIds = {"Simple","Renewal","Solemn"};
                getProfessionType(edtProfessionType, arrayIds, "Profession Type");
            }else if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary")){
                String[] arrayIdsJsmi = {"Entrance","First","Renewal","Final","Tertainship","Sabbatical"};
                getProfessionType(edtProfessionType, arrayIdsJsmi, "Status");
            } else {
                String[] arrayIdsBahrain = {"First","Renewal","Final"};
                getProfessionType(edtProfessionType, arrayIdsBahrain, "Profession Type");
            }
        });

        // The date field gets its value only from the shared date picker, which writes the chosen
        // date into it.
        edtDate.setOnClickListener(view -> {
            Utils.datePicker(mContext, edtDate);
        });

        edtStatus.setOnClickListener(view -> {
            // These labels are sent as the server's states, done and open, which the list view
            // shows as these labels again.
            String[] arrayIds = {"Completed","Active"};
            getProfessionStatus(edtStatus, arrayIds, "Status");
        });

        // Save handler: a debounced tap reads every field, builds the JSON payload and sends it
        // only if type, date and status pass validation.
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            // Ignore repeated taps within one second
            if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // These are raw display strings; type and status are turned into server values below,
            // and place and years are sent as typed.
            String type = edtProfessionType.getText().toString();
            String date = edtDate.getText().toString();
            String place = edtPlace.getText().toString();
            String years = edtYears.getText().toString();
            String status = edtStatus.getText().toString();

            // Converts the displayed date text into the form sent as profession_date; the
            // validation below checks this converted value, not the raw text.
            String dateFM = Utils.sendDateFormat(date);

            JSONObject values = new JSONObject();
            try {
                // Only the create payload carries member_id, because the update request names the
                // record by id in its URL.
                values.put("member_id", memberId);
                values.put("profession_date", dateFM);

                // "-----" is the placeholder text; a field that still holds it is left out of the
                // payload.
                if (!place.equals("-----")) {
                    values.put("place", place);
                }

                // Example: under the first package name, Solemn matches neither Simple nor Renewal
                // and falls to the last branch, so Final is sent; Simple becomes First. Under any
                // other package the known labels map to themselves, and an unknown label is sent
                // as Final.
                if (!type.equals("-----")) {
                    // Map the displayed label to the type value stored on the server
                    if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
                        if(type.equalsIgnoreCase("Simple")){
                            type = "First";
                        }else{
                            if(type.equalsIgnoreCase("Renewal")){
                                type = "Renewal";
                            }else{
                                type = "Final";
                            }
                        }
                    }else {
                        if(type.equalsIgnoreCase("First")){
                            type = "First";
                        }else{
                            if(type.equalsIgnoreCase("Renewal")){
                                type = "Renewal";
                            }else{
                                if(type.equalsIgnoreCase("Tertainship")){
                                    type = "Tertainship";
                                }else if(type.equalsIgnoreCase("Entrance")){
                                    type = "Entrance";
                                }else if(type.equalsIgnoreCase("Sabbatical")){
                                    type = "Sabbatical";
                                }else{
                                    type = "Final";
                                }
                            }
                        }
                    }
                    values.put("type", type);
                }
                if (!years.equals("-----")) {
                    values.put("years", years);
                }
                if (!status.equals("-----")) {
                    // An empty status still adds state open here, but the raw empty text then
                    // fails validation below, so nothing is sent.
                    values.put("state", status.equalsIgnoreCase("Completed") ? "done" : "open");
                }

                // Only type, date and status are required. Place and years are optional and are
                // simply left out when they hold the placeholder. The date checked here is the
                // value after sendDateFormat, the type the label as picked, before the mapping.
                if (isValidProfessionInfo(dateFM, edtProfessionType.getText().toString(), status, dialog)) {
                    // The keyboard is hidden before the request starts, so the progress bar and
                    // any toast are not covered by it.
                    Utils.hideKeyboard(mActivity);
                    createProfessionsService(values, dialog);
                }
            } catch (JSONException e) {
                // A JSON error is only logged; the dialog stays open and no request is sent.
                e.printStackTrace();
            }
        });

        // Cancel closes the dialog without sending anything or reloading the list.
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());

    }

    /**
     * Checks type, then date, then state, and stops at the first empty one by setting an error on
     * its field and returning false. For example, with type and date both empty only the type
     * field shows an error, and the date error appears on the next tap.
     */
    private boolean isValidProfessionInfo(String date, String type, String state, AlertDialog dialog) {

        if (TextUtils.isEmpty(type)) {
            ((EditText) dialog.findViewById(R.id.edtProfessionType)).setError("Please select type");
            return false;
        } else if (TextUtils.isEmpty(date)) {
            ((EditText) dialog.findViewById(R.id.edtProfessionDate)).setError("Please select date");
            return false;
        } else if (TextUtils.isEmpty(state)) {
            ((EditText) dialog.findViewById(R.id.edtProfessionStatus)).setError("Please select status");
            return false;
        }
        return true;
    }

    /**
     * Sends the new record as a POST whose values travel URL-encoded in the query string, with no
     * body, and shows the dialog's own progress bar while it is in flight.
     */
    private void createProfessionsService(JSONObject values, AlertDialog dialog) {
        // Uri.encode escapes the braces, quotes and colons of the JSON text. For example,
        // {"member_id":5} goes out with each of those characters percent-encoded, so the query
        // string stays well formed.
        String createProfessionUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "create/res.profession?values=" + Uri.encode(values.toString());
        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        JsonObjectRequest getDataReq = new JsonObjectRequest(Request.Method.POST, createProfessionUrl, null,

                response -> {
                    // optString returns an empty string when a key is missing, so a response
                    // without status takes the failure branch and shows an empty message.
                    String status = response.optString("status");
                    String message = response.optString("message");
                    // On success the dialog closes, the list reloads from the server and a
                    // confirmation toast appears.
                    if (status.equals("success")) {
                        Utils.hideKeyboard(mActivity);
                        dialog.dismiss();
                        getProfessionDetails(memberId);
                        Toast.makeText(mContext, "Profession Created Successfully ...", Toast.LENGTH_SHORT).show();
                        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        dialog.dismiss();
                    } else {
                        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }

                },
                error -> {
                    dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.GONE);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
            // The token is read from settings each time headers are built, so a token refreshed
            // after login is picked up; an empty stored value sends only "Bearer ".
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        // The request is queued first and the shared retry policy from Utils is applied to it
        // afterwards.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(getDataReq);
        Utils.retryPolicy(getDataReq);
    }

    /**
     * Loads all profession records of a member, sorted by profession_date ascending. It turns each
     * record into a FiveSetBean with display labels and replaces the list adapter, or shows the
     * no-data view when there are none; the window progress view covers the screen while the
     * request runs.
     */
    private void getProfessionDetails(int memberId) {
        mSubDataProfessionList = new ArrayList<>();
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The domain filter, field list and sort order are written straight into the query. For
        // example, memberId 12 yields domain=[('member_id','=',12)], and only the five named
        // fields plus the record id are read back.
        String profession = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.profession?domain=[('member_id','='," + memberId + ")]&fields=['profession_date','place','type','years','state']&order=profession_date asc";
        JsonObjectRequest getDataReq = new JsonObjectRequest(Request.Method.GET, profession, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String status = response.optString("status");
                if (status.equals("success")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("data");
                        // An empty data array hides the list and shows the no-data text instead of
                        // building an adapter.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // getInt and getString throw when a key is missing; that ends the
                                // loop and is caught below, so a single malformed record stops the
                                // whole list from being shown.
                                int id = jsonObject.getInt("id");
                                // Utils.dateFormat turns the server date into the display form
                                // that the edit dialog later shows and sends back through
                                // sendDateFormat.
                                String professionDate = Utils.dateFormat(jsonObject.getString("profession_date"));
                                String place = jsonObject.getString("place");
                                String type = jsonObject.getString("type");
                                // Map the server type value to the displayed label
                                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
                                    if(type.equalsIgnoreCase("First")){
                                        type = "Simple";
                                    }else{
                                        if(type.equalsIgnoreCase("Renewal")){
                                            type = "Renewal";
                                        }else{
                                            type = "Solemn";
                                        }
                                    }
                                }else {
                                    if(type.equalsIgnoreCase("First")){
                                        type = "First";
                                    }else{
                                        if(type.equalsIgnoreCase("Renewal")){
                                            type = "Renewal";
                                        }else{
                                            if(type.equalsIgnoreCase("Tertainship")){
                                                type = "Tertainship";
                                            }else if(type.equalsIgnoreCase("Entrance")){
                                                type = "Entrance";
                                            }else if(type.equalsIgnoreCase("Sabbatical")){
                                                type = "Sabbatical";
                                            }else{
                                                type = "Final";
                                            }
                                        }
                                    }
                                }
                                String years = jsonObject.getString("years");
                                String state = jsonObject.getString("state");
                                // open and done become Active and Completed, the labels the status
                                // picker offers; any other state string is shown as it is.
                                if (state.equalsIgnoreCase("open")) {
                                    state = "Active";
                                } else if (state.equalsIgnoreCase("done")) {
                                    state = "Completed";
                                }

                                // Each display value goes through Utils.isData before it is stored
                                // in the row bean.
                                professionDate = Utils.isData(professionDate);
                                place = Utils.isData(place);
                                type = Utils.isData(type);
                                years = Utils.isData(years);
                                state = Utils.isData(state);

                                // The labels Type, Date, Place, Years and Status pair with the
                                // values in the same order. The edit dialog treats value one as
                                // the type picker, value two as the date picker and value five as
                                // the status picker, so this order must stay in line with those
                                // fields. The record id passed last is what edit and delete later
                                // read back through getTabId.
                                FiveSetBean mModelProfession = new FiveSetBean("Type", "Date", "Place", "Years", "Status", "", 0, 0, type, professionDate, place, years, state, "", "Profession", id);
                                mSubDataProfessionList.add(mModelProfession);
                            }
                            mNoData.setVisibility(View.GONE);
                            viewProfession.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are set on every successful load,
                            // with this fragment as the adapter's click listener.
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                            viewProfession.setLayoutManager(mLayoutManager);
                            viewProfession.setItemAnimator(new DefaultItemAnimator());
                            mAdapter = new ProfessionAdapter(mSubDataProfessionList, mContext, ProfessionFragment.this);
                            viewProfession.setAdapter(mAdapter);
                        } else {
                            viewProfession.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }
                        // The progress view is hidden only after the rows are built, or after the
                        // no-data view is shown.
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A response whose status is not success hides the progress view and shows the
                    // server's message, which may be empty.
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        }, error -> {
            // A network or HTTP error leaves the previous list on screen and shows a generic
            // toast.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(getDataReq);
        // Gives the list request a 5000 ms initial timeout with Volley's default retry count and
        // backoff multiplier.
        getDataReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Called by the adapter when a row's menu anchor is tapped; it opens the popup anchored to
     * that view.
     */
    @Override
    public void onSubMenuClick(FiveSetBean bean, int position, TextView view) {
        showPopupForEditDelete(bean, view);
    }

    /**
     * Opens a themed popup with Edit and Delete choices, anchored to the tapped row's view.
     */
    private void showPopupForEditDelete(FiveSetBean bean, TextView ivThreeDot) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme_PopupOverlay);
        PopupMenu popup = new PopupMenu(ctw, ivThreeDot);
        popup.getMenuInflater().inflate(R.menu.profile_edit_delete_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            // Routing compares the item title text, so Edit opens the edit dialog and every other
            // item opens the delete confirmation; renaming the Edit title in the menu resource
            // would send it to delete instead.
            if (item.getTitle().equals("Edit")) {
                editMembersDetailsDialog(bean);
            } else {
                showAlertDialog(bean);
            }
            return true;
        });
        popup.show();
    }

    /**
     * Removes one record with a DELETE to the unlink endpoint using ids=[id], and reloads the list
     * on success.
     */
    private void deleteProfession(int id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String deleteUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "unlink/res.profession?ids=[" + id + "]";
        JsonObjectRequest getDataReq = new JsonObjectRequest(Request.Method.DELETE, deleteUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String status = response.optString("status");
                if (status.equals("success")) {
                    Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT).show();
                    getProfessionDetails(memberId);
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
                // The progress view is hidden for every response; a response whose status is not
                // success shows no message to the user.
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(getDataReq);
        getDataReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Asks for confirmation before deleting. Yes starts the delete for the bean's record id and
     * closes the dialog; No only closes it.
     */
    public void showAlertDialog(FiveSetBean bean) {
        final AlertDialog.Builder[] builder = {
                new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false)};
        builder[0].setView(R.layout.error_dialog);
        AlertDialog dialog = builder[0].show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.txt_title)).setText(R.string.delete);
        ((TextView) dialog.findViewById(R.id.txt_message)).setText(R.string.delete_alert_message);
        ((Button) dialog.findViewById(R.id.btn_yes)).setText("Yes");
        ((Button) dialog.findViewById(R.id.btn_no)).setText("No");
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            deleteProfession(bean.getTabId());
            // The rows on screen change only when the reload after a successful delete builds a
            // new adapter; this notify only redraws the current rows.
            mAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
            mAdapter.notifyDataSetChanged();
        });
    }


    /**
     * Opens the shared six-row edit dialog, styled like the add dialog, with the bean's tab type
     * as its title ("Profession" for rows built by getProfessionDetails).
     */
    private void editMembersDetailsDialog(FiveSetBean bean) {
        final AlertDialog.Builder[] builder = {new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false)};
        builder[0].setView(R.layout.layout_member_profile_update_dialog);
        AlertDialog dialog = builder[0].show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        dialog.getWindow().setBackgroundDrawable(inset);
        ((TextView) dialog.findViewById(R.id.idDialogTitle)).setText(bean.getTabType());
        // Called after show(), so the dialog's content views exist before they are filled and
        // wired.
        getProfessionUpdatingDetails(dialog, bean);
    }

    /**
     * Fills the edit dialog's label and value rows from the bean, turns rows one, two and five
     * into picker fields, and wires save to build an update payload for the bean's record id.
     */
    private void getProfessionUpdatingDetails(AlertDialog dialog, FiveSetBean bean) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean.getValue1());
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean.getValue6());

        // When the bean's sixth label is empty, the sixth row is hidden; otherwise values five and
        // six are shown again with their first letter upper-cased.
        if (bean.getKey6().isEmpty()) {
            (dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            (dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean.getValue6()));
        }

        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        // Making these fields non-focusable means a tap runs the click listener and opens a picker
        // instead of the keyboard, so they can only hold values the pickers offer.
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueFive).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);

        ((TextView) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers the same package-dependent type lists as the add dialog, but every dialog
                // here is titled Status.
                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
                    String[] arrayIds = {"Simple","Renewal","Solemn"};
                    getProfessionType(((EditText) dialog.findViewById(R.id.edtValueOne)), arrayIds, "Status");
                }else if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary")){
                    String[] arrayIdsJsmi = {"Entrance","First","Renewal","Final","Tertainship","Sabbatical"};
                    getProfessionType(((EditText) dialog.findViewById(R.id.edtValueOne)), arrayIdsJsmi, "Status");
                } else {
                    String[] arrayIdsBahrain = {"First","Renewal","Final"};
                    getProfessionType(((EditText) dialog.findViewById(R.id.edtValueOne)), arrayIdsBahrain, "Status");
                }
            }
        });

        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date picker is given the row's current date as its starting value.
                Utils.datePicker(mContext, (EditText) dialog.findViewById(R.id.edtValueTwo), bean.getValue2());
            }
        });

        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] arrayIds = {"Completed","Active"};
                getProfessionStatus(((EditText) dialog.findViewById(R.id.edtValueFive)), arrayIds, "Status");
            }
        });

        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());
        // Save handler for the edit dialog: it maps the type, turns the status into done or open,
        // converts the date and sends the update if validation passes.
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            String selectedType = (((EditText) dialog.findViewById(R.id.edtValueOne))).getText().toString();
            // The picked label is kept apart from the mapped value, because validation checks what
            // the user sees.
            String type = selectedType;
            // Map the displayed label to the type value stored on the server
            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
                // Example: under the first package name, Renewal stays Renewal and Solemn falls
                // through to Final; under other packages an unknown label is also sent as Final.
                if(type.equalsIgnoreCase("Simple")){
                    type = "First";
                }else{
                    if(type.equalsIgnoreCase("Renewal")){
                        type = "Renewal";
                    }else{
                        type = "Final";
                    }
                }
            }else {
                if(type.equalsIgnoreCase("First")){
                    type = "First";
                }else{
                    if(type.equalsIgnoreCase("Renewal")){
                        type = "Renewal";
                    }else{
                        if(type.equalsIgnoreCase("Tertainship")){
                            type = "Tertainship";
                        }else if(type.equalsIgnoreCase("Entrance")){
                            type = "Entrance";
                        }else if(type.equalsIgnoreCase("Sabbatical")){
                            type = "Sabbatical";
                        }else{
                            type = "Final";
                        }
                    }
                }
            }
            String status = (((EditText) dialog.findViewById(R.id.edtValueFive))).getText().toString();
            // Any status other than Completed, including the placeholder, is sent as open. So an
            // edit always carries a state.
            if (status.equalsIgnoreCase("Completed")) {
                status = "done";
            } else {
                status = "open";
            }

            String date = (((EditText) dialog.findViewById(R.id.edtValueTwo))).getText().toString();
            String place = (((EditText) dialog.findViewById(R.id.edtValueThree))).getText().toString();
            String years = (((EditText) dialog.findViewById(R.id.edtValueFour))).getText().toString();

            // The displayed date is converted to the server form for the payload, while validation
            // below checks the raw text instead.
            String dateFM = Utils.sendDateFormat(date);

            JSONObject values = new JSONObject();
            try {
                // No member_id is sent here, because the record is named by id in the update URL.
                values.put("profession_date", dateFM);

                if (!place.equals("-----")) {
                    values.put("place", place);
                }

                if (!type.equals("-----")) {
                    values.put("type", type);
                }

                if (!years.equals("-----")) {
                    values.put("years", years);
                }

                if (!status.equals("-----")) {
                    values.put("state", status);
                }

                if (isValidProfessionInfo(date, selectedType, status, dialog)) {
                    // Unlike the add path, the keyboard is not hidden here before the request
                    // starts.
                    updateProfessionData(values, bean.getTabId(), dialog);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view ->
                dialog.dismiss());
    }

    /**
     * Shows a simple list dialog titled with text; picking an item writes its label into field,
     * and nothing else changes until the user saves.
     */
    private void getProfessionType(EditText field, String[] arrayIds, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(text)
                .setItems(arrayIds, (dialog, which) -> field.setText(arrayIds[which]));
        builder.create();
        builder.show();
    }

    /**
     * Works the same way as getProfessionType; the picked status label is converted to done or
     * open only when the user saves.
     */
    private void getProfessionStatus(EditText field, String[] arrayIds, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(text)
                .setItems(arrayIds, (dialog, which) -> field.setText(arrayIds[which]));
        builder.create();
        builder.show();


    }

    /**
     * Sends the edited values as a PUT to the write endpoint with ids and URL-encoded values in
     * the query string. The response is read as plain text and parsed here, and on success the
     * list reloads and the dialog closes.
     */
    private void updateProfessionData(JSONObject values, int id, AlertDialog dialog) {
        String updateChildUrl = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "write/res.profession?ids=[" + id + "]&values=" + Uri.encode(values.toString());
        dialog.findViewById(R.id.idDialogProgressBar).setVisibility(View.VISIBLE);
        StringRequest getDataReq = new StringRequest(Request.Method.PUT,
                updateChildUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // getString throws when status or message is missing; the exception is
                            // only logged, and the dialog keeps its progress bar and contents.
                            JSONObject jsonObject = new JSONObject(String.valueOf(response));
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals("success")) {
                                // The success toast starts with the stored user name, which is
                                // empty when none was saved.
                                Toast.makeText(mContext, ApplicationSettings.read("userName", "")
                                        + " Profession Updated Successfully...", Toast.LENGTH_SHORT).show();
                                getProfessionDetails(memberId);
                                (dialog.findViewById(R.id.idDialogProgressBar)).setVisibility(View.GONE);
                                dialog.dismiss();
                            } else {
                                (dialog.findViewById(R.id.idDialogProgressBar)).setVisibility(View.GONE);
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        (dialog.findViewById(R.id.idDialogProgressBar)).setVisibility(View.GONE);
                        // Errors hide the progress bar and keep the dialog open, so the same edit
                        // can be saved again.
                        Toast.makeText(mContext,  "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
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
        // No retry policy is set on this request, so it keeps the policy Volley gives every new
        // request.
        WebApiRequest.getInstance(mContext).addToRequestQueue(getDataReq);
    }
}
