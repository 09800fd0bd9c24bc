/*
 * Screen that fetches the province's deceased members from a web API and shows them in a
 * searchable list. On view creation it sets the title, starts the fetch, and wires the navigation,
 * back, refresh and search controls. getObituaryList sends a GET with a bearer token. A successful
 * reply is parsed into beans and gets a fresh adapter; any failure shows the no-data view. The
 * binding is cleared in onDestroyView, and both response paths stop after hiding the progress view
 * if the binding is gone.
 */
package com.selvatra.cristo.module.obituary;

import android.app.Activity;
import android.content.Context;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentOrbituaryBinding;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObituaryFragment extends Fragment {
    Context mContext;
    Activity mActivity;
    FragmentOrbituaryBinding mBinding;
    ObituaryAdapter obituaryAdapter;
    /**
     * Rebuilt on every response, so each fetch replaces the previous list rather than appending to
     * it.
     */
    private ArrayList<ObituaryBean> mDeathDayList;

    private int image[] = {R.drawable.rex,R.drawable.rex, R.drawable.thomas,R.drawable.ic_no_image_black};
    private String name[] = {"Rex","rex ", "Thomas","rex"};
    private String position[] = {"12-12-1998","15-01-1999", "15-01-1999","15-01-1999"};



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Activity and context are cached here and used later by the network callbacks and the
        // adapter.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field and nulled in onDestroyView; code running after that must
        // check it before use.
        mBinding = FragmentOrbituaryBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }


    /**
     * Sets a vertical layout and makes a new adapter over the given list, so a search typed before
     * a refresh does not carry over to the new rows.
     */
    private void loadObituaryRecycler(RecyclerView aRecyclerView, ArrayList<ObituaryBean> aObituaryList) {
        aRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        aRecyclerView.setItemAnimator(new DefaultItemAnimator());
        obituaryAdapter = new ObituaryAdapter(mContext, aObituaryList);
        aRecyclerView.setAdapter(obituaryAdapter);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.actionBar.actionbar.textViewLocation.setText("Obituary");
        // The first fetch starts here with no connectivity check; only the refresh button checks
        // Utils.isOnline first.
        clickActions();

        mBinding.idBottomMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(v).navigate(R.id.action_orbituaryFragment_to_menusDashboardFragment);
            }
        });

        mBinding.idBottomHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(v).navigate(R.id.action_orbituaryFragment_to_navigation_home);
            }
        });

        //back button click listener
        mBinding.actionBar.actionbar.imageViewBackForImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back first, then hides the soft keyboard that the search field may have
                // opened.
                mActivity.onBackPressed();
                Utils.hideKeyboard(mActivity);
            }
        });

        //refresh button click listener
        mBinding.actionBar.actionbar.imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the refresh shows a toast and the current list stays as it is.
                if (Utils.isOnline(mContext))
                    getObituaryList();
                else
                    Utils.showNoInternetToast(mContext);
            }
        });

        mBinding.actionBar.editTextSubjectSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Searching does nothing until a successful response has created the adapter.
                // Filtering is asynchronous; the adapter's publishResults redraws the rows once
                // the result is ready.
                if (obituaryAdapter != null) {
                    obituaryAdapter.getFilter().filter(charSequence.toString());
                    obituaryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void getObituaryList() {
        mBinding.noData.setVisibility(View.GONE);
        // Hides the no-data view and shows the progress view; both response handlers hide the
        // progress view again.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // The province id from settings, defaulting to 0, is embedded as the only element of args,
        // so id 7 gives "...api_get_death_members?args=[7]".
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_death_members?args=[" + ApplicationSettings.read("user_prov_id", 0) + "]";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            // The progress view is hidden on every answer; once the view is gone the answer is
            // dropped.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            if (mBinding == null) {
                return;
            }
            mDeathDayList = new ArrayList<>();
            String status = response.optString("status");


                // Anything other than "success" shows the server error message and leaves the
                // list as it is.
                if (status.equals("success")) {

                    try {

                        JSONArray dayArray = response.getJSONArray("data");
                        if (dayArray.length() > 0) {
                            for (int i = 0; i < dayArray.length(); i++) {
                                JSONObject dateObj = dayArray.getJSONObject(i);

                                // getString throws when a key is missing, which lands in the catch
                                // below and discards the whole list, not just the bad entry.
                                String mName = dateObj.getString("name");
                                String mDate = dateObj.getString("death_date");
                                // member_type is passed to the bean in the third position.
                                String mMemberType = dateObj.getString("member_type");
                                String mImage = dateObj.getString("image_1920");
                                mName = Utils.isData(mName);
                                mDate = Utils.isData(mDate);


                                ObituaryBean obituaryBean = new ObituaryBean(mName, mDate,mMemberType, mImage);
                                mDeathDayList.add(obituaryBean);
                            }

                            // Only a non-empty array builds the list; an empty one shows the
                            // no-data view instead.
                            loadObituaryRecycler(mBinding.obituaryRecycler, mDeathDayList);
                            mBinding.noData.setVisibility(View.GONE);
                            mBinding.obituaryRecycler.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.noData.setVisibility(View.VISIBLE);
                            mBinding.obituaryRecycler.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // A parse failure shows the no-data view but no toast, unlike a
                        // non-success status.
                        mBinding.noData.setVisibility(View.VISIBLE);
                        mBinding.obituaryRecycler.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                }


        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            if (mBinding == null) {
                return;
            }
            // Network or HTTP errors show a toast and the no-data view, and log the error under
            // the tag DATA.
            Toast.makeText(getContext(), "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mBinding.noData.setVisibility(View.VISIBLE);
            mBinding.obituaryRecycler.setVisibility(View.GONE);
            Log.d("DATA", "onErrorResponse: " + error);
        })
                {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // The token is read from settings when Volley asks for headers; if none is
                        // stored, the header is just "Bearer ".
                        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                        return headers;
                    }
                };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        // Sets a 5000 ms timeout with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    private void clickActions() {
        // Runs the initial load of the list.
        getObituaryList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; pending responses then see null and leave the views alone.
        mBinding = null;
    }
}
