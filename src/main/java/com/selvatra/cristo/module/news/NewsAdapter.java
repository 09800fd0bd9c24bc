/*
 * Shows news items in rows of the ordination_list layout and lets the user narrow them by name.
 * The constructor stores one list as both the full source and the shown list. The Filter from
 * getFilter searches the source and swaps in a new shown list, which onBindViewHolder, getItem and
 * getItemCount all read. Binding strips markup from titles and descriptions. For two values of the
 * stored user_key setting, binding also makes each row open the nav_add_news screen in edit mode,
 * passing the row's data in a Bundle.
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

public class NewsAdapter  extends RecyclerView.Adapter<NewsAdapter.MyViewHolder>{

    /**
     * The list currently shown; it starts as the constructor's list and is replaced by each
     * published filter result.
     */
    private List<NewsBean> mNewsList ;
    /**
     * The full list that every search runs against; it is never replaced, so clearing the search
     * brings all items back.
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
     * Both fields point at the same list object, so the adapter shows newsList unfiltered until a
     * filter result is published.
     */
    public NewsAdapter(Context mContext, List<NewsBean> newsList) {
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
        // The non-greedy pattern removes each "<...>" span on its own, so "<b>Feast</b> day"
        // becomes "Feast day"; the same stripped text goes into the row and into the Bundle.
        String title = newsBean.getName().replaceAll("\\<.*?\\>", "");
        String description = newsBean.getDescription().replaceAll("\\<.*?\\>", "");
        holder.textViewTitle.setText(title);
        // The state view shows the date, not getState; the state is only passed on in the Bundle.
        holder.textViewState.setText(newsBean.getDate());
        holder.textViewDesc.setText(description);

        // The role is read from settings on every bind and compared ignoring case; when it matches
        // neither value, this bind attaches no click listener.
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

                    // The keys id, newsTitle, newsState, newsDescription, newsDate and isEdit are
                    // what the destination receives, so renaming one here changes what that screen
                    // gets.
                    Navigation.findNavController(v).navigate(R.id.nav_add_news, bundle);

                }
            });
        }else if(ApplicationSettings.read("user_key","").equalsIgnoreCase("community_id")){
             holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id",newsBean.getId());
                bundle.putString("newsTitle",title);
                bundle.putString("newsState",newsBean.getState());
                bundle.putString("newsDate",newsBean.getDate());
                bundle.putString("newsDescription",description);
                bundle.putBoolean("isEdit",true);

                Navigation.findNavController(v).navigate(R.id.nav_add_news, bundle);

            }
        });
        }
    }

    /** The news at a position of the shown, possibly filtered, list. */
    public NewsBean getItem(int position) {
        return mNewsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }


    /**
     * Returns a new Filter on each call; the query must not be null, because performFiltering
     * calls toString on it.
     */
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // An empty query publishes the full source list itself, not a copy.
                if (charSequence.toString().isEmpty()) {
                    results.values = mTempList;
                } else  {
                    ArrayList<NewsBean> filterList = new ArrayList<>();
                    for (int i = 0; i < mTempList.size(); i++) {
                        // Matching is a case-insensitive substring test on the raw name, tags
                        // included, so the query "fea" keeps "Feast Day"; kept items stay in
                        // source order.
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

                // Runs after performFiltering and makes its result the shown list; an empty result
                // also shows a short toast before all rows are redrawn.
                mNewsList = (ArrayList<NewsBean>) filterResults.values;
                if(mNewsList.size() == 0){
                    Toast.makeText(mContext,"No Result Found !!!",Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }



}
