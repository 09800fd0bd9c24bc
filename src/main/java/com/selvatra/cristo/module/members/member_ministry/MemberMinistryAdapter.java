/*
 * Binds MemberMinistryBean rows to member_ministry_layout cards in a RecyclerView. The constructor
 * takes the MemberMinistryFragment itself as the OnClickMemberMinistry listener, and each bound
 * row sends its position, bean and menu view to that listener when the menu is tapped.
 */
package com.selvatra.cristo.module.members.member_ministry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.OnClickMemberMinistry;
import com.selvatra.cristo.utils.Utils;

import java.util.ArrayList;

/**
 * Lists the roles of the member's current ministry; a row's menu tap goes back to the fragment
 * with the bean and the tapped view.
 */
class MemberMinistryAdapter extends RecyclerView.Adapter<MemberMinistryAdapter.MyViewHolder> {
    private final ArrayList<MemberMinistryBean> arrayList;
    private final Context mContext;
    private final OnClickMemberMinistry listener;

    MemberMinistryAdapter(ArrayList<MemberMinistryBean> arrayList, Context mContext, MemberMinistryFragment fragment) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.listener = fragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_ministry_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MemberMinistryBean bean = arrayList.get(position);
        // Role, institution and start date each go through Utils.isData before they are shown.
        holder.roleName.setText(Utils.isData(bean.getRoleName()));
        holder.institution.setText(Utils.isData(bean.getInstitutionName()));
        holder.dateFrom.setText(Utils.isData(bean.getDateFrom()));
        // position is captured when the row is bound, so it is the row's index in arrayList at
        // that moment; the menu view goes along so the fragment has the tapped view to work from.
        holder.menu.setOnClickListener(v -> listener.onClickMemberMinistry(position, bean, holder.menu));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the four views once per inflated card, so binding only sets text and the listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView roleName, institution, dateFrom, menu;

        public MyViewHolder(View itemView) {
            super(itemView);
            roleName = itemView.findViewById(R.id.roleName);
            institution = itemView.findViewById(R.id.institution);
            dateFrom = itemView.findViewById(R.id.dateFrom);
            menu = itemView.findViewById(R.id.member_ministry_menu);
        }
    }
}
