/*
 * Shows a member's history entries as list rows. Each row takes the house name, the from and to
 * dates and the optional roles from a MemberHistoryBean, and its menu view passes taps to the
 * fragment given to the constructor. Rows read the supplied list by index, so the item count and
 * contents follow that list as it stands.
 */
package com.selvatra.cristo.module.members.member_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.ArrayList;

class MemberHistoryAdapter extends RecyclerView.Adapter<MemberHistoryAdapter.MyViewHolder> {

    private Context mContext;

    private ArrayList<MemberHistoryBean> arrayList;

    private MemberHistoryOnClick listener;
    /**
     * The fragment is stored as the MemberHistoryOnClick listener, so every row's menu tap calls
     * back into it.
     */
    public MemberHistoryAdapter(ArrayList<MemberHistoryBean> arrayList, Context mContext, MemberHistoryFragment memberHistoryFragment) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.listener = memberHistoryFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_history_layout, parent, false);

        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MemberHistoryBean  currentItem = arrayList.get(position);

        holder.houseName.setText(currentItem.getHouse_name());

        // An empty roles string hides the roles block with GONE so it takes no space. The else
        // branch sets VISIBLE again because a recycled row may still be hidden from an earlier
        // item.
        if (currentItem.getMember_roles().isEmpty()) {
            holder.lRoles.setVisibility(View.GONE);
        } else {
            holder.lRoles.setVisibility(View.VISIBLE);
            holder.roles.setText(currentItem.getMember_roles());
        }


        // The label over the house name depends only on the app's package name: that one package
        // shows "Unit", and any other shows "House".
        if("com.boscosoft.svdINM".equals(mContext.getPackageName()))
        {
            holder.house_title.setText("Unit");
        }else{
            holder.house_title.setText("House");
        }
        holder.from.setText(currentItem.getDate_from());
        holder.to.setText(currentItem.getDate_to());


        // The lambda captures this bind's item and position and hands them over with the tapped
        // menu view. After the list changes, that position stays as it was until the row is bound
        // again.
        holder.historyMenulist.setOnClickListener(v -> {
                listener.memberHistoryOnClick(currentItem,position,holder.historyMenulist);
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView houseName,roles,from,to,profileEdit,house_title,status,historyMenulist;
        LinearLayout lRoles;
        public MyViewHolder(View itemView) {
            super(itemView);
            lRoles = itemView.findViewById(R.id.lRoles);
            houseName = itemView.findViewById(R.id.houseName);
            roles = itemView.findViewById(R.id.roles);
            from = itemView.findViewById(R.id.from);
            to = itemView.findViewById(R.id.to);
            house_title = itemView.findViewById(R.id.house_title);
            profileEdit = itemView.findViewById(R.id.editProfile);
            historyMenulist = itemView.findViewById(R.id.member_history_menu_list);
        }
    }
}
