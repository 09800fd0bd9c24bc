package com.selvatra.cristo.module.members.member_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select list of roles; each bean's selected flag holds the choice, and mRoles decides which
 * names start selected.
 */
class MemberHistorySearchRolesAdapter extends RecyclerView.Adapter<MemberHistorySearchRolesAdapter.MyViewHolder> {

    private List<MemberHistoryRolesBean> mSubmenusList,mTempList;
    private Context mContext;
    private OnclickMemberRoles onClickList;
    private ImageView saveImage;
    /**
     * The member's role names joined with ", ", matched by whole name; names are cut out of it as
     * roles are deselected.
     */
    String mRoles;

    MemberHistorySearchRolesAdapter(List<MemberHistoryRolesBean> mSubmenusList, OnclickMemberRoles onClickList, Context mContext, ImageView saveImage, String mRoles) {
        this.mSubmenusList =mSubmenusList;
        this.mTempList=mSubmenusList;
        this.onClickList = onClickList;
        this.mContext = mContext;
        this.saveImage = saveImage;
        this.mRoles = mRoles;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_edit_items, parent, false);

        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        MemberHistoryRolesBean bean = mSubmenusList.get(holder.getAdapterPosition());

        holder.mTextDropDownView.setText(bean.getName());

        // Pre-select roles already assigned to the member
        // This tests for the whole name between the ", " separators of mRoles, and it writes
        // selected=true into the shared bean, so the choice survives scrolling and filtering.
        if(!mRoles.equalsIgnoreCase("") && (", " + mRoles + ", ").contains(", " + bean.getName() + ", ")){
            mSubmenusList.get(holder.getAdapterPosition()).setSelected(true);
            holder.cardView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.mTextDropDownView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        else{
            // Names not found in mRoles keep their own flag, e.g. one tapped earlier in this
            // list; a recycled row gets the colors of that flag.
            holder.cardView.setBackgroundColor(bean.isSelected() ? mContext.getResources().getColor(R.color.colorPrimary)  : mContext.getResources().getColor(R.color.white));
            holder.mTextDropDownView.setTextColor(bean.isSelected() ? mContext.getResources().getColor(R.color.white)  : mContext.getResources().getColor(R.color.black));
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deselecting also deletes the name from mRoles; otherwise the next bind would
                // find it there and select it again. E.g. "Rector, Bursar" minus "Rector" leaves
                // ", Bursar, ", and "Vice Rector" keeps its name.
                if(bean.isSelected()){
                    mSubmenusList.get(holder.getAdapterPosition()).setSelected(false);
                    if((", " + mRoles + ", ").contains(", " + bean.getName() + ", ")){
                        mRoles = (", " + mRoles + ", ").replace(", " + bean.getName() + ", ",", ");
                    }
                } else{
                    mSubmenusList.get(holder.getAdapterPosition()).setSelected(true);
                }
                // Colors are set here directly instead of rebinding the row.
                holder.mTextDropDownView.setTextColor(bean.isSelected() ? mContext.getResources().getColor(R.color.white)  : mContext.getResources().getColor(R.color.black));
                holder.cardView.setBackgroundColor(bean.isSelected() ? mContext.getResources().getColor(R.color.colorPrimary)  : mContext.getResources().getColor(R.color.white));

            }
        });

    }

    @Override
    public int getItemCount() {
        return mSubmenusList.size();
    }

    /**
     * Joins selected names with ", " and drops the trailing separator: "A, B, " becomes "A, B",
     * and no selection gives "". The whole list is walked, rows a filter hides included.
     */
    public String getSelectedList(){
        String strings="";
        for(MemberHistoryRolesBean model: mTempList){
            if(model.isSelected()){
                strings += model.getName()+", ";
            }
        }
        return strings.length()>2?strings.substring(0,strings.length()-2):strings;
    }

    /**
     * Same format as getSelectedList but with ids, e.g. "3, 7", in list order.
     */
    public String getSelectedIdList(){
        String strings="";
        for(MemberHistoryRolesBean model: mTempList){
            if(model.isSelected()){
                strings += model.getId()+", ";
            }
        }
        return strings.length()>2?strings.substring(0,strings.length()-2):strings;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                if(charSequence.toString().isEmpty()){
                    filterResults.values = mTempList;
                }else {
                    List<MemberHistoryRolesBean> filterList = new ArrayList<>();

                    // Filtering always starts from mTempList, the full list, and keeps
                    // case-insensitive substring matches.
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

                mSubmenusList = (ArrayList<MemberHistoryRolesBean>) filterResults.values;

                if(mSubmenusList.size() == 0){
                    Toast.makeText(mContext,"No Result Found !!!",Toast.LENGTH_SHORT).show();
                }

                notifyDataSetChanged();
            }
        };
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mTextDropDownView;
        RelativeLayout cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextDropDownView = itemView.findViewById(R.id.dropDownTextView);
            cardView = itemView.findViewById(R.id.card_view);

        }
    }
}
