/*
 * Binds FiveSetBean rows into profession_design cards. Each card holds six label/value lines;
 * onBindViewHolder puts the bean's six keys and six values into arrays and walks them together
 * with the holder's arrays of the same order, and the menu tap sends the bean, its position and
 * the menu view to MembersDetailsEditOnClick.
 */
package com.selvatra.cristo.module.members.profession;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.module.members.member.FiveSetBean;

import java.util.ArrayList;

/**
 * Shows each FiveSetBean as its label/value lines (a line whose label is empty is hidden). The
 * row's menu tap goes back to the screen through onSubMenuClick. Profession, formation, holy order
 * and family info rows all use it.
 */
public class ProfessionAdapter extends RecyclerView.Adapter<ProfessionAdapter.MyViewHolder> {
    private final ArrayList<FiveSetBean> arrayList;
    private final Context mContext;
    private final MembersDetailsEditOnClick listener;

    public ProfessionAdapter(ArrayList<FiveSetBean> arrayList, Context mContext, MembersDetailsEditOnClick listener) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.profession_design, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FiveSetBean bean = arrayList.get(position);
        // Index i of keys, values and the holder's three arrays all refer to the same line, so
        // their order must match.
        String[] keys = {bean.getKey1(), bean.getKey2(), bean.getKey3(), bean.getKey4(), bean.getKey5(), bean.getKey6()};
        String[] values = {bean.getValue1(), bean.getValue2(), bean.getValue3(), bean.getValue4(), bean.getValue5(), bean.getValue6()};
        for (int i = 0; i < keys.length; i++) {
            // Visibility is set on each bind so a reused card does not keep lines shown for a
            // previous bean; a bean with key1 "Profession", value1 "Teacher" and keys 2 to 6 empty
            // shows only the first line.
            holder.lines[i].setVisibility(keys[i].isEmpty() ? View.GONE : View.VISIBLE);
            holder.keys[i].setText(keys[i]);
            holder.values[i].setText(values[i]);
        }
        // position is the index at bind time; the menu view is passed as the tapped view.
        holder.menu.setOnClickListener(v -> listener.onSubMenuClick(bean, position, holder.menu));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final View[] lines;
        final TextView[] keys;
        final TextView[] values;
        final TextView menu;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The six line containers, keys and values are looked up once per card, in the same 1
            // to 6 order as the bean's getters.
            lines = new View[]{itemView.findViewById(R.id.line1), itemView.findViewById(R.id.line2), itemView.findViewById(R.id.line3),
                    itemView.findViewById(R.id.line4), itemView.findViewById(R.id.line5), itemView.findViewById(R.id.line6)};
            keys = new TextView[]{itemView.findViewById(R.id.key1), itemView.findViewById(R.id.key2), itemView.findViewById(R.id.key3),
                    itemView.findViewById(R.id.key4), itemView.findViewById(R.id.key5), itemView.findViewById(R.id.key6)};
            values = new TextView[]{itemView.findViewById(R.id.value1), itemView.findViewById(R.id.value2), itemView.findViewById(R.id.value3),
                    itemView.findViewById(R.id.value4), itemView.findViewById(R.id.value5), itemView.findViewById(R.id.value6)};
            menu = itemView.findViewById(R.id.profession_menu_list);
        }
    }
}
