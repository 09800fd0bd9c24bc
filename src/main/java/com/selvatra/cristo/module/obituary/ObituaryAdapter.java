/*
 * Shows obituary entries with name, death date and photo, and lets the user filter them by name. A
 * full source list and a shown list start as the same object; the Filter from getFilter builds a
 * new shown list from the source and redraws. On each bind, the stored death date is compared with
 * today's day and month, and a matching row gets an animated candle image. Photos load through
 * Glide, with a placeholder drawable chosen by the app's package name.
 */
package com.selvatra.cristo.module.obituary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ObituaryAdapter extends RecyclerView.Adapter<ObituaryAdapter.ViewHolder> {


    /**
     * The shown list; binding and the count read it, and publishResults replaces it.
     */
    private List<ObituaryBean> mObituaryList;
    /**
     * The unfiltered list that searches run against, so an empty query restores every entry.
     */
    private List<ObituaryBean> mTempList;
    private Context mContext;


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName, textViewDeathDate,textViewAge;
        /**
         * deathDayImage carries the candle shown only on the anniversary of a death.
         */
        ImageView imagePerson,deathDayImage;

        public ViewHolder(View listItem) {
            super(listItem);

            textViewName = listItem.findViewById(R.id.textViewDeathDayPersonName);
            textViewDeathDate = listItem.findViewById(R.id.textViewDeathDate);
            imagePerson = listItem.findViewById(R.id.imagePerson);
            deathDayImage = listItem.findViewById(R.id.idDeathSadImg);

        }
    }

    public ObituaryAdapter(Context mContext, List<ObituaryBean> obituaryList) {
        this.mContext = mContext;
        this.mObituaryList = obituaryList;
        this.mTempList = obituaryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.obituary_list, parent, false);

        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ObituaryBean obituaryBean = mObituaryList.get(position);
        holder.textViewName.setText(obituaryBean.getName());
        holder.textViewDeathDate.setText(obituaryBean.getDeathDate());

        Calendar cal = Calendar.getInstance();
        // Formats and prints the current date and time to standard output for each bound row;
        // nothing else uses this value.
        SimpleDateFormat sdf = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss");
        System.out.println("Date and time = "+sdf.format(cal.getTime()));
        // Today's day and month in the default locale, spaced to match the stored format: 5 March
        // gives "05-March", then "05 - March".
        String dayMonth = new SimpleDateFormat("dd-MMMM").format(new Date());
        String currentDate = dayMonth.replace("-"," - ");
        System.out.println("Current Date = "+currentDate);

        // The comparison ignores case and needs the exact spacing and zero padding, so "5 - March"
        // would not match. A non-matching row gets GONE explicitly, because a recycled holder may
        // still show the candle from an earlier row.
        if(obituaryBean.getDeathDate().equalsIgnoreCase(currentDate)){
            holder.deathDayImage.setImageResource(R.drawable.ic_candle);
            holder.deathDayImage.setVisibility(View.VISIBLE);
            Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.image_animation);
            holder.deathDayImage.setAnimation(myAnim);
        }
        else
        holder.deathDayImage.setVisibility(View.GONE);

        // When the package name equals either of two fixed ids, the placeholder is the female
        // icon; otherwise it is no_image. Glide shows the thumbnail until the image at getImage
        // loads.
        if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") || mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")){
            Glide.with(mContext).load(obituaryBean.getImage())
                    .thumbnail(Glide.with(mContext).load(R.drawable.ic_female_icon))
                    .into(holder.imagePerson);
        }else {
            Glide.with(mContext).load(obituaryBean.getImage())
                    .thumbnail(Glide.with(mContext).load(R.drawable.no_image))
                    .into(holder.imagePerson);
        }

    }

    @Override
    public int getItemCount() {
        return mObituaryList.size();
    }

    /**
     * A new Filter on each call; the query must be non-null.
     */
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                if (charSequence.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    ArrayList<ObituaryBean> filterList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Case-insensitive substring test on the name, so "rex" keeps "Fr. Rex"
                        // and entries stay in source order.
                        if (mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filterList.add(mTempList.get(i));
                        }
                    }
                    results.values = filterList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The result becomes the shown list; an empty result also shows a toast before all
                // rows are redrawn.
                mObituaryList = (ArrayList<ObituaryBean>) filterResults.values;
                if (mObituaryList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }

}
