/*
 * Feeds a RecyclerView of member_edit_items rows from mSubmenusList and routes each tap through
 * MemberBasicDropDownAdapter.onClickDropDown. getFilter matches against mTempList, the list passed
 * to the constructor, and publishResults replaces mSubmenusList with the matches before refreshing
 * the rows, so the positions handed to the listener count within the filtered list.
 */
package com.selvatra.cristo.module.members.members_edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MemberBasicDropDownAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable pick list of MemberEditCommonBean rows. A tap hands the bean, whose dropDownType
 * names the field to fill, and its position to the listener.
 */
public class MemberEditAdapter extends RecyclerView.Adapter<MemberEditAdapter.MyViewHolder> {
    private final Context mContext;
    private final MemberBasicDropDownAdapter onClickListener;
    private List<MemberEditCommonBean> mSubmenusList;
    /**
     * Never reassigned, so each query starts from the full list rather than from the last result.
     */
    private final List<MemberEditCommonBean> mTempList;

    public MemberEditAdapter(List<MemberEditCommonBean> mSubmenusList, Context mContext, MemberBasicDropDownAdapter onClickListener) {
        this.mSubmenusList = mSubmenusList;
        // Holds the same list reference as mSubmenusList until the first filter result replaces
        // mSubmenusList.
        this.mTempList = mSubmenusList;
        this.mContext = mContext;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_edit_items, parent, false);
        return new MyViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final MemberEditCommonBean bean = mSubmenusList.get(position);
        holder.mTextDropDownView.setText(bean.getName());
        // Position is the index in the list shown when bound; after a filter it is the index among
        // the matches. For example, names "St Joseph" and "Holy Cross" filtered by "cross" leave
        // "Holy Cross" at position 0.
        holder.mTextDropDownView.setOnClickListener(view -> onClickListener.onClickDropDown(bean, position));
    }

    @Override
    public int getItemCount() {
        return mSubmenusList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextDropDownView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextDropDownView = itemView.findViewById(R.id.dropDownTextView);
        }
    }

    /**
     * Case-insensitive substring match on the names, always over the full list; an empty query
     * restores every item.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The constraint is not trimmed: a query of one space is not empty, so it keeps
                // only names that contain a space.
                if (constraint.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    ArrayList<MemberEditCommonBean> matches = new ArrayList<>();
                    for (MemberEditCommonBean item : mTempList) {
                        if (item.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            matches.add(item);
                        }
                    }
                    results.values = matches;
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mSubmenusList = (List<MemberEditCommonBean>) results.values;
                // An empty match list shows a short toast and still refreshes, leaving the list
                // blank.
                if (mSubmenusList.isEmpty()) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }
}
