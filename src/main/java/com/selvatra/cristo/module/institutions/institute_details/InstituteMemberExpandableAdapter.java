/*
 * Shows member records grouped under institution or community headers in an expandable list, with
 * a case-insensitive name search over the headers. Group rows come from parentList, and each
 * group's children are looked up in mapList by the group's name, so filtering the headers also
 * decides which members appear. getGroupView draws a header with an up or down arrow for its
 * expanded state. getChildView fills a member card, loads the photo with Glide and wires taps on
 * the photo, the call area and the e-mail address. getFilter swaps parentList and refreshes the
 * list through notifyDataSetChanged.
 */
package com.selvatra.cristo.module.institutions.institute_details;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvatra.cristo.R;
import com.selvatra.cristo.module.institutions.institute.InstituteParentBean;
import com.selvatra.cristo.utils.Utils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class InstituteMemberExpandableAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Groups currently on screen; the filter replaces this reference, while mTempList keeps the
     * list given to the constructor so an empty query can bring every group back.
     */
    private List<InstituteParentBean> parentList;
    /**
     * Members keyed by group name, so a group shows children only if its getName() value equals a
     * key here exactly.
     */
    private Map<String, List<InstituteMemberBean>> mapList;
    private List<InstituteParentBean> mTempList;

    public InstituteMemberExpandableAdapter(Context mContext, List<InstituteParentBean> parentList,
                                            Map<String, List<InstituteMemberBean>> mapList) {
        this.mContext = mContext;
        this.parentList = parentList;
        this.mTempList=parentList;
        this.mapList = mapList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<InstituteMemberBean> beans = new ArrayList<>();
        InstituteParentBean parentBean = parentList.get(groupPosition);
        // A group whose name has no entry in the map gets null here and reports zero children
        // instead of failing.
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
        return mapList.get(parentList.get(groupPosition).getName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a group's id changes whenever filtering moves it to another
        // position.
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
        final InstituteParentBean parentBean = (InstituteParentBean) getGroup(groupPosition);
        // A recycled row is reused as is and only its text and arrow are reset below; a new row is
        // inflated only when none is offered.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.community_item_layout, null);
        }
        TextView lblListHeader = convertView.findViewById(R.id.name);
        lblListHeader.setText(parentBean.getName());
        // The arrow on the right of the header follows the expanded state, pointing up when open
        // and down when closed.
        if (isExpanded) {
            lblListHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_black_24dp, 0);
        } else {
            lblListHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final InstituteMemberBean bean = (InstituteMemberBean) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.institution_member_child_item, null);
        }
        // These padding values are raw pixels and are applied on every bind, recycled rows
        // included.
        convertView.setPadding(16, 0, 16, 8);
        final CircleImageView memberImage = convertView.findViewById(R.id.memberImage);
        TextView memberCommunity = convertView.findViewById(R.id.idCommunity);
        TextView textView = convertView.findViewById(R.id.community_title);
        TextView idRoles = convertView.findViewById(R.id.idRoles);
        TextView idDateFrom = convertView.findViewById(R.id.idDateFrom);
        TextView idDateTo = convertView.findViewById(R.id.idDateTo);
        TextView email = convertView.findViewById(R.id.email);
        TextView phoneHome = convertView.findViewById(R.id.phone);
        TextView memberTabName = convertView.findViewById(R.id.memberTabName);
        RelativeLayout idMakeCalls = convertView.findViewById(R.id.idMakeCalls);

        // The caption above the house name depends on the running application's package id: one id
        // shows "Unit" and every other id shows "Community".
        if ("com.boscosoft.svdINM".equals(mContext.getPackageName())) {
            textView.setText("Unit");
        } else {
            textView.setText("Community");
        }
        memberCommunity.setText(bean.getHouse());

        idRoles.setText(bean.getRoles());
        idDateFrom.setText(bean.getDate_from());
        idDateTo.setText(bean.getDate_to());
        email.setText(bean.getEmail());
        // The call icon is added only when the mobile value is neither empty nor the "-----"
        // placeholder.
        if (!bean.getMobile().isEmpty() && !bean.getMobile().equals("-----")) {
            phoneHome.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_call_24, 0);
        }
        phoneHome.setText(bean.getMobile());
        memberTabName.setText(bean.getName());

        // Two specific package ids use the female placeholder for loading and failed images; every
        // other build uses the generic no-image drawable.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary")
                || mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
            Glide.with(mContext)
                    .load(bean.getImage())
                    .placeholder(R.drawable.ic_female_icon_gradient)
                    .error(R.drawable.ic_female_icon_gradient)
                    .into(memberImage);
        } else {
            Glide.with(mContext)
                    .load(bean.getImage())
                    .placeholder(R.drawable.ic_no_image_color)
                    .error(R.drawable.ic_no_image_color)
                    .into(memberImage);
        }

        memberImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the photo hands its image URL and the member's name to a Utils dialog.
                Utils.imageViewDialog(bean.getImage(), bean.getName(), mContext);
            }
        });
        idMakeCalls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile value goes through Utils.getCountryCode before the call dialog opens;
                // the third argument is passed as an empty string.
                Utils.makeCallFunctionsDialog(mContext, Utils.getCountryCode(bean.getMobile()), "");
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An address counts as missing when it is null, the literal text "null", empty or
                // "-----"; only a real address opens an ACTION_SEND chooser, and otherwise a toast
                // is shown.
                if (bean.getEmail() != null && !bean.getEmail().equals("null") && !bean.getEmail().equals("") && !bean.getEmail().equals("-----")) {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("plain/text");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{bean.getEmail()});
                    mContext.startActivity(Intent.createChooser(i, ""));
                } else {
                    Toast.makeText(mContext, "No Mail Found ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so taps on a member card reach only the click listeners
        // set in getChildView.
        return false;
    }
    /**
     * The search matches group names only, because children are fetched by name from mapList and
     * need no filtering of their own.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // An empty query returns the constructor's list, which undoes any earlier
                // filtering.
                if (constraint.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    ArrayList<InstituteParentBean> filteredItems = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        String filterItem = mTempList.get(i).getName();
                        // Both sides are lower-cased before a substring test, so the query "ann"
                        // matches a group named "St. Anne Convent".
                        if (filterItem.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredItems.add(mTempList.get(i));
                        }
                    }
                    results.values = filteredItems;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers results here on the UI thread; the matches replace parentList,
                // an empty result shows a toast, and the list is redrawn.
                parentList = (ArrayList<InstituteParentBean>) results.values;
                if (parentList.size()==0){
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();

            }
        };
    }
}
