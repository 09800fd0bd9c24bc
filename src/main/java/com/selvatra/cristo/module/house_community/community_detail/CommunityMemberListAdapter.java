/*
 * Shows community members grouped under expandable headers: each group row comes from parentList,
 * and its child rows are the CommunityMemberModel entries that mapList holds under that group's
 * name. Group rows show the name, a photo loaded by Glide and an expand arrow. Child rows show the
 * member's details and set listeners that open an image dialog, a call dialog or an email chooser.
 * getFilter swaps parentList for the groups in mTempList whose names match the search, then calls
 * notifyDataSetChanged so getGroupCount and every view read the new list.
 */
package com.selvatra.cristo.module.house_community.community_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvatra.cristo.R;
import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;
import com.selvatra.cristo.utils.Utils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CommunityMemberListAdapter extends BaseExpandableListAdapter {
    /**
     * Groups currently shown. The filter assigns a new list to this field rather than editing it,
     * so the constructor's list stays whole in mTempList.
     */
    private List<CommonParentBean> parentList;
    /**
     * Starts as the same reference as parentList and is never reassigned, so it always holds the
     * full unfiltered group list that each filtering pass searches.
     */
    private List<CommonParentBean> mTempList;
    /**
     * Children keyed by group name, so a key must equal CommonParentBean.getName() exactly for
     * that group to show children.
     */
    private Map<String, List<CommunityMemberModel>> mapList;
    private Context mContext;

    public CommunityMemberListAdapter(Context mContext, List<CommonParentBean> parentList, Map<String, List<CommunityMemberModel>> mapList) {
        this.mContext = mContext;
        this.parentList = parentList;
        this.mTempList = parentList;
        this.mapList = mapList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The empty ArrayList is replaced at once by the map lookup. A group whose name has no
        // entry in mapList reports 0 children instead of failing.
        List<CommunityMemberModel> beans = new ArrayList<>();
        CommonParentBean parentBean = parentList.get(groupPosition);
        beans = mapList.get(parentBean.getName());
        if (beans == null) {
            Log.i("TAG", "Beans is null");
            return 0;
        } else {
            Log.i("TAG", "getChildrenCount");
            return beans.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's name in mapList, then indexes the child list. The list only asks
        // for positions below getChildrenCount, which is 0 for names missing from the map.
        return mapList.get(parentList.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions in the current parentList, so after filtering the same id can
        // point to a different group. hasStableIds reports false to match.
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
        CommonParentBean group = (CommonParentBean) getGroup(groupPosition);
        // A new row is inflated on every call and convertView is not reused, so nothing left over
        // from an earlier binding can carry into this row.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.member_item_layout, parent, false);
        TextView memberName = view.findViewById(R.id.memberName);
        CircleImageView memberImage = view.findViewById(R.id.memberImage);
        memberName.setTypeface(null, Typeface.BOLD);
        memberName.setText(group.getName());
        // The package-name check ignores case. Two application package names get a female icon as
        // the Glide placeholder thumbnail, and all others get the generic no-image drawable.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") ||
                mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
            Glide.with(mContext)
                    .load(group.getImage())
                    .thumbnail(
                            Glide.with(mContext).load(R.drawable.ic_female_icon)
                    )
                    .into(memberImage);
        } else {
            Glide.with(mContext)
                    .load(group.getImage())
                    .thumbnail(
                            Glide.with(mContext).load(R.drawable.no_image)
                    )
                    .into(memberImage);
        }
        // isExpanded is passed in on each redraw, so the arrow points up while the group is open
        // and down while it is closed.
        if (isExpanded) {
            memberName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            memberName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CommunityMemberModel bean = (CommunityMemberModel) getChild(groupPosition, childPosition);

        // convertView is reused when the list supplies one, so each text below is set on every
        // bind to replace values left from another member.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(layoutInflater);
            convertView = layoutInflater.inflate(R.layout.member_expandable_child_list, null);
        }
        TextView memberTabName = convertView.findViewById(R.id.memberTabName);
        TextView memberTabPhone = convertView.findViewById(R.id.phone);
        TextView communityTitle = convertView.findViewById(R.id.community_title);
        TextView memberEmail = convertView.findViewById(R.id.email);
        TextView community = convertView.findViewById(R.id.idCommunity);
        TextView roles = convertView.findViewById(R.id.idRoles);
        TextView dateFrom = convertView.findViewById(R.id.idDateFrom);
        TextView DOB = convertView.findViewById(R.id.idDOB);
        ImageView imageView = convertView.findViewById(R.id.memberImage);
        // The match is exact and case-sensitive. One package labels the field "Unit", and every
        // other package labels it "Community".
        if ("com.boscosoft.svdINM".equals(mContext.getPackageName())) {
            communityTitle.setText("Unit");
        } else {
            communityTitle.setText("Community");
        }

        memberTabName.setText(bean.getName());
        memberTabPhone.setText(bean.getMobile());
        memberEmail.setText(bean.getEmail());
        community.setText(bean.getHouse());

        dateFrom.setText(bean.getDate_from());
        DOB.setText(bean.getDob());

        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") ||
                mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
            Glide.with(mContext)
                    .load(bean.getImage())
                    .thumbnail(
                            Glide.with(mContext).load(R.drawable.ic_female_icon_gradient)
                    )
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .load(bean.getImage())
                    .thumbnail(
                            Glide.with(mContext).load(R.drawable.ic_no_image_color)
                    )
                    .into(imageView);
        }

        // The call icon is added only for a non-empty number that is not the "-----" placeholder.
        // getMobile() must not return null here.
        if (!bean.getMobile().isEmpty() && !bean.getMobile().equals("-----")) {
            memberTabPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_call_24, 0);
        }
        roles.setText(bean.getRoles());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.imageViewDialog(bean.getImage(), bean.getName(), mContext);
            }
        });

        memberTabPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw mobile string goes through Utils.getCountryCode before it reaches the
                // call dialog.
                Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(bean.getMobile()), "");
            }
        });

        memberEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null email, the literal string "null" and "-----" all count as missing and
                // give a toast. For example, "-----" shows "No Mail Found".
                if (bean.getEmail() != null && !bean.getEmail().equals("null") && !bean.getEmail().equals("-----")) {
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("plain/text");
                    // EXTRA_EMAIL takes an array of recipients, so the single address is wrapped
                    // in a one-element array.
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{bean.getEmail()});
                    mContext.startActivity(Intent.createChooser(emailIntent, ""));
                } else
                    Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable. Row interaction happens only through the click listeners
        // set on the image, phone and email views.
        return false;
    }

    public Filter getFilter() {
        // Each call returns a new Filter. Under the android.widget.Filter contract,
        // performFiltering runs on a worker thread and publishResults runs on the UI thread.
        return new Filter() {

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                ArrayList<CommonParentBean> filteredItems = new ArrayList<CommonParentBean>();
                // An empty constraint restores the full list. Otherwise the match is a
                // case-insensitive substring test, so "jo" keeps both "John" and "Major".
                if (constraint.toString().isEmpty())
                    oReturn.values = mTempList;
                else {
                    for (int i = 0; i < mTempList.size(); i++) {
                        if (mTempList.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredItems.add(mTempList.get(i));
                        }
                    }
                    oReturn.values = filteredItems;
                }
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the reference is replaced, which leaves mTempList untouched for the next
                // search.
                parentList = (ArrayList<CommonParentBean>) results.values;
                // The list is still refreshed when nothing matches, so it shows no groups as well
                // as the toast.
                if (parentList.size() == 0)
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            }
        };
    }
}
