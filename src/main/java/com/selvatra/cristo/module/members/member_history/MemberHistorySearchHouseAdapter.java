/*
 * Lists house names for picking, narrows them by a typed query, and reports the tapped house to
 * the fragment through OnClickFormationHouse. Both list fields start as the same list. mTempList
 * keeps the full set that every search runs over, while mSubmenusList is replaced by each filter
 * result and drives binding, the item count and taps. A search goes through
 * getFilter().filter(...), so publishResults swaps the shown list and refreshes the rows.
 */
package com.selvatra.cristo.module.members.member_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.module.members.formation.OnClickFormationHouse;
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

import java.util.ArrayList;
import java.util.List;

class MemberHistorySearchHouseAdapter extends RecyclerView.Adapter<MemberHistorySearchHouseAdapter.MyViewHolder> {

    /**
     * mSubmenusList is what is shown. mTempList is never reassigned, so clearing the query brings
     * back the full list.
     */
    private List<MemberEditCommonBean> mSubmenusList,mTempList;
    private Context mContext;
    private int selectedItem;
    private static int lastClickedPosition = -1;
    private OnClickFormationHouse onClickListener;

    public MemberHistorySearchHouseAdapter(List<MemberEditCommonBean> mSubmenusList, Context mContext, MemberHistoryFragment memberHistoryFragment) {

        this.mSubmenusList =mSubmenusList;
        this.mTempList=mSubmenusList;
        this.mContext = mContext;
        // The fragment must implement OnClickFormationHouse, since it is stored as the click
        // listener.
        this.onClickListener = memberHistoryFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_edit_items, parent, false);

        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        MemberEditCommonBean bean = mSubmenusList.get(position);

        holder.mTextDropDownView.setText(bean.getName());

        holder.mTextDropDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index in the list shown at bind time, which after filtering can
                // differ from the index in the full list. bean carries the house itself.
                onClickListener.onClickFormation(bean,position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mSubmenusList.size();
    }


    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                if(charSequence.toString().isEmpty()){
                    filterResults.values = mTempList;
                }else {
                    List<MemberEditCommonBean> filterList = new ArrayList<>();

                    for(int i=0;i<mTempList.size();i++) {
                        if(mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())){
                            filterList.add(mTempList.get(i));
                        }
                    }

                    filterResults.values=filterList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // On the main thread, the result becomes the shown list. A toast reports an empty
                // result, and notifyDataSetChanged redraws every row because the size may have
                // changed.
                mSubmenusList = (ArrayList<MemberEditCommonBean>) filterResults.values;

                if(mSubmenusList.size() == 0){
                    Toast.makeText(mContext,"No Result Found !!!",Toast.LENGTH_SHORT).show();
                }

                notifyDataSetChanged();
            }
        };
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mTextDropDownView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextDropDownView = itemView.findViewById(R.id.dropDownTextView);

        }
    }
}
