/*
 * Shows a list of published news items fetched from a server, with a province tab and a community
 * tab. Which requests run, whether the tab bar and the add button show, and whether rows can be
 * swiped away all depend on the role key stored under "user_key". onCreateView wires every view
 * and listener and then starts the first load. Each loader sends an authorised GET, turns the JSON
 * reply into NewsBean items in mNewsList and binds them to NewsAdapter or ProvinceAdapter. The
 * search box filters whichever adapter is shown. A swipe opens a confirm dialog that queues a
 * DELETE and drops the row locally, reading mNewsList and mAdapter.
 */
package com.selvatra.cristo.module.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.SwipeToDeleteCallback;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view field is null until onCreateView runs, and the request callbacks assume the views and
 * mActivity are still there when the reply arrives.
 */
public class NewsFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * Each of the three loaders replaces this list at the very start of its reply handler, before
     * the status is checked, so even a failed reply leaves a new empty list here. The delete
     * dialog later removes beans from whatever list is current.
     */
    private ArrayList<NewsBean> mNewsList;
    private ImageView mImageViewBack,mImageViewAdd;
    private LinearLayout LinearTab;
    TextView mNoData;
    private Activity mActivity;
    private EditText mSearchView;
    private TextView mTextTitle,  provinceNews,otherNews;
    private ImageView mImageRefresh;
    /**
     * Set from the "InstituteId" argument when arguments are present, otherwise it keeps 0.
     */
    private int id = 0;
    Context mContext;
    private ImageView idBottomHomeBtn, idBottomMenuBtn;
    /**
     * Filled in onCreateView from stored settings. The empty default matches no role branch, so
     * such a user takes every "else" path.
     */
    String userKey = "";
    int userId = 0;
    private FloatingActionButton mNewsAdd;
    private View provinceTab, otherTab;
    /**
     * True after the community tab is tapped and false after the province tab.
     * enableSwipeToDeleteAndUndo reads it both when attaching and again inside the community swipe
     * callback.
     */
    private Boolean status = false ;
    private LinearLayout mLinearLayout;
    /**
     * Both adapters are rebuilt on every non-empty load. mAdapter holds lists from
     * getCommunityNews and getProvinceNews, provinceAdapter holds lists from getProvinceNewsOther,
     * and swipe and delete always go through mAdapter.
     */
    NewsAdapter mAdapter;
    ProvinceAdapter provinceAdapter;
    /**
     * Lets the refresh button reload the tab the user is on, since refresh has no other record of
     * which tab is active.
     */
    private boolean isProvinceTabSelected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Context and activity are captured once here because the Volley callbacks run later and
        // use these fields, not fresh lookups.
        mContext = getContext();
        mActivity = getActivity();
        mImageViewBack = view.findViewById(R.id.imageViewBackForImage);
        mImageViewAdd = view.findViewById(R.id.imageViewAdd);
        recyclerView = view.findViewById(R.id.recyclerViewNews);
        provinceNews = view.findViewById(R.id.provinceCalBtn);
        otherNews = view.findViewById(R.id.provinceprogramBtn);
        provinceTab = view.findViewById(R.id.provinceTab);
        otherTab = view.findViewById(R.id.programTab);
        LinearTab = view.findViewById(R.id.LinearTab);
        mTextTitle = view.findViewById(R.id.textViewLocation);
        mNewsAdd = view.findViewById(R.id.fltBtnNewsAdd);
        mImageRefresh = view.findViewById(R.id.image_refresh);
        mSearchView = view.findViewById(R.id.editTextSubjectSearch);
        idBottomHomeBtn = view.findViewById(R.id.idBottomHomeBtn);
        idBottomMenuBtn = view.findViewById(R.id.idBottomMenuBtn);
        mNoData = view.findViewById(R.id.no_data);
        // Stays hidden until a loader gets a successful reply with an empty data array.
        mNoData.setVisibility(View.GONE);
        isProvinceTabSelected = true;

        // Role key and numeric id come from stored settings, with "" and 0 when nothing is stored.
        userKey = ApplicationSettings.read("user_key", "");
        userId = ApplicationSettings.read("userId", 0);
        provinceNews.setText("Province News");
        // Each of the three named keys gives the second tab the same label. Any other key leaves
        // the text from the layout.
        if (userKey.equalsIgnoreCase("community_id")) {
            otherNews.setText("Community News");
        } else if (userKey.equalsIgnoreCase("member_id")) {
            otherNews.setText("Community News");
        } else if(userKey.equalsIgnoreCase("institution_id")){
            otherNews.setText("Community News");
        }

        // At start only a rel_province_id user sees the add button. The tab handlers, the refresh
        // button and getProvinceNews change this visibility again later.
        if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("member_id")) {
            mNewsAdd.setVisibility(View.GONE);
        } else if(ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")){
            mNewsAdd.setVisibility(View.GONE);
        }else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")) {
            mNewsAdd.setVisibility(View.VISIBLE);
        } else {
            mNewsAdd.setVisibility(View.GONE);
        }

        idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_nav_news_to_navigation_home);
            }
        });

        idBottomMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(view).navigate(R.id.action_nav_news_to_menusDashboardFragment);

            }
        });
        //Province News
        provinceNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the swipe setup, so a community user attaches no swipe handler
                // from this tab. Only rel_province_id users get one here.
                status = false ;
                if(userKey.equalsIgnoreCase("rel_province_id")) {
                    enableSwipeToDeleteAndUndo();
                }
                isProvinceTabSelected = true;
                provinceTab.setVisibility(View.VISIBLE);
                otherTab.setVisibility(View.GONE);
                // A rel_province_id user's own id is the province to query. Every other role goes
                // through getProvinceNewsOther, which reads the stored province id instead.
                if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")) {
                    getProvinceNews(userKey, userId);
                }else {
                    getProvinceNewsOther(userKey, userId);
                }
                // Hidden at once, but getProvinceNews shows the button again when its reply holds
                // at least one item. So a province user sees it after a non-empty load.
                mNewsAdd.setVisibility(View.GONE);
            }
        });
        //Community News
        otherNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the role check so that the enableSwipeToDeleteAndUndo call below
                // passes its community branch, which requires status to be true.
                status = true ;
                provinceTab.setVisibility(View.GONE);
                otherTab.setVisibility(View.VISIBLE);
                // Only community_id and institution_id users get the add button on this tab, and
                // only community_id users get swipe-to-delete here.
                if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
                    mNewsAdd.setVisibility(View.VISIBLE);
                    if(status) {
                        enableSwipeToDeleteAndUndo();
                    }
                }
                else if(ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")){
                    mNewsAdd.setVisibility(View.VISIBLE);
                }
                else {
                    mNewsAdd.setVisibility(View.GONE);
                }
                isProvinceTabSelected = false;
                // The arguments do not enter the request: getCommunityNews filters on the stored
                // community id.
                getCommunityNews(userKey, userId);
            }
        });

        // Reloads the list for the current tab. A rel_province_id user always gets the province
        // list with the tab bar hidden. Other users get the tab chosen by isProvinceTabSelected,
        // and the add button follows the same rules as the tab handlers.
        mImageRefresh.setOnClickListener(v -> {
            if (Utils.isOnline(mContext)) {
                if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")) {
                    LinearTab.setVisibility(View.GONE);
                    getProvinceNews(userKey, userId);
                } else {
                    LinearTab.setVisibility(View.VISIBLE);
                    if(isProvinceTabSelected){
                        mNewsAdd.setVisibility(View.GONE);
                        getProvinceNewsOther(userKey, userId);
                    }
                    else{
                        if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
                            mNewsAdd.setVisibility(View.VISIBLE);
                        }
                        else if(ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")){
                            mNewsAdd.setVisibility(View.VISIBLE);
                        }
                        else {
                            mNewsAdd.setVisibility(View.GONE);
                        }
                        getCommunityNews(userKey, userId);
                    }

                }
            } else {
                // Offline: only a toast is shown and no request is queued, so the list on screen
                // is left as it is.
                Utils.showNoInternetToast(mContext);
            }
        });

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the adapter the list shows: ProvinceAdapter for the province tab of
                // non-province users, else mAdapter, the NewsAdapter built by getCommunityNews and
                // getProvinceNews, which stays null until one of them loads a non-empty list.
                if (provinceAdapter != null && recyclerView.getAdapter() == provinceAdapter) {
                    provinceAdapter.getFilter().filter(charSequence.toString());
                } else if (mAdapter != null) {
                    mAdapter.getFilter().filter(charSequence.toString());
                    mAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // onViewCreated sets this same listener again. setOnClickListener replaces the earlier
        // one, so the behaviour is the same either way.
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
                Utils.hideKeyboard(mActivity);
            }
        });
        mNewsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen is reached by a navigation destination id rather than a named
                // action.
                Navigation.findNavController(v).navigate(R.id.nav_add_news);
            }
        });
        mTextTitle.setText("News");
        // The argument bundle is optional. Without it, id stays 0.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            id = bundle.getInt("InstituteId");
        }
        // First load. rel_province_id users get their province list with the tab bar hidden and
        // swipe enabled. Every other key, including member_id, institution_id and an empty key,
        // shows the tab bar and loads the province list through getProvinceNewsOther.
        if (Utils.isOnline(mContext)) {
            if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")) {
                LinearTab.setVisibility(View.GONE);
                getProvinceNews(userKey, userId);
                enableSwipeToDeleteAndUndo();
            } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("member_id")) {
                LinearTab.setVisibility(View.VISIBLE);
                getProvinceNewsOther(userKey, userId);
            }
            else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")) {
                LinearTab.setVisibility(View.VISIBLE);
                getProvinceNewsOther(userKey, userId);
            }
            else {
                LinearTab.setVisibility(View.VISIBLE);
                getProvinceNewsOther(userKey, userId);
            }
        } else {
            Utils.showNoInternetToast(mContext);
        }
        return view;
    }

    /**
     * Loads community news. The URL takes the community id from the stored "user_comu_id", so the
     * userKey and userId parameters do not affect the request. Unlike the province loaders, this
     * one sorts by date ascending.
     */
    private void getCommunityNews(String userKey, int userId) {
        // The progress view shown here is hidden on every path: in the error listener, and at the
        // end of onResponse even after a JSONException.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url;
        // The domain filter is sent as literal text with the stored id spliced in. It asks for
        // items of type Community in state publish, returning only name, state, description and
        // date.
        url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news?domain=[('community_id','='," + ApplicationSettings.read("user_comu_id", 0) + "),('type','=','Community'),('state','=','publish')]&fields=['name','state','description','date']&order=date asc";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mNewsList = new ArrayList<>();
                // optString gives an empty string when "status" is absent, so a reply without it
                // is treated like a failure.
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray array = response.getJSONArray("data");
                        // A missing "id", "name", "state", "description" or "date" key makes
                        // getInt or getString throw. The catch below then drops the whole batch,
                        // so no item is shown and the old adapter stays on screen.
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject newsObj = array.getJSONObject(i);
                                int id = newsObj.getInt("id");

                                String name = newsObj.getString("name");
                                String state = newsObj.getString("state");
                                // The description is decoded twice. The first pass turns escaped
                                // markup such as "&lt;b&gt;Hi&lt;/b&gt;" into "<b>Hi</b>", and the
                                // second strips the tags, leaving "Hi".
                                String description = String.valueOf(Html.fromHtml(Html.fromHtml(newsObj.getString("description")).toString()));
                                String newsDate = newsObj.getString("date");
                                String newFormat = "";
                                // An empty date becomes "-----". Otherwise a yyyy-MM-dd value is
                                // reformatted as dd-MM-yyyy. parse(String) reads from the start
                                // and may ignore trailing text, so a value with a time after the
                                // date still converts, while text that does not start with a date
                                // falls back to "-----".
                                if (newsDate.equalsIgnoreCase("")) {
                                    newFormat = "-----";
                                } else {
                                    Date date = null;
                                    try {
                                        date = new SimpleDateFormat("yyyy-MM-dd").parse(newsDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    newFormat = date == null ? "-----" : new SimpleDateFormat("dd-MM-yyyy").format(date);
                                }
                                // Every field goes through Utils.isData before the bean is built,
                                // including the dashes used for a missing date.
                                name = Utils.isData(name);
                                state = Utils.isData(state);
                                description = Utils.isData(description);
                                String createdDate = Utils.isData(newFormat);
                                NewsBean newsBean = new NewsBean(id, name, state, description, createdDate);
                                mNewsList.add(newsBean);
                            }
                            // A fresh adapter and layout manager are installed on each load, so an
                            // earlier filter state is not carried over. The search text in the box
                            // stays but is not applied again until it changes.
                            mAdapter = new NewsAdapter(mContext, mNewsList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerView.setAdapter(mAdapter);
                            // The search box can take focus only while there is a list to filter.
                            // The empty branch below turns this off.
                            mSearchView.setFocusable(true);
                            recyclerView.setVisibility(View.VISIBLE);
                            mNoData.setVisibility(View.GONE);

                            mSearchView.setHint("Search News");
                        } else {
                            mNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            mSearchView.setFocusable(false);
                        }
                        // This call and the one after the if/else both hide the progress view. The
                        // later one covers the non-success and exception paths.
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));

        }) {
            @Override
            public Map<String, String> getHeaders() {
                // The token is read from settings each time Volley asks for headers, so a token
                // stored after the request was built is still used.
                Map params = new HashMap();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        // The request is queued first and Utils.retryPolicy is applied to the same object
        // afterwards.
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        Utils.retryPolicy(request);
    }

    /**
     * Loads province news. The URL uses the fields userKey and userId rather than the user_key and
     * user_id parameters. Every caller passes those same fields, so the values match. Sorted by
     * date descending.
     */
    private void getProvinceNews(String user_key, int user_id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url;

        // For a community_id key the query adds is_house=True. Every other key gets the plain
        // province filter with the user's own id as province.
        if (userKey.equalsIgnoreCase("community_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news?domain=[('rel_province_id','='," + userId + "),('is_house','=',True),('type','=','Province'),('state','=','publish')]&fields=['name','state','description','date']&order=date desc";
        } else {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news?domain=[('rel_province_id','='," + userId + "),('type','=','Province'),('state','=','publish')]&fields=['name','state','description','date']&order=date desc";
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Parsing matches getCommunityNews: double HTML decoding, the date reformatted or
                // set to "-----", and any JSONException abandoning the whole batch.
                mNewsList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray array = response.getJSONArray("data");
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject newsObj = array.getJSONObject(i);
                                int id = newsObj.getInt("id");

                                String name = newsObj.getString("name");
                                String state = newsObj.getString("state");
                                String description = String.valueOf(Html.fromHtml(Html.fromHtml(newsObj.getString("description")).toString()));
                                String newsDate = newsObj.getString("date");
                                String newFormat = "";
                                if (newsDate.equalsIgnoreCase("")) {
                                    newFormat = "-----";
                                } else {
                                    Date date = null;
                                    try {
                                        date = new SimpleDateFormat("yyyy-MM-dd").parse(newsDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    newFormat = date == null ? "-----" : new SimpleDateFormat("dd-MM-yyyy").format(date);
                                }
                                name = Utils.isData(name);
                                state = Utils.isData(state);
                                description = Utils.isData(description);
                                String createdDate = Utils.isData(newFormat);
                                NewsBean newsBean = new NewsBean(id, name, state, description, createdDate);
                                mNewsList.add(newsBean);
                            }
                            mAdapter = new NewsAdapter(mContext, mNewsList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerView.setAdapter(mAdapter);
                            mSearchView.setFocusable(true);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Unlike the other loaders, a non-empty result here makes the add
                            // button visible, overriding the hide done by the province tab
                            // handler.
                            mNewsAdd.setVisibility(View.VISIBLE);
                            mNoData.setVisibility(View.GONE);
                        } else {
                            mNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            mSearchView.setFocusable(false);
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));

        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map params = new HashMap();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        Utils.retryPolicy(request);
    }

    /**
     * Province news for users who are not province accounts. The province id comes from the stored
     * "user_prov_id", so the two parameters do not affect the request. Callers, including the
     * swipe callback with its fixed arguments, all get the same query.
     */
    private void getProvinceNewsOther(String user_key, int user_id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url;
        url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news?domain=[('rel_province_id','='," + ApplicationSettings.read("user_prov_id", 0) + "),('type','=','Province'),('state','=','publish')]&fields=['name','state','description','date']&order=date desc";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mNewsList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {
                        JSONArray array = response.getJSONArray("data");
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject newsObj = array.getJSONObject(i);
                                int id = newsObj.getInt("id");

                                String name = newsObj.getString("name");
                                String description = String.valueOf(Html.fromHtml(Html.fromHtml(newsObj.getString("description")).toString()));
                                String newsDate = newsObj.getString("date");
                                String newFormat = "";
                                if (newsDate.equalsIgnoreCase("")) {
                                    newFormat = "-----";
                                } else {
                                    Date date = null;
                                    try {
                                        date = new SimpleDateFormat("yyyy-MM-dd").parse(newsDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    newFormat = date == null ? "-----" : new SimpleDateFormat("dd-MM-yyyy").format(date);
                                }
                                name = Utils.isData(name);
                                // The reply's state field is not read here. Every bean gets the
                                // literal text "state", and missing state data cannot throw in
                                // this loader.
                                String state = "state";
                                description = Utils.isData(description);
                                String createdDate = Utils.isData(newFormat);
                                NewsBean newsBean = new NewsBean(id, name, state, description, createdDate);
                                mNewsList.add(newsBean);
                            }

                            // This list is shown through ProvinceAdapter, and mAdapter is not
                            // touched here. The delete dialog keeps referring to whatever
                            // mAdapter held before.
                            provinceAdapter = new ProvinceAdapter(mContext, mNewsList);
                            // Binding this list clears mAdapter from the RecyclerView but not from
                            // the field, so search on this tab filters provinceAdapter, as the
                            // text watcher checks.
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerView.setAdapter(provinceAdapter);
                            mSearchView.setFocusable(true);
                            recyclerView.setVisibility(View.VISIBLE);
                            mNoData.setVisibility(View.GONE);
                        } else {
                            mNoData.setVisibility(View.VISIBLE);
                            mSearchView.setFocusable(false);
                            recyclerView.setVisibility(View.GONE);
                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));

        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map params = new HashMap();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        Utils.retryPolicy(request);
    }



    /**
     * Runs after onCreateView and sets the same back behaviour again on the same view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is triggered first and the keyboard hidden afterwards, both on the activity
                // captured in onCreateView.
                mActivity.onBackPressed();
                Utils.hideKeyboard(mActivity);
            }
        });
    }

    /**
     * Attaches a swipe handler to the list. It always does so for rel_province_id, for
     * community_id only while status is true, and not at all for other roles. A swipe does not
     * delete: it looks up the item id in mAdapter and opens the confirm dialog. Each call creates
     * and attaches a new ItemTouchHelper.
     */
    private void enableSwipeToDeleteAndUndo() {
        if(userKey.equalsIgnoreCase("rel_province_id")) {
            SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(mContext) {
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
                    // The position is taken at swipe time in the list the adapter shows, which a
                    // search may have narrowed.
                    final int positionItem = viewHolder.getAdapterPosition();
                    // The id comes from NewsAdapter's item at that position and is passed on as
                    // text, for example 42 becomes "42", which deleteNews quotes in its URL.
                    final int newsID = mAdapter.getItem(positionItem).getId();
                    showAlertDialog(positionItem, String.valueOf(newsID));
                }
            };
            ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
            itemTouchhelper.attachToRecyclerView(recyclerView);
        }else if(userKey.equalsIgnoreCase("community_id") && status == true){
            SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(mContext) {

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
                    if(status == true) {
                        final int positionItem = viewHolder.getAdapterPosition();
                        final int newsID = mAdapter.getItem(positionItem).getId();
                        showAlertDialog(positionItem, String.valueOf(newsID));
                    }
                    else {
                        // A swipe made after returning to the province tab reloads the province
                        // list instead of deleting. The fixed arguments are ignored by
                        // getProvinceNewsOther.
                        getProvinceNewsOther("test", 0);
                    }
                }
            };
            if(status) {
                ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
                itemTouchhelper.attachToRecyclerView(recyclerView);
            }
        }
    }

    /**
     * Sends a DELETE to the unlink endpoint for one id. The id is quoted inside a list, so 42
     * gives ids=['42']. The caller has already removed the row from the list. This method only
     * reports the outcome.
     */
    private void deleteNews(String id) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "unlink/res.news?" +
                "ids=[" + "\'" + id + "\'" + "]";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.DELETE, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // On success the adapter is redrawn to match the list the dialog already changed.
                // A non-success status only hides the progress view, with no toast.
                if (response.optString("status").equals("success")) {
                    Toast.makeText(mActivity, "News deleted successfully..."
                            , Toast.LENGTH_SHORT).show();
                    mAdapter.notifyDataSetChanged();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(getContext(), "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + String.valueOf(error));

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map params = new HashMap();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        // This request gets its own policy: a 5000 ms timeout with Volley's default retry count
        // and backoff multiplier, set after queuing like the loaders' policy.
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Confirm dialog for one swiped row. position is the row's index in the adapter's current,
     * possibly filtered, list, and id is the server id. It is not cancelable, so it only closes
     * through Yes or No.
     */
    public void showAlertDialog(int position, String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.error_dialog);
        AlertDialog dialog = builder.show();
        // A transparent window background lets the dialog layout's own shape be the only visible
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.txt_title)).setText("Delete!");
        ((TextView) dialog.findViewById(R.id.txt_message)).setText("Are you sure you want to delete this? ");
        ((Button) dialog.findViewById(R.id.btn_yes)).setText("Yes");
        ((Button) dialog.findViewById(R.id.btn_no)).setText("No");
        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // The delete request is queued and the row is removed locally at once, without waiting
            // for the server. A later server error does not put the row back until the list is
            // reloaded. The search is applied again so that a narrowed list loses the row too.
            deleteNews(id);
            // The bean is removed as an object, not by index. If a search shows 2 of 5 items and
            // position is 1, getItem returns the second shown bean and remove finds that bean
            // wherever it sits in the full list.
            mNewsList.remove(mAdapter.getItem(position));
            mAdapter.getFilter().filter(mSearchView.getText().toString());
            dialog.dismiss();
        });
        // No keeps the item. notifyDataSetChanged rebinds the rows so the row pushed aside by the
        // swipe is drawn back in place.
        dialog.findViewById(R.id.btn_no).setOnClickListener(v -> {
            dialog.dismiss();
            mAdapter.notifyDataSetChanged();
        });
    }
}
