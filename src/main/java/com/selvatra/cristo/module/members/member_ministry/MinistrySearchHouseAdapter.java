package com.selvatra.cristo.module.members.member_ministry;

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
import com.selvatra.cristo.module.members.formation.OnClickFormationHouse;
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable list of house names for the ministry screen. Tapping a name passes the chosen bean
 * and its position to the fragment.
 */
class MinistrySearchHouseAdapter extends RecyclerView.Adapter<MinistrySearchHouseAdapter.MyViewHolder> {
    private final Context mContext;
    private final OnClickFormationHouse onClickListner;
    private List<MemberEditCommonBean> mSubmenusList;
    private final List<MemberEditCommonBean> mTempList;

    MinistrySearchHouseAdapter(List<MemberEditCommonBean> mSubmenusList, Context mContext, MemberMinistryFragment fragment) {
        this.mSubmenusList = mSubmenusList;
        this.mTempList = mSubmenusList;
        this.mContext = mContext;
        this.onClickListner = fragment;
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
        holder.mTextDropDownView.setOnClickListener(view -> onClickListner.onClickFormation(bean, position));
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
                if (mSubmenusList.isEmpty()) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }
}
