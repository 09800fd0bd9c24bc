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

/**
 * Adapter for the deceased-members list. It marks rows whose death day and month match today and
 * supports a name search.
 */
public class ObituaryAdapter extends RecyclerView.Adapter<ObituaryAdapter.ViewHolder> {


    private List<ObituaryBean> mObituaryList;
    private List<ObituaryBean> mTempList;
    private Context mContext;


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName, textViewDeathDate,textViewAge;
        ImageView imageViewTeam,birthDayImageShake;

        public ViewHolder(View listItem) {
            super(listItem);

            textViewName = listItem.findViewById(R.id.textViewDeathDayPersonName);
            textViewDeathDate = listItem.findViewById(R.id.textViewDeathDate);
            imageViewTeam = listItem.findViewById(R.id.imagePerson);
            birthDayImageShake = listItem.findViewById(R.id.idDeathSadImg);

        }
    }

    /**
     * Both lists start as the same caller list. Filtering only replaces mObituaryList, and
     * mTempList stays the full source.
     */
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
    public void onBindViewHolder(ViewHolder ViewHolder, int position) {
        ObituaryBean teamListBean = mObituaryList.get(position);
        ViewHolder.textViewName.setText(teamListBean.getName());
        ViewHolder.textViewDeathDate.setText(teamListBean.getDeathDate());

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss");
        System.out.println("Date and time = "+sdf.format(cal.getTime()));
        // Today is built as two-digit day, a spaced hyphen and the full month name in the default
        // locale. Only death dates stored exactly in that form, ignoring case, are marked.
        String Year = new SimpleDateFormat("dd-MMMM").format(new Date());
        String currentDate = Year.replace("-"," - ");
        System.out.println("Current Date = "+currentDate);

        // The year is not compared, so the mark shows on every anniversary.
        if(teamListBean.getDeathDate().equalsIgnoreCase(currentDate)){
            ViewHolder.birthDayImageShake.setImageResource(R.drawable.ic_candle);
            ViewHolder.birthDayImageShake.setVisibility(View.VISIBLE);
            Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.image_animation);
            ViewHolder.birthDayImageShake.setAnimation(myAnim);
        }
        else
        ViewHolder.birthDayImageShake.setVisibility(View.GONE);

        // For these two package names the thumbnail shown while the photo loads is the female
        // icon. Every other build uses no_image.
        if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") || mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")){
            Glide.with(mContext).load(teamListBean.getImage())
                    .thumbnail(Glide.with(mContext).load(R.drawable.ic_female_icon))
                    .into(ViewHolder.imageViewTeam);
        }else {
            Glide.with(mContext).load(teamListBean.getImage())
                    .thumbnail(Glide.with(mContext).load(R.drawable.no_image))
                    .into(ViewHolder.imageViewTeam);
        }

    }

    @Override
    public int getItemCount() {
        return mObituaryList.size();
    }

    /**
     * A new Filter per call. Matching runs off the UI thread and the result is applied on it.
     */
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // An empty query shows the full list again.
                if (charSequence.toString().isEmpty()) {
                    results.values = mTempList;
                } else {
                    ArrayList<ObituaryBean> filterList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // A case-insensitive substring match on the name only, e.g. "rex" matches
                        // "Rex Paul". Order is kept.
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

                // Only the shown list is replaced, so later searches still cover every row.
                mObituaryList = (ArrayList<ObituaryBean>) filterResults.values;
                // With no matches a message is shown, and the notify below still clears the list.
                if (mObituaryList.size() == 0) {
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }

}
