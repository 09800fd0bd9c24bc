/*
 * Makes one GET whose URL depends on the stored user key. It parses each community into two
 * parallel lists, ids and names, and shows the names. A row tap sends the id and name at that
 * position to the community detail screen. The refresh action reruns getCommunities, and responses
 * that arrive after the view is destroyed are ignored.
 */
package com.selvatra.cristo.module.house_community.community;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentDirectorySimpleListBinding;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's communities, one row each; a row opens the community's members.
 */
public class CommunityFragment extends Fragment {
    Context mContext;
    Activity mActivity;
    FragmentDirectorySimpleListBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentDirectorySimpleListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title comes from "communityType", the key MenusDashboardFragment sends; it is ""
        // when there are no arguments.
        Utils.setUpActionBar(mBinding.actionbar, mActivity, getArguments() != null ? getArguments().getString("communityType", "") : "", this::getCommunities);
        getCommunities();
    }

    /** A province user's communities are the province's; any other user's, the own community. */
    private String url() {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL);
        // The match ignores case. The stored default "" falls to the other branch unless
        // USER_PROVINCE_KEY is itself empty.
        if (ApplicationSettings.read(Keys.USER_KEY, "").equalsIgnoreCase(Keys.USER_PROVINCE_KEY)) {
            // A province id of 12 gives domain=[('rel_province_id','=',12)], which limits the list
            // to that province's communities.
            return url + Keys.COMMUNITY_LIST_SEARCH + "domain=[('rel_province_id','='," + ApplicationSettings.read(Keys.USER_PROV_ID, 0) + ")]"
                    + Keys.COMMUNITY_LIST_FIELDS;
        }
        // Any other user gets the search for the stored community id, with a default of 0.
        return url + Keys.COMMUNITY_MEMBER_LOGIN_SEARCH + ApplicationSettings.read(Keys.USER_COMU_ID, 0) + Keys.COMMUNITY_MEMBER_LOGIN_FIELDS;
    }

    private void getCommunities() {
        Utils.tokenRequest(mActivity, Request.Method.GET, url(), response -> {
            if (mBinding == null) {
                return;
            }
            List<String> names = new ArrayList<>();
            List<Integer> ids = new ArrayList<>();
            try {
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    // The id is read before the name. If the name then fails, ids ends up one
                    // entry longer, which still keeps every shown position valid in both lists.
                    ids.add(obj.getInt("id"));
                    names.add(Utils.isData(obj.getString("name")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mBinding.listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
            // The listener is set again on each response and captures that response's lists, so
            // position indexes match the adapter just set.
            mBinding.listView.setOnItemClickListener((parent, row, position, id) -> {
                Bundle bundle = new Bundle();
                // "communityId" and "communityName" are the keys CommunityDetailFragment reads
                // through requireArguments.
                bundle.putInt("communityId", ids.get(position));
                bundle.putString("communityName", names.get(position));
                Navigation.findNavController(row).navigate(R.id.nav_community_detail, bundle);
            });
            mBinding.noData.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
