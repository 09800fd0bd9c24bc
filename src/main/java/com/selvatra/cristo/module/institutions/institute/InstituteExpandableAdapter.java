/*
 * Shows institutions grouped under expandable headers: each InstituteParentBean group's children
 * are the InstituteChildBean entries that mapList holds under the group's name. Child rows show
 * the institution's details and set listeners for an image dialog, calling, email and navigation
 * to an institution-details destination. The expanded group's position is written to
 * ApplicationSettings under INSTITUTIONS_GROUP_POS while group rows bind. The houseMembers click
 * writes the same key plus INSTITUTIONS_CLICK_STATUS before it navigates. getFilter narrows the
 * groups by a case-insensitive name match against mTempList, the constructor's full list, and
 * refreshes the view.
 */
package com.selvatra.cristo.module.institutions.institute;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

class InstituteExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Groups currently shown. The filter replaces this reference, while mTempList keeps the
     * original list.
     */
    private List<InstituteParentBean> parentList;
    private List<InstituteParentBean> mTempList;
    /**
     * Child lists keyed by group name. A group only shows children if its getName() is a key here.
     */
    private Map<String, List<InstituteChildBean>> mapList;
    private Context mContext;

    public InstituteExpandableAdapter(Context mContext, List<InstituteParentBean> parentList, Map<String, List<InstituteChildBean>> mapList) {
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
        // A group with no entry in mapList reports 0 children. The initial ArrayList is discarded
        // by the lookup.
        List<InstituteChildBean> beans = new ArrayList<>();
        InstituteParentBean parentBean = parentList.get(groupPosition);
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
        // The list asks only for positions below getChildrenCount, which is 0 for names missing
        // from mapList.
        return mapList.get(parentList.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are their positions in the current parentList and in the group's
        // child list.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        InstituteParentBean group = (InstituteParentBean) getGroup(groupPosition);
        // convertView is reused when supplied, so the title, image and arrow are set on every
        // bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflater);
            convertView = inflater.inflate(R.layout.member_item_layout, null);
        }
        TextView title = convertView.findViewById(R.id.memberName);
        CircleImageView image = convertView.findViewById(R.id.memberImage);
        title.setText(group.getName());

        // Each of these two checks compares the package name, ignoring case, with one value. On a
        // match it hides the image view. Otherwise Glide loads group.getImagePath() with ic_logo
        // as the thumbnail.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.deLaSalleBrothersMaduraiProvince")) {
            image.setVisibility(View.GONE);
        } else
            Glide.with(mContext)
                    .load(group.getImagePath())
                    .thumbnail(
                            Glide.with(mContext).load(R.drawable.ic_logo)
                    )
                    .into(image);

        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.missionariesofScreatjesus")) {
            image.setVisibility(View.GONE);
        } else
            Glide.with(mContext)
                    .load(group.getImagePath())
                    .thumbnail(
                            Glide.with(mContext).load(R.drawable.ic_logo)
                    )
                    .into(image);

        // This runs on every bind of an expanded group, so the stored position is the last
        // expanded group that was drawn.
        if (isExpanded) {
            ApplicationSettings.write(Keys.INSTITUTIONS_GROUP_POS, groupPosition);
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final InstituteChildBean bean = (InstituteChildBean) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Objects.requireNonNull(inflater);
            convertView = inflater.inflate(R.layout.institute_child_items, null);
        }
        // The padding values are in pixels and are applied on every bind, whether the view is new
        // or reused.
        convertView.setPadding(16, 0, 16, 8);

        final RelativeLayout callLayout = convertView.findViewById(R.id.idInsCall);
        final RelativeLayout emailLayout = convertView.findViewById(R.id.idInsEmail);

        TextView communityTitle = convertView.findViewById(R.id.community_title);
        final TextView community = convertView.findViewById(R.id.community_val);
        final TextView superiorName = convertView.findViewById(R.id.superior_val);
        final TextView category = convertView.findViewById(R.id.category_val);
        final TextView dioceseName = convertView.findViewById(R.id.diocese_val);
        final TextView parishName = convertView.findViewById(R.id.parish_val);
        final TextView ministryName = convertView.findViewById(R.id.ministry_val);
        final TextView mobile = convertView.findViewById(R.id.phone);
        final TextView address = convertView.findViewById(R.id.address_val);
        final TextView email = convertView.findViewById(R.id.email);
        final TextView houseMembers = convertView.findViewById(R.id.idHouseMembersView);
        final CircleImageView memberImage = convertView.findViewById(R.id.memberImage);
        if ("com.boscosoft.svdINM".equals(mContext.getPackageName())) {
            communityTitle.setText("Unit");
        } else {
            communityTitle.setText("Community");
        }
        memberImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.imageViewDialog(bean.getImagePath(), bean.getName(), mContext);
            }
        });

        // Puts the bean's id and name in a Bundle under "instituteId" and "instituteName". It then
        // stores the group position and a true click status before navigating.
        // Navigation.findNavController throws if the clicked view is not inside a NavHost.
        houseMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("instituteId", bean.getId());
                bundle.putString("instituteName", bean.getName());
                ApplicationSettings.write(Keys.INSTITUTIONS_GROUP_POS, groupPosition);
                ApplicationSettings.write(Keys.INSTITUTIONS_CLICK_STATUS, true);
                Navigation.findNavController(v).navigate(R.id.nav_institute_details, bundle);
            }
        });

        community.setText(bean.getCommunity());
        superiorName.setText(bean.getSuperiorName());
        category.setText(bean.getCategory());
        dioceseName.setText(bean.getDioceseName());
        parishName.setText(bean.getParishName());
        ministryName.setText(bean.getMinistryName());
        mobile.setText(bean.getMobile());
        email.setText(bean.getEmail());
        address.setText(bean.getAddress());

        // The call icon is added only for a non-empty number that is not "-----". getMobile() must
        // not return null here.
        if (!bean.getMobile().isEmpty() && !bean.getMobile().equals("-----")) {
            mobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_call_24, 0);
        }

        // Reads the phone number from the TextView set above, trimmed, not from the bean. The
        // number then passes through Utils.getCountryCode before the call dialog.
        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(mobile.getText().toString().trim()), "");
            }
        });
        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shown email text. Only an empty string or the literal "null" counts as
                // missing here.
                String emailId = email.getText().toString();
                if (emailId != null && !emailId.equals("null") && !emailId.equals("")) {
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("plain/text");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailId});
                    mContext.startActivity(Intent.createChooser(emailIntent, ""));
                } else
                    Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
            }
        });

        // Glide shows ic_no_image_color as the thumbnail while bean.getImagePath() loads.
        Glide.with(mContext)
                .load(bean.getImagePath())
                .thumbnail(
                        Glide.with(mContext).load(R.drawable.ic_no_image_color)
                )
                .into(memberImage);

        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null, "null", empty and "-----" all count as no number and give a toast.
                // Otherwise ACTION_DIAL opens the dialer with a tel: URI, so the user must confirm
                // the call.
                if (bean.getMobile() != null && !bean.getMobile().equals("null") && !bean.getMobile().equals("")
                        && !bean.getMobile().equals("-----")) {
                    final Intent callIntent = new Intent(android.content.Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + bean.getMobile()));
                    mContext.startActivity(callIntent);
                } else
                    Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same four missing-value checks apply to the email. A valid address goes to a
                // send chooser as a one-element EXTRA_EMAIL array.
                if (bean.getEmail() != null && !bean.getEmail().equals("null") && !bean.getEmail().equals("") && !bean.getEmail().equals("-----")) {
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("plain/text");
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
        // Children are not selectable. Actions come only from the listeners set on the views
        // inside each child row.
        return false;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults oReturn = new FilterResults();
                ArrayList<InstituteParentBean> filteredItems = new ArrayList<InstituteParentBean>();
                // An empty query restores mTempList. Otherwise a group is kept when its
                // lower-cased name contains the lower-cased query, so "school" matches "St. Mary
                // School".
                if (charSequence.toString().isEmpty())
                    oReturn.values = mTempList;
                else {
                    for (int i = 0; i < mTempList.size(); i++) {
                        if (mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filteredItems.add(mTempList.get(i));
                        }
                    }
                    oReturn.values = filteredItems;
                }
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence s, FilterResults filterResults) {
                // The parentList reference is replaced, not edited, so mTempList stays whole.
                // notifyDataSetChanged then makes the list re-read getGroupCount.
                parentList = (ArrayList<InstituteParentBean>) filterResults.values;
                if (parentList.size() == 0)
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            }
        };
    }
}
