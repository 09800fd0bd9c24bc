/*
 * Lists house names for the formation screen as one tappable text row per MemberEditCommonBean and
 * reports the tapped entry back to the FormationFragment through OnClickFormation. getFilter
 * narrows the rows by a case-insensitive substring match on names. The full list stays in
 * mTempList, so clearing the query restores it. onBindViewHolder and getItemCount read
 * mSubmenusList, which the filter replaces, so the rows, the count and the positions given to the
 * listener all refer to the filtered list.
 */
package com.selvatra.cristo.module.members.formation;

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
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

import java.util.ArrayList;
import java.util.List;

public class FormationSearchHouseAdapter extends RecyclerView.Adapter<FormationSearchHouseAdapter.MyViewHolder> {
    private Context mContext;
    private OnClickFormationHouse onClickListener;
    /**
     * Rows now on screen; the filter swaps this reference for each new result.
     */
    private List<MemberEditCommonBean> mSubmenusList;
    /**
     * The list passed to the constructor, kept as the source for every search and as the result
     * for an empty query.
     */
    private List<MemberEditCommonBean> mTempList;
    private static int lastClickedPosition = -1;
    private int selectedItem;

    /**
     * The fragment passed here is stored as the click listener, so it has to implement
     * OnClickFormation.
     */
    public FormationSearchHouseAdapter(List<MemberEditCommonBean> mSubmenusList, Context mContext, FormationFragment fragment) {
        this.mSubmenusList = mSubmenusList;
        this.mTempList = mSubmenusList;

        this.mContext = mContext;
        this.onClickListener = fragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_edit_items, parent, false);
        return new MyViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // After filtering, this position is an index into the filtered list, not into mTempList,
        // so the listener must use the bean rather than the position to find the original entry.
        final MemberEditCommonBean bean = mSubmenusList.get(position);
        holder.mTextDropDownView.setText(bean.getName());
        holder.mTextDropDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClickFormation(bean, position);
            }
        });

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

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // An empty query returns the constructor's list, which undoes earlier narrowing.
                if (constraint.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    ArrayList<MemberEditCommonBean> matches = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        String filterItem = mTempList.get(i).getName();
                        // Both the name and the query are lower-cased before a substring test, so
                        // the query "North" matches a house named "north block".
                        if (filterItem.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            matches.add(mTempList.get(i));
                        }
                    }
                    results.values = matches;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread; the matching list replaces the rows, an
                // empty result shows a "No Result Found" toast, and the RecyclerView is redrawn.
                mSubmenusList = (ArrayList<MemberEditCommonBean>) results.values;
                if (mSubmenusList.size()==0){
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();

            }
        };
    }
}
