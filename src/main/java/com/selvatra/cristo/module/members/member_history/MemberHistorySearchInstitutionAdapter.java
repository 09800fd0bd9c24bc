/*
 * Presents institution names in a searchable pick list and hands the tapped item to an
 * OnClickMemberInstitution listener supplied by the caller. mSubmenusList holds the rows currently
 * shown and is replaced by each filter result. mTempList keeps pointing at the constructor's list
 * and is the source every search filters. Binding, the item count and taps all read the shown
 * list.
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
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

import java.util.ArrayList;
import java.util.List;

class MemberHistorySearchInstitutionAdapter extends RecyclerView.Adapter<MemberHistorySearchInstitutionAdapter.MyViewHolder> {

    private List<MemberEditCommonBean> mSubmenusList,mTempList;
    private Context mContext;
    private int selectedItem;
    private static int lastClickedPosition = -1;
    private OnClickMemberInstitution onClickListener;

    /**
     * Unlike the house adapter, the listener arrives as its own argument rather than as the
     * fragment. Both fields start on the same list object.
     */
    MemberHistorySearchInstitutionAdapter(List<MemberEditCommonBean> mSubmenusList, OnClickMemberInstitution onClickListener, Context mContext) {
        this.mSubmenusList =mSubmenusList;
        this.mTempList=mSubmenusList;
        this.onClickListener = onClickListener;

        this.mContext = mContext;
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
                // The reported position is the row's place in the filtered list at bind time, not
                // in the full list. Callers that need the institution should rely on bean.
                onClickListener.onClickMemberInstitutions(bean,position);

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

                // Back on the main thread, the filtered list replaces the shown one. Even a
                // zero-size result is installed, so the list empties.
                mSubmenusList = (ArrayList<MemberEditCommonBean>) filterResults.values;

                // An empty result leaves no rows, so the toast tells the user that nothing
                // matched.
                if(mSubmenusList.size() == 0){
                    Toast.makeText(mContext,"No Result Found !!!",Toast.LENGTH_SHORT).show();
                }

                // A full refresh is needed because the row count and every row's contents may
                // change.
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
