/*
 * Fetches the members of the community whose id is in the arguments. Each member becomes a group
 * of name and image, plus a one-entry detail list stored in a map keyed by that name. The group
 * list and the map go together to CommunityMemberListAdapter, which also supplies the search
 * filter. The refresh action reruns getMembers, and responses that arrive after onDestroyView are
 * ignored.
 */
package com.selvatra.cristo.module.house_community.community_detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentDirectoryListBinding;
import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;
import com.selvatra.cristo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The members of one community (arguments communityId, communityName), one group each that
 * expands to the member's details.
 */
public class CommunityDetailFragment extends Fragment {
    Context mContext;
    Activity mActivity;
    FragmentDirectoryListBinding mBinding;
    CommunityMemberListAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentDirectoryListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title comes from communityName; requireArguments throws when there are no arguments.
        Utils.setUpActionBar(mBinding.actionBar.actionbar, mActivity, requireArguments().getString("communityName", ""), this::getMembers);
        // Returns null until the first response has created the adapter.
        Utils.filterOnSearch(mBinding.actionBar.editTextSubjectSearch, () -> mAdapter == null ? null : mAdapter.getFilter());
        getMembers();
    }

    private void getMembers() {
        // A communityId of 4 gives ...call/res.member/api_get_house_members?args=[4]; getInt
        // yields 0 when the key is absent.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_house_members?args=["
                + requireArguments().getInt("communityId") + "]";
        Utils.tokenRequest(mActivity, Request.Method.GET, url, response -> {
            if (mBinding == null) {
                return;
            }
            List<CommonParentBean> parentList = new ArrayList<>();
            Map<String, List<CommunityMemberModel>> mapList = new HashMap<>();
            try {
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    String name = Utils.isData(obj.getString("name"));
                    // The image is taken raw, not through Utils.isData, and the same value goes to
                    // both the group and the detail.
                    String image = obj.getString("image_1920");
                    List<CommunityMemberModel> member = new ArrayList<>();
                    member.add(new CommunityMemberModel(name, image, Utils.isData(obj.getString("house")),
                            Utils.isData(obj.getString("email")), Utils.isData(obj.getString("mobile")),
                            Utils.isData(obj.getString("date_from")), Utils.isData(obj.getString("date_to")),
                            Utils.isData(obj.getString("role")), Utils.isData(obj.getString("dob"))));
                    parentList.add(new CommonParentBean(name, image));
                    // If two members share a name, the later put replaces the earlier detail list
                    // while parentList keeps both groups, so both groups show the later member.
                    mapList.put(name, member);
                }
            } catch (JSONException e) {
                // Members parsed before the failure are still shown.
                e.printStackTrace();
            }
            // A new adapter on each response replaces the previous list and its filter.
            mAdapter = new CommunityMemberListAdapter(mActivity, parentList, mapList);
            mBinding.expandableList.setAdapter(mAdapter);
            mBinding.noData.setVisibility(parentList.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
