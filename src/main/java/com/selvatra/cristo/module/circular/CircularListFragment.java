/*
 * Fetches circulars from the server, arranges them as a year, month and circular tree, and shows
 * that tree in an expandable list where each circular can be viewed or downloaded. getCircularData
 * runs on view creation and on refresh; its response fills three flat lists, which loadData joins
 * into CircularYearNode objects and showList flattens into NLevelItem rows for NLevelAdapter. Each
 * circular's fields travel through the tree as one string joined with SEPARATOR, and the row views
 * split it again when drawn. Row clicks come back to onItemClick, which expands the clicked row
 * and collapses its siblings.
 */
package com.selvatra.cristo.module.circular;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentCircularListBinding;
import com.selvatra.cristo.module.circular.expandablelistutils.NLevelItem;
import com.selvatra.cristo.module.circular.expandablelistutils.NLevelListItem;
import com.selvatra.cristo.module.circular.expandablelistutils.NLevelView;
import com.selvatra.cristo.module.members.education.DownloadOrViewPdfActivity;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own item-click listener, so every tap on a row of listView1 reaches
 * onItemClick below.
 */
public class CircularListFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreateView and read by every later method, so no method here may run before the
     * view is inflated.
     */
    FragmentCircularListBinding mBinding;

    //Array list Assign for Category ans Child Course
    private ArrayList<CircularParentBean> circularParentBeanArrayList;
    private ArrayList<CircularChildBean> circularChildBeanArrayList;
    private CircularAdapter circularAdapter;
    private HashMap<String, ArrayList<CircularChildBean>> expandableCircularListDetail = new HashMap<>();

    private Activity mActivity;
    private Context mContext;
    private RotateAnimation rotate;

    /**
     * Flat, depth-first list of every row (year, its months, their circulars) that backs
     * NLevelAdapter; it is replaced on each response and cleared again in showList.
     */
    private List<NLevelItem> list;

    /**
     * Filled from the response's "year" array, one entry per year, in server order; the outer loop
     * of loadData walks it.
     */
    private ArrayList<CircularGrandParent> listGrandParent;
    /**
     * Filled from the "month" array; each entry keeps its own year so loadData can place it under
     * the matching year.
     */
    private ArrayList<CircularParent> listParent;
    /**
     * Filled from the "month_data" array; each entry is one circular with its year and month used
     * for matching.
     */
    private ArrayList<CircularChildBean> listChild;
    /**
     * Tree built by loadData from the three lists above and read only by showList.
     */
    private List<CircularYearNode> finalData;
    /** Joins a circular's fields in loadData: a control character, which no title or path holds. */
    private static final String SEPARATOR = "\u001F";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = FragmentCircularListBinding.inflate(inflater, container, false);
        //inflate layout for this fragment
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cached here because getCircularData, the click listeners and the response callbacks all
        // use these two fields, so they must be set before the fetch below.
        mActivity = getActivity();
        mContext = getContext();

        // The shared search layout is reused only for its action bar; the search box is hidden on
        // this screen.
        mBinding.searchLayout.editTextSubjectSearch.setVisibility(View.GONE);
        mBinding.searchLayout.actionbar.textViewLocation.setText("Circular");

        // A half-turn from 0 to 180 degrees about the view's own center, run over five seconds at
        // a steady rate.
        rotate = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());

        // The first fetch starts as soon as the view exists; refresh repeats the same call.
        getCircularData();


        mBinding.idBottomMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_circularFragment_to_menusDashboardFragment);
            }
        });
        mBinding.idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_circularFragment_to_navigation_home);
            }
        });

        mBinding.searchLayout.actionbar.imageViewBackForImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back first, then closes any open soft keyboard using the cached activity.
                mActivity.onBackPressed();
                Utils.hideKeyboard(mActivity);
            }
        });

        mBinding.searchLayout.actionbar.imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A refresh is only sent when Utils.isOnline reports a connection; otherwise a
                // toast is shown and the current list stays as it is.
                if (Utils.isOnline(mContext)) {
                    getCircularData();
                } else {
                    Utils.showNoInternetToast(mContext);
                }
            }
        });
    }

    private void getCircularData() {
        // Both result views are hidden while the request runs, so a refresh never shows stale rows
        // under the progress view.
        mBinding.noData.setVisibility(View.GONE);
        mBinding.subMenuDetailExpandable.setVisibility(View.GONE);
        Utils.showProgressView(mActivity.getWindow(),
                mActivity.findViewById(R.id.progressView), true);
        // The endpoint path is appended to the DOMAIN_URL string resource; the GET carries no
        // body.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/cristo.circular/api_get_year_month_wise_circular";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // New lists on every response, so a refresh replaces the earlier data
                        // instead of appending to it.
                        circularParentBeanArrayList = new ArrayList<>();
                        circularChildBeanArrayList = new ArrayList<>();

                        list = new ArrayList<>();

                        listGrandParent = new ArrayList<>();
                        listParent = new ArrayList<>();
                        listChild = new ArrayList<>();

                        // Only a status of "success" builds the list; any other status skips
                        // straight to hiding the progress view, leaving both the list and the
                        // no-data view hidden.
                        if (response.optString("status").equals("success")) {
                            try {
                                // getJSONObject and getJSONArray throw when "data" or one of its
                                // arrays is absent, which leads to the catch that shows the
                                // no-data view.
                                JSONObject mainJsonObject = response.getJSONObject("data");

                                //List Year data
                                JSONArray yearJsonArray = mainJsonObject.getJSONArray("year");
                                for (int i = 0; i < yearJsonArray.length(); i++) {
                                    // Each element has its own try, so one malformed entry is
                                    // skipped and the remaining entries of that array still load.
                                    try {
                                        JSONObject yearObject = yearJsonArray.getJSONObject(i);
                                        listGrandParent.add(new CircularGrandParent(yearObject.optString("year")));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                //List month data
                                JSONArray monthJsonArray = mainJsonObject.getJSONArray("month");
                                for (int i = 0; i < monthJsonArray.length(); i++) {
                                    try {
                                        JSONObject monthObject = monthJsonArray.getJSONObject(i);
                                        // optString gives an empty string for a missing key rather
                                        // than throwing, so an entry missing a field is kept with
                                        // that field empty.
                                        listParent.add(new CircularParent(monthObject.optString("year"), monthObject.optString("month"), monthObject.optString("month_name")));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                //List circulars of each month
                                JSONArray monthDataJsonArray = mainJsonObject.getJSONArray("month_data");
                                for (int i = 0; i < monthDataJsonArray.length(); i++) {
                                    try {
                                        JSONObject monthObject = monthDataJsonArray.getJSONObject(i);
                                        // Nine fields are kept per circular; loadData later treats
                                        // an empty value or the text null in any of them as absent
                                        // and stores "$" for it.
                                        listChild.add(new CircularChildBean(monthObject.optString("name"), monthObject.optString("code"), monthObject.optString("member_id"), monthObject.optString("theme"), monthObject.optString("month"), monthObject.optString("year"), monthObject.optString("type"), monthObject.optString("content"), monthObject.optString("upload")));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The tree is built and drawn before the progress view is hidden.
                                loadData();
                                Utils.showProgressView(mActivity.getWindow(),
                                        mActivity.findViewById(R.id.progressView), false);

                            } catch (JSONException e) {
                                // Reached when "data" or one of its three arrays is missing: the
                                // no-data view and subDetailsRecycler are shown, the expandable
                                // list stays hidden and the search text is cleared.
                                mBinding.noData.setVisibility(View.VISIBLE);
                                mBinding.subDetailsRecycler.setVisibility(View.VISIBLE);
                                mBinding.subMenuDetailExpandable.setVisibility(View.GONE);
                                mBinding.searchLayout.editTextSubjectSearch.setText("");
                                Utils.showProgressView(mActivity.getWindow(),
                                        mActivity.findViewById(R.id.progressView), false);
                                e.printStackTrace();
                            }
                        }
                        // Runs after every response, whatever the status, so the progress view is
                        // never left showing once the server answers.
                        Utils.showProgressView(mActivity.getWindow(),
                                mActivity.findViewById(R.id.progressView), false);
                        rotate.setFillEnabled(true);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure only the progress view is hidden and a toast shown;
                // the lists from the previous response stay as they were.
                Utils.showProgressView(mActivity.getWindow(),
                        mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // The stored token is sent as a bearer token; with no stored token the header
                // reads "Bearer " with nothing after it.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));

                return headers;
            }
        };

        // Add the request to the RequestQueue.
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);

        //Volley Retry Policy...
        Utils.retryPolicy(jsonObjectRequest);
    }

    /**
     * Builds finalData by nested matching over the three lists, so the work grows with years times
     * months times circulars. For example, with years [A], months [(A, 1), (B, 1)] and one
     * circular of year A, month 1, the result is one year node A holding one month holding that
     * circular, and month (B, 1) is dropped because no year B exists.
     */
    public void loadData() {
        // INVISIBLE rather than GONE, so the no-data view still takes up its space while the list
        // is shown.
        mBinding.noData.setVisibility(View.INVISIBLE);
        finalData = new ArrayList<>();

        // Builds a three-level tree: year (CircularYearNode) holding months (CircularMonthNode)
        // holding encoded circular strings. Order follows the order of the server arrays.
        for (int i = 0; i < listGrandParent.size(); i++) {
            CircularYearNode yearNode = new CircularYearNode();
            yearNode.setName(listGrandParent.get(i).getYearName());

            List<CircularMonthNode> child = new ArrayList<>();
            for (int j = 0; j < listParent.size(); j++) {
                List<String> grandchild = new ArrayList<>();
                CircularMonthNode temp = new CircularMonthNode();
                // A month is placed under every year entry whose name equals its year; months
                // whose year is not in the year list never appear.
                if (Objects.equals(listGrandParent.get(i).getYearName(), (listParent.get(j).getYear()))) {
                    temp.setName(listParent.get(j).getMonthName());

                    for (int k = 0; k < listChild.size(); k++) {
                        // A circular belongs to a month when both its year and its month equal
                        // that month's values.
                        if (Objects.equals(listParent.get(j).getYear(), (listChild.get(k).getYear())) && (Objects.equals(listParent.get(j).getMonth(), (listChild.get(k).getMonth())) && Objects.equals(listParent.get(j).getYear(), (listChild.get(k).getYear())))) {

                            // Fields joined with SEPARATOR, "$" marks an empty value
                            grandchild.add((((!listChild.get(k).getName().equalsIgnoreCase("") && !listChild.get(k).getName().equalsIgnoreCase("null")) ? listChild.get(k).getName() : "$") + SEPARATOR + ((!listChild.get(k).getCode().equalsIgnoreCase("") && !listChild.get(k).getCode().equalsIgnoreCase("null")) ? listChild.get(k).getYear() : "$") + SEPARATOR + (!listChild.get(k).getMemberId().equalsIgnoreCase("") && !listChild.get(k).getMemberId().equalsIgnoreCase("null") ? listChild.get(k).getMemberId() : "$") + SEPARATOR + (!listChild.get(k).getTheme().equalsIgnoreCase("") && !listChild.get(k).getTheme().equalsIgnoreCase("null") ? listChild.get(k).getTheme() : "$") + SEPARATOR + (!listChild.get(k).getMonth().equalsIgnoreCase("") && !listChild.get(k).getMonth().equalsIgnoreCase("null") ? listChild.get(k).getMonth() : "$") + SEPARATOR + (!listChild.get(k).getYear().equalsIgnoreCase("") && !listChild.get(k).getYear().equalsIgnoreCase("null") ? listChild.get(k).getYear() : "$") + SEPARATOR + (!listChild.get(k).getType().equalsIgnoreCase("") && !listChild.get(k).getType().equalsIgnoreCase("null") ? listChild.get(k).getType() : "$") + SEPARATOR + (!listChild.get(k).getContent().equalsIgnoreCase("") && !listChild.get(k).getContent().equalsIgnoreCase("null") ? listChild.get(k).getContent() : "$") + SEPARATOR + ((!listChild.get(k).getUpload().equalsIgnoreCase("") && !listChild.get(k).getUpload().equalsIgnoreCase("null")) ? listChild.get(k).getUpload() : "$") + SEPARATOR));
                        }
                    }
                    // A month is added even when no circular matched it, in which case it shows as
                    // a row with nothing under it.
                    temp.setCirculars(grandchild);
                    child.add(temp);
                }
            }
            yearNode.setMonths(child);
            finalData.add(yearNode);
        }

        // Drawn at once; nothing else triggers showList.
        showList();
    }

    private void showList() {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Cleared before refilling so repeated calls do not duplicate rows.
        list.clear();

        for (int i = 0; i < finalData.size(); i++) {
            final int elementPos = i;

            // A year row has no parent item; onItemClick relies on that null parent to tell
            // top-level rows apart.
            NLevelItem yearItem =
                    new NLevelItem(new RowLabel(finalData.get(i).getName()), null,
                            new NLevelView() {
                                @Override
                                public View getView(NLevelItem item) {
                                    // Row views are inflated each time the adapter asks, inside
                                    // getView, not while the list is built.
                                    View view = inflater.inflate(R.layout.list_item, null);

                                    if (elementPos == 0) {
                                        view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                    } else  {
                                        view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                    }

                                    TextView textView =
                                            view.findViewById(R.id.textView);

                                    String yearName = ((RowLabel) item.getWrappedObject()).getName();
                                    // A null name or the literal text null shows as dashes instead
                                    // of being rendered.
                                    if (yearName != null && !yearName.equalsIgnoreCase("null")) {
                                        textView.setText(Html.fromHtml(yearName));
                                    } else {
                                        textView.setText("-----");
                                    }

                                    return view;
                                }
                            });

            list.add(yearItem);

            List<CircularMonthNode> child = finalData.get(i).getMonths();
            for (int j = 0; j < child.size(); j++) {

                // Each month row points to the year row made just before it, so sibling months
                // share one parent object.
                NLevelItem monthItem =
                        new NLevelItem(new RowLabel(child.get(j).getName()), yearItem,
                                new NLevelView() {
                                    @Override
                                    public View getView(NLevelItem item) {
                                        View view = inflater.inflate(R.layout.list_item, null);

                                        RelativeLayout listItemContainer = view.findViewById(R.id.listItemContainer);
                                        listItemContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

                                        TextView textView =
                                                view.findViewById(R.id.textView);

                                        String monthName = ((RowLabel) item.getWrappedObject()).getName();
                                        if (monthName != null && !monthName.equalsIgnoreCase("null")) {
                                            textView.setText(Html.fromHtml(monthName));
                                        } else {
                                            textView.setText("-----");
                                        }
                                        return view;
                                    }
                                });

                list.add(monthItem);

                List<String> circulars = child.get(j).getCirculars();
                for (int k = 0; k < circulars.size(); k++) {
                    // Circular rows point to their month row; the RowLabel holds the whole encoded
                    // string, split only when the row is drawn.
                    NLevelItem circularItem =
                            new NLevelItem(new RowLabel(circulars.get(k)), monthItem,
                                    new NLevelView() {
                                        @Override
                                        public View getView(NLevelItem item) {
                                            View view = inflater.inflate(R.layout.layout_circular_child_list_item, null);

                                            TextView textView =
                                                    view.findViewById(R.id.circularTitle);

                                            // String.split drops trailing empty strings, so the
                                            // closing SEPARATOR adds no element. The last element
                                            // is the upload slot, or "$" when there is no file.
                                            // A title or path may hold "-", which stays in its slot.
                                            final String[] stringChild = ((RowLabel) item.getWrappedObject()).getName().split(SEPARATOR);
                                            // Slot 0 is the name; "$" there means the server sent
                                            // no name, so dashes are shown instead.
                                            textView.setText((stringChild[0].equalsIgnoreCase("$")) ? "----" : Html.fromHtml(stringChild[0]));

                                            ImageView imageDownloadDocument = view.findViewById(R.id.downloadDocument);
                                            ImageView imageViewingDocument = view.findViewById(R.id.viewDocument);

                                            imageViewingDocument.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    String Title = stringChild[0];
                                                    // The path is read from the last slot. For example
                                                    // "Notice", seven middle fields and "docs/a.pdf",
                                                    // each followed by SEPARATOR, split into nine
                                                    // elements, so slot 8 gives "docs/a.pdf".
                                                    String Path = stringChild[stringChild.length - 1];

                                                    // The viewer activity gets the raw title and path
                                                    // slots as the "title" and "Path" extras.
                                                    Intent i = new Intent(mContext, DownloadOrViewPdfActivity.class);
                                                    i.putExtra("title", Title);
                                                    i.putExtra("Path", Path);
                                                    startActivity(i);
                                                }
                                            });

                                            imageDownloadDocument.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        String Title = stringChild[0];
                                                        String Path = stringChild[stringChild.length - 1];

                                                        // "$" in the last slot means the circular has no
                                                        // uploaded file, so nothing is requested.
                                                        if (Objects.equals(Path, "$")) {
                                                            Toast.makeText(mContext, "File not found to download", Toast.LENGTH_SHORT).show();
                                                        } else {

                                                            String strExtension = "";
                                                            try {
                                                                if (Path != null) {
                                                                    // The extension keeps its dot: "docs/a.pdf" gives
                                                                    // ".pdf". A path with no dot makes lastIndexOf
                                                                    // return -1, substring throws, and the catch leaves
                                                                    // the extension empty.
                                                                    strExtension = Path.substring(Path.lastIndexOf("."));
                                                                }
                                                            } catch (Exception e) {
                                                                strExtension = "";
                                                            }

                                                            // An empty path also stops the download with the
                                                            // same toast.
                                                            if (Path == null || Path.equalsIgnoreCase("")) {
                                                                Toast.makeText(mContext, "File not found to download", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                // The download itself waits until the storage
                                                                // permissions are granted.
                                                                TedPermission(Path, strExtension, Title);
                                                            }
                                                        }
                                                    } catch (IndexOutOfBoundsException e) {
                                                        e.printStackTrace();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            return view;
                                        }
                                    });

                    list.add(circularItem);
                }
            }
            // Each pass of the year loop sets a new NLevelAdapter over the same list object; the
            // one set on the last pass is the one left on listView1.
            NLevelAdapter adapter = new NLevelAdapter(list);
            mBinding.listView1.setAdapter(adapter);
            mBinding.listView1.setOnItemClickListener(this);
        }
    }

    /**
     * Hands the file to the system DownloadManager, which fetches it in the background and shows a
     * notification when done. The success toast appears as soon as the request is queued, not when
     * the file arrives.
     */
    private void downloadStudyMaterial(String downloadUrl, String strOfferTitle, String strExtension, String strTitle) {
        Log.d("ContentValues", downloadUrl + " " + strOfferTitle + " " + strExtension + "  " + strTitle);
        Uri downloadUri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        request.setDescription(getString(R.string.your_dowloads_will_be_available_soon));
        request.setTitle(strTitle + " " + getString(R.string.file_dowloads));
        request.allowScanningByMediaScanner();

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved under Downloads/CristoFiles with the name built from title, offer title and
        // extension, for example "Notice" + "" + ".pdf" gives "Notice.pdf".
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "CristoFiles/" + strTitle + strOfferTitle + strExtension);

        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        Toast.makeText(mContext, getString(R.string.document_saved), Toast.LENGTH_LONG).show();
    }

    /**
     * Asks for storage read and write permissions through TedPermission and starts the download
     * only once they are granted; a denial shows a toast listing the denied permissions.
     */
    public void TedPermission(final String path, final String strExtension, final String strTitle) {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // This screen has no offer title, so an empty string is passed and the file name
                // is built from title and extension alone.
                downloadStudyMaterial(path, "", strExtension, strTitle);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(mContext, getString(R.string.Permission_Denied) + "\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
            }
        };

        TedPermission.create().setPermissionListener(permissionlistener)
                .setRationaleMessage(getString(R.string.Please_give_permission_for_app_functionality))
                .setDeniedMessage(getString(R.string.If_you_reject_permission_you_can_not_use_this_service) + "\n\n" +
                        getString(R.string.Please_turn_on_permissions_at))
                .setGotoSettingButtonText("setting")
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    /**
     * Row count of the adapter, refreshed on each click and used only as the loop bound in
     * onItemClick.
     */
    int count = 0;

    /**
     * Expands or collapses the tapped row, refilters the adapter, then collapses other expanded
     * rows so only one branch stays open at a time.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((NLevelAdapter) mBinding.listView1.getAdapter()).toggle(position);
        ((NLevelAdapter) mBinding.listView1.getAdapter()).getFilter().filter();

        NLevelListItem item = ((NLevelAdapter) mBinding.listView1.getAdapter()).getItem(position);
        count = mBinding.listView1.getAdapter().getCount();

        // Collapse the other expanded items on the same level
        if (item.getParent() == null) {
            // For a year row (no parent), every other expanded row in the adapter is collapsed,
            // whatever its level.
            for (int i = 0; i < count; i++) {
                if (i != position) {
                    NLevelListItem existItem = ((NLevelAdapter) mBinding.listView1.getAdapter()).getItem(i);
                    if (existItem.isExpanded()) {
                        existItem.toggle();
                    }
                }
            }
        } else {
            // For a month or circular row, only expanded rows sharing the same parent object are
            // collapsed, so rows on other branches keep their state.
            for (int i = 0; i < count; i++) {
                NLevelListItem existItem = ((NLevelAdapter) mBinding.listView1.getAdapter()).getItem(i);
                if (i != position && item.getParent() == existItem.getParent() && existItem.isExpanded()) {
                    existItem.toggle();
                }
            }
        }
    }

    /**
     * Wraps the one string a row shows: a year name, a month name, or a circular's encoded field
     * string.
     */
    private class RowLabel {
        public String name;

        RowLabel(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
