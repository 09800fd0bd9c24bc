/*
 * Shows notifications as cards with a title and a date, and opens the NotificationView screen for
 * a tapped card. The adapter keeps the list reference it was given and reads items and count from
 * it directly, so changes to that list appear only after the caller notifies the adapter. The
 * click handler starts the screen from the stored context, passing the item's id, title and
 * description.
 */
package com.selvatra.cristo.module.notification;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder> {


   private Context context;
   private List<NotificationListBean> notificationListBeans;

   public NotificationListAdapter(Context context, List<NotificationListBean> notificationListBeans) {
        this.context = context;
        this.notificationListBeans = notificationListBeans;
    }


    @NonNull
    @Override
    public NotificationListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

       View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_recycle_notification,viewGroup,false);
        return new NotificationListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {


         // The bean for position i is captured by the click listener below, so a recycled card
         // opens the notification it was last bound to.
         NotificationListBean notificationListBean=notificationListBeans.get(i);

         myViewHolder.title.setText(notificationListBean.getTitle());

         myViewHolder.date.setText(notificationListBean.getDate());

         // Only the header card is clickable; the extra keys id, title and description are what
         // NotificationView receives.
         myViewHolder.header.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 Intent intent=new Intent(context,NotificationView.class);
                 intent.putExtra("id",notificationListBean.getId());
                 intent.putExtra("title",notificationListBean.getTitle());
                 intent.putExtra("description",notificationListBean.getDescription());
                 context.startActivity(intent);

             }
         });


    }

    @Override
    public int getItemCount() {


        // The count comes straight from the stored list, so an empty list shows no cards.
        return notificationListBeans.size();
    }


    /**
     * Holds the title and date views and the header card, looked up once per inflated
     * layout_recycle_notification row.
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder{

       TextView title,date;
        CardView header;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

              title=itemView.findViewById(R.id.tNTitle);
              date=itemView.findViewById(R.id.tNDate);
              header=itemView.findViewById(R.id.tNHeader);

        }
    }
}
