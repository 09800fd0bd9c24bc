/*
 * Shows a filterable list of people whose birthday or ordination date may fall today, with a
 * photo, name and date on each row. Each bind compares the entry's date text with today's date
 * and, on a match, shows a shaking icon, an animation and call, SMS and WhatsApp buttons that open
 * those apps with a greeting from wishMessage. The returned Filter matches names against the full
 * list kept in mTempList, then replaces mBirthdayList, which getItemCount and onBindViewHolder
 * read, and refreshes the list.
 */
package com.selvatra.cristo.module.birthday;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvatra.cristo.R;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.ViewHolder> {

    private Context mContext;
    private List<BirthdayBean> mBirthdayList;
    /**
     * Unfiltered source that every search scans; mBirthdayList is what is currently displayed.
     */
    private List<BirthdayBean> mTempList;

    public BirthdayAdapter(Context mContext, List<BirthdayBean> mBirthdayList) {
        this.mContext = mContext;
        this.mBirthdayList = mBirthdayList;
        // Both fields start as the same list object, so an empty search restores exactly the list
        // that was passed in.
        this.mTempList = mBirthdayList;
    }

    /**
     * Holds each row's views, looked up once when the row is inflated and reused on every later
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName, txtBirthDate ;
        ImageView imagePerson,iconCall, iconMessage, iconWhatsApp, birthDayImageShake;
        LottieAnimationView animation;

        public ViewHolder( View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textViewBirthDayPersonName);
            txtBirthDate = itemView.findViewById(R.id.textViewBirthDate);
            imagePerson = itemView.findViewById(R.id.imagePerson);
            iconCall = itemView.findViewById(R.id.icon_phone);
            iconMessage = itemView.findViewById(R.id.icon_message);
            iconWhatsApp = itemView.findViewById(R.id.icon_whatsApp);
            birthDayImageShake = itemView.findViewById(R.id.idBirthDayWishImg);
            animation =itemView.findViewById(R.id.animation);

        }
    }

    @NonNull
    @Override
    public BirthdayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.birthday_list,parent,false);
        return new BirthdayAdapter.ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull BirthdayAdapter.ViewHolder holder, int position) {

        // The position indexes the current, possibly filtered list, not mTempList.
        final BirthdayBean bean = mBirthdayList.get(position);
        holder.textViewName.setText(bean.getName());
        holder.txtBirthDate.setText(bean.getBirthday());

        // This timestamp only goes to standard output; the date check below uses its own
        // formatting.
        Calendar rightNow = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss");
        System.out.println("Date and time = "+sdf.format(rightNow.getTime()));

        // The date is formatted in the default locale and the dash is then padded, so on 5 March
        // this yields "05 - March". Birthday strings must use that same form to match.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMMM");
        String formattedDate = dateFormat.format(new Date());

        formattedDate = formattedDate.replace("-", " - ");

        System.out.println("Current Date = "+formattedDate);

        // The comparison ignores case. The else branch must hide every extra view, because a
        // recycled holder may still show them from an earlier row that matched.
        if(bean.getBirthday().equalsIgnoreCase(formattedDate)) {

            // Only the value "ordination", in any case, gets the ordination icon. Any other value
            // gets the birthday icon.
            if(bean.getIsBday().equalsIgnoreCase("ordination")){
                holder.birthDayImageShake.setImageResource(R.drawable.ic_ordination);
            }else{
                holder.birthDayImageShake.setImageResource(R.drawable.ic_birthday_icon);
            }
            holder.birthDayImageShake.setVisibility(View.VISIBLE);
            holder.iconCall.setVisibility(View.VISIBLE);
            holder.iconMessage.setVisibility(View.VISIBLE);
            holder.iconWhatsApp.setVisibility(View.VISIBLE);
            holder.animation.setVisibility(View.VISIBLE);
            Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_animation);
            holder.birthDayImageShake.setAnimation(shakeAnimation);

        } else {
            holder.birthDayImageShake.setVisibility(View.GONE);
            holder.iconCall.setVisibility(View.GONE);
            holder.iconMessage.setVisibility(View.GONE);
            holder.iconWhatsApp.setVisibility(View.GONE);
            holder.animation.setVisibility(View.GONE);
        }

        /*these apps use the female placeholder photo*/
        if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") ||
                mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {
            // For two specific package names the placeholder thumbnail is a female icon; for all
            // others it is the no-image drawable. The thumbnail shows until the real image loads.
            Glide.with(mContext)
                    .load(bean.getImage())
                    .thumbnail(Glide.with(mContext).load(R.drawable.ic_female_icon))
                    .into(holder.imagePerson);
        }else{
            Glide.with(mContext)
                    .load(bean.getImage())
                    .thumbnail(Glide.with(mContext).load(R.drawable.no_image))
                    .into(holder.imagePerson);
        }

        holder.iconCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects a null number, the literal text "null", an empty string and the "-----"
                // placeholder before dialing.
                if(bean.getMobile() != null && !bean.getMobile().equals("null") && !bean.getMobile().equals("") && !bean.getMobile().equals("-----")) {
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + bean.getMobile()));
                    mContext.startActivity(intent);
                }else{
                    Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.iconMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    try {
                        if (bean.getMobile() != null && !bean.getMobile().equals("null") && !bean.getMobile().equals("")) {
                        // setData is called after setType and, under Intent's rules, clears the
                        // type, so the sms: URI decides which app opens. The greeting travels in
                        // the sms_body extra.
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setType("vnd.android-dir/mms-sms");
                        intent.putExtra("sms_body", wishMessage(bean.getIsBday(), bean.getName()));
                        intent.setData(Uri.parse("sms:" + bean.getMobile()));
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(mContext, "Something wrong with your sms sender...", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "SMS not Found");

                }

            }
        });

        holder.iconWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getMobile() != null && !bean.getMobile().equals("null") && !bean.getMobile().equals("")) {
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    try {
                        String phoneNumber = bean.getMobile().replace("+", "").replace(" ", "");
                        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        sendIntent.putExtra("jid", "91" + phoneNumber + "@s.whatsapp.net");//phone number without "+" prefix
                        sendIntent.putExtra(Intent.EXTRA_TEXT, wishMessage(bean.getIsBday(), bean.getName()));
                        // The action is switched to ACTION_SEND and the package is pinned to
                        // WhatsApp. If WhatsApp is not installed, startActivity throws
                        // ActivityNotFoundException, which is caught below.
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.setType("text/plain");
                        mContext.startActivity(sendIntent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(mContext, "No WhatsApp Found...", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(mContext, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Only "birthday" (case ignored) gets the birthday greeting. Any other value, such as
     * "ordination", gets the ministry message, and each message ends with the person's name.
     */
    private String wishMessage(String isBday,String name){
        String message="";
        if(isBday.equalsIgnoreCase("birthday")){
             message = "Wish you many more happy returns of the day... Dear "+name;
        }else{
             message = "Thank you for your loving service to the church. " +
                     "\n May God bless you abundantly in your priestly ministry. Dear "+name;
        }

        return message;
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a search only the matching entries are counted.
        return mBirthdayList.size();
    };


    /**
     * Each call builds a new Filter. Android's Filter runs performFiltering on a worker thread and
     * publishResults on the UI thread.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResult = new FilterResults();
                // An empty query hands back the full list instead of an empty match.
                if (charSequence.toString().isEmpty()) {
                    filterResult.values = mTempList;
                } else {
                    List<BirthdayBean> beans = new ArrayList<BirthdayBean>();

                    for (int i = 0; i < mTempList.size(); i++) {

                        // Matching is a case-insensitive substring test on the name, so "jo"
                        // matches both "John" and "Marjorie".
                        if(mTempList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())){
                            beans.add(mTempList.get(i));
                        }
                    }
                    filterResult.values = beans;
                }

                return filterResult;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list and redraws every row. A toast tells the user when
                // nothing matched.
                mBirthdayList = (ArrayList<BirthdayBean>) filterResults.values;
                if(mBirthdayList.size() == 0){
                    Toast.makeText(mContext, "No Result Found !!!", Toast.LENGTH_SHORT).show();
                }
                notifyDataSetChanged();
            }
        };
    }
}
