/*
 * Lists news items with the same layout, markup stripping and name search as the news list
 * adapter, keeping a full source list and a shown list that the filter swaps. Only the
 * rel_province_id role makes a row open nav_add_news in edit mode, with the row's id, stripped
 * title and description, state and date. For the community_id role each row gets a click listener
 * that does nothing, and for any other role binding sets no listener.
 */
package com.selvatra.cristo.module.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.ApplicationSettings;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>{

    /**
     * The shown list; onBindViewHolder and getItemCount read it, and publishResults replaces it.
     */
    private List<NewsBean> mNewsList ;
    /**
     * The unfiltered source for every search, kept so that an empty query restores all rows.
     */
    private List<NewsBean> mTempList ;
    private Context mContext;
    private boolean status = false;

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        TextView  textViewTitle,textViewState,textViewDesc;

        public MyViewHolder(View view) {
            super(view);
            textViewTitle = view.findViewById(R.id.newsTitleVal);
            textViewState = view.findViewById(R.id.newsStateVal);
            textViewDesc = view.findViewById(R.id.newsDescVal);

        }

    }


    /**
     * Shown and source lists start as the same object, so nothing is filtered until the first
     * search is published.
     */
    public ProvinceAdapter(Context mContext, List<NewsBean> newsList) {
        this.mContext = mContext;
        this.mNewsList = newsList;
        this.mTempList = newsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ordination_list, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewsBean newsBean = mNewsList.get(position);
        // Each "<...>" span is removed separately, so "<i>News</i>" yields "News"; the stripped
        // strings are also the ones put in the Bundle.
        String title = newsBean.getName().replaceAll("\\<.*?\\>", "");
        String description = newsBean.getDescription().replaceAll("\\<.*?\\>", "");
        holder.textViewTitle.setText(title);
        // The middle text view receives the date; the bean's state only travels in the Bundle.
        holder.textViewState.setText(newsBean.getDate());
        holder.textViewDesc.setText(description);

        // The user_key setting is read on each bind and compared ignoring case.
        if(ApplicationSettings.read("user_key","").equalsIgnoreCase("rel_province_id")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id",newsBean.getId());
                    bundle.putString("newsTitle",title);
                    bundle.putString("newsState",newsBean.getState());
                    bundle.putString("newsDescription",description);
                    bundle.putString("newsDate",newsBean.getDate());
                    bundle.putBoolean("isEdit",true);

                    // Edit mode is requested through isEdit=true along with the row's id.
                    Navigation.findNavController(v).navigate(R.id.nav_add_news, bundle);

                }
            });
        }else if(ApplicationSettings.read("user_key","").equalsIgnoreCase("community_id")){
             // A community_id user gets a listener with an empty body, so tapping the row has no
             // effect.
             holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        }
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }


    /**
     * A new Filter on each call; the query must be non-null since its toString is called.
     */
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                if (charSequence.toString().isEmpty()) {
                    results.values = mTempList;
                } else  {
                    ArrayList<NewsBean> filterList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Case-insensitive substring match on the raw name, so "prov" matches
                        // "Province Day".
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

                // An empty result shows a toast; either way every row is redrawn.
                mNewsList = (ArrayList<NewsBean>) filterResults.values;
                if(mNewsList.size() == 0){
                    Toast.makeText(mContext,"No Result Found !!!",Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }



}
