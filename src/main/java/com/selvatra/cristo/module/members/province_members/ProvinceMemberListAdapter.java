/*
 * Binds province member rows into a RecyclerView, narrows them by a name query and opens the
 * member detail screen on a tap. The constructor's list is held in two fields. mTempList stays the
 * full source, while mMemberList is what getItemCount and onBindViewHolder read. getFilter's
 * worker-thread pass builds a new list from mTempList, and publishResults swaps it into
 * mMemberList and redraws. Before navigating, the tap writes a preference flag, but only in the
 * MemberUser mode.
 */
package com.selvatra.cristo.module.members.province_members;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.ApplicationSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The other members of the province by name, filtered by the search box. A tap opens the
 * member's details. For a user who is not a province user ("MemberUser") the tap also marks
 * other_member_clicked, so that the Members screen comes back on this list.
 */
public class ProvinceMemberListAdapter extends RecyclerView.Adapter<ProvinceMemberListAdapter.MyViewHolder> implements Filterable {

    /**
     * Both fields start as the same list object. Filtering reassigns only mMemberList, so
     * mTempList keeps every row and each query searches all of them.
     */
    private List<ProvinceMemberListBean> mMemberList, mTempList;
    private Context mContext;
    /**
     * Must not be null, because the tap handler calls mode.equals on it.
     */
    private String mode;

    public ProvinceMemberListAdapter(Context mContext, ArrayList<ProvinceMemberListBean> mMemberList, String mode) {
        this.mContext = mContext;
        this.mMemberList = mMemberList;
        this.mTempList = mMemberList;
        this.mode = mode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.province_member_list_item, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position indexes the current, possibly filtered, list rather than the full one.
        ProvinceMemberListBean bean = mMemberList.get(position);
        holder.mTextName.setText(bean.getMemberName());
        holder.mTextName.setOnClickListener(view -> {
            // The flag is stored with apply before navigation starts, so it is in memory when the
            // detail screen opens.
            if (mode.equals("MemberUser")) {
                ApplicationSettings.write("other_member_clicked", true);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("memberId", bean.getId());
            bundle.putString("memberName", bean.getMemberName());
            // The bundle carries memberId and memberName. If the action is not defined from the
            // current destination, NavController throws instead of navigating.
            Navigation.findNavController(view).navigate(R.id.action_nav_members_to_provinceMemberDetailFragment, bundle);
        });
    }

    @Override
    public int getItemCount() {
        return mMemberList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // The query is trimmed and lower-cased, so "  Jo " becomes "jo" and matches both
                // "John" and "Marjorie". An empty query matches every name, since contains("") is
                // true.
                String query = charSequence.toString().trim().toLowerCase();
                List<ProvinceMemberListBean> filterList = new ArrayList<>();
                for (ProvinceMemberListBean bean : mTempList) {
                    if (bean.getMemberName().toLowerCase().contains(query)) {
                        filterList.add(bean);
                    }
                }
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores an ArrayList of beans
                // here.
                mMemberList = (List<ProvinceMemberListBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextName;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.provinceMemberName);
        }
    }
}
