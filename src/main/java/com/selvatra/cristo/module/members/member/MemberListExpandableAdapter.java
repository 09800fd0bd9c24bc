package com.selvatra.cristo.module.members.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The members of the user's community or institution as groups by name, each with its details
 * (roles, phone, e-mail) as the child row.
 */
public class MemberListExpandableAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ArrayList<MemberParentBean> mParentList;
    private HashMap<String, List<CommunityMemberModel>> mChildMap;

    public MemberListExpandableAdapter(Context mContext, ArrayList<MemberParentBean> mParentList,
                                       HashMap<String, List<CommunityMemberModel>> mChildMap, String mode) {
        this.mContext = mContext;
        this.mParentList = mParentList;
        this.mChildMap = mChildMap;
    }

    private List<CommunityMemberModel> children(int groupPosition) {
        List<CommunityMemberModel> models = mChildMap.get(mParentList.get(groupPosition).getName());
        return models == null ? new ArrayList<>() : models;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.province_member_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.provinceMemberName)).setText(mParentList.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.province_member_list_item, parent, false);
        }
        CommunityMemberModel model = children(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.provinceMemberName)).setText(model.getRoles() + "\n" + model.getMobile() + "\n" + model.getEmail());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
