/*
 * Binds each emergency contact to an emergency_contact_item row and joins its address parts into
 * one comma-separated line. Parts that hold the placeholder are skipped. A tap on a row's menu
 * goes to the OnclickEmergencyContact listener with the contact, its position and the menu view.
 * The list is stored as passed, so the caller's later changes to it are what getItemCount and
 * onBindViewHolder see.
 */
package com.selvatra.cristo.module.members.emergency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.OnclickEmergencyContact;

import java.util.ArrayList;

/**
 * Lists a member's emergency contacts: name, phone, relationship and address. A row's menu tap
 * goes back to the fragment with the contact and the tapped view.
 */
class EmergencyAdapter extends RecyclerView.Adapter<EmergencyAdapter.MyViewHolder> {
    private final Context mContext;
    private final OnclickEmergencyContact listener;
    /**
     * Read directly by getItemCount and onBindViewHolder, so the caller must tell the adapter when
     * it changes this list.
     */
    private final ArrayList<EmergencyContactModelItem> arrayList;

    EmergencyAdapter(Context mContext, OnclickEmergencyContact listener, ArrayList<EmergencyContactModelItem> arrayList) {
        this.mContext = mContext;
        this.listener = listener;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.emergency_contact_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        EmergencyContactModelItem bean = arrayList.get(position);
        holder.name.setText(bean.getEmer_name());
        holder.phone.setText(bean.getEmer_phone());
        holder.relationship.setText(bean.getEmer_relationship_name());
        // The address lines that hold the "-----" placeholder are left out.
        StringBuilder address = new StringBuilder();
        // The parts go in this order: street, street2, place, city, district, state, country, zip.
        // Each part must be non-null, since equals is called on it. For example, street "A" and
        // city "B" with every other part "-----" gives "A, B".
        for (String part : new String[]{bean.getEmer_street(), bean.getEmer_street2(), bean.getEmer_place(),
                bean.getEmer_city(), bean.getEmer_district_name(), bean.getEmer_state_name(),
                bean.getEmer_country_name(), bean.getEmer_zip()}) {
            if (!part.equals("-----")) {
                // The separator goes before every kept part except the first, so the line never
                // starts or ends with a comma.
                address.append(address.length() > 0 ? ", " : "").append(part);
            }
        }
        // When all eight parts are placeholders, the builder stays empty and the row shows the
        // placeholder rather than a blank line.
        holder.address.setText(address.length() > 0 ? address.toString() : "-----");
        // The lambda captures this bind's bean and position, and each rebind of the holder sets a
        // new listener.
        holder.menu.setOnClickListener(v -> listener.onClickEmergency(bean, position, holder.menu));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, phone, relationship, address, menu;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.emergencyName);
            phone = itemView.findViewById(R.id.emergencyPhone);
            relationship = itemView.findViewById(R.id.emergencyRelationship);
            address = itemView.findViewById(R.id.emergencyAddress);
            menu = itemView.findViewById(R.id.emergency_menu_list);
        }
    }
}
