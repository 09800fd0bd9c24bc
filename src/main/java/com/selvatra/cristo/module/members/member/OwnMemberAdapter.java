/*
 * Adapts an ExpandableListView of members: each group is a MemberParentBean, and its child rows
 * come from mChildMap under the group's name, so the two collections line up by name rather than
 * by position. The filter swaps mParentList for the matching groups while mTempList keeps the list
 * passed in, and every later query searches that kept list. A tap on a child's text casts the
 * fragment to OnMemberViewDetailsClick and passes it the MemberBean and its id.
 */
package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Members as groups by name, each with its details (roles, phone, e-mail) as the child row; the
 * search box filters the groups by name. A tap on the details hands the member to the fragment
 * through OnMemberViewDetailsClick.
 */
public class OwnMemberAdapter extends BaseExpandableListAdapter implements Filterable {
    private Activity mActivity;
    /**
     * mParentList is what the list shows and is replaced by each filter result; mTempList stays
     * the constructor's list, the base every query searches.
     */
    private List<MemberParentBean> mParentList, mTempList;
    private HashMap<String, List<MemberBean>> mChildMap;
    private Fragment fragment;

    public OwnMemberAdapter(Context mContext, Activity mActivity, ArrayList<MemberParentBean> mParentList,
                            HashMap<String, List<MemberBean>> mChildMap, String mode, Fragment fragment) {
        this.mActivity = mActivity;
        this.mParentList = mParentList;
        this.mTempList = mParentList;
        this.mChildMap = mChildMap;
        this.fragment = fragment;
    }

    /**
     * Finds a group's children by the name of the group now at that position, so after filtering
     * the children still follow their member. A name with no entry yields a new empty list, so
     * getChildrenCount returns 0 instead of failing.
     */
    private List<MemberBean> children(int groupPosition) {
        List<MemberBean> beans = mChildMap.get(mParentList.get(groupPosition).getName());
        return beans == null ? new ArrayList<>() : beans;
    }

    @Override
    public int getGroupCount() {
        return mParentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(R.layout.province_member_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.provinceMemberName)).setText(mParentList.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(R.layout.province_member_list_item, parent, false);
        }
        MemberBean bean = children(groupPosition).get(childPosition);
        TextView details = convertView.findViewById(R.id.provinceMemberName);
        // Roles, phone and e-mail go on three lines of the same TextView the group rows use for
        // the name.
        details.setText(bean.getRoles() + "\n" + bean.getMobile() + "\n" + bean.getEmail());
        // The listener is set on each bind, replacing the one left by a reused view; the fragment
        // must implement OnMemberViewDetailsClick, or the cast fails when the row is tapped.
        details.setOnClickListener(view -> ((OnMemberViewDetailsClick) fragment).onMemberViewMoreClick(bean, bean.getId()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // The query is trimmed and lower-cased and each name is lower-cased too, so "  JOS
                // " matches "Joseph"; an empty query matches every name, since any string contains
                // "".
                String query = charSequence.toString().trim().toLowerCase();
                List<MemberParentBean> filterList = new ArrayList<>();
                for (MemberParentBean bean : mTempList) {
                    if (bean.getName().toLowerCase().contains(query)) {
                        filterList.add(bean);
                    }
                }
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces only the shown groups; mTempList and mChildMap stay as they are, so
                // clearing the search brings every group back.
                mParentList = (List<MemberParentBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
