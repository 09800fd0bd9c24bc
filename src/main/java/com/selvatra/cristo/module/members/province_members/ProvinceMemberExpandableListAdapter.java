/*
 * Shows the province members in an ExpandableListView whose groups are MemberListParent entries
 * and whose children are that group's MemberChildBean values. Group and child rows share one
 * layout and text view. Tapping a child's name first records, in "MemberUser" mode only, that
 * another member was opened, then navigates to the member detail screen with the child's id and
 * name.
 */
package com.selvatra.cristo.module.members.province_members;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.selvatra.cristo.R;
import com.selvatra.cristo.module.members.member.MemberChildBean;
import com.selvatra.cristo.module.members.member.MemberListParent;
import com.selvatra.cristo.utils.ApplicationSettings;

import java.util.List;

/**
 * The members of the province grouped by category ("type (count)"); a member row opens the
 * member's details as the flat list does.
 */
public class ProvinceMemberExpandableListAdapter extends BaseExpandableListAdapter {
    private Activity mActivity;
    private List<MemberListParent> mParentList;
    /**
     * Compared with "MemberUser" on each tap, so it must not be null.
     */
    private String mode;

    public ProvinceMemberExpandableListAdapter(Activity mActivity, List<MemberListParent> mParentList, String mode) {
        this.mActivity = mActivity;
        this.mParentList = mParentList;
        this.mode = mode;
    }

    @Override
    public int getGroupCount() {
        return mParentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mParentList.get(groupPosition).getValues().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mParentList.get(groupPosition).getValues().get(childPosition);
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
        MemberListParent group = mParentList.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.provinceMemberName)).setText(group.getType() + " (" + group.getCount() + ")");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(R.layout.province_member_list_item, parent, false);
        }
        MemberChildBean child = mParentList.get(groupPosition).getValues().get(childPosition);
        TextView name = convertView.findViewById(R.id.provinceMemberName);
        name.setText(child.getName());
        // The listener is set on every bind, replacing the one of a reused view, so the tap always
        // opens the member now shown in the row.
        name.setOnClickListener(view -> {
            if (mode.equals("MemberUser")) {
                // In "MemberUser" mode the "other_member_clicked" flag is stored before
                // navigating; other modes leave it as it was.
                ApplicationSettings.write("other_member_clicked", true);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("memberId", child.getId());
            bundle.putString("memberName", child.getName());
            // The bundle carries memberId and memberName to the destination of
            // action_nav_members_to_provinceMemberDetailFragment.
            Navigation.findNavController(view).navigate(R.id.action_nav_members_to_provinceMemberDetailFragment, bundle);
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
