/*
 * Shows a list of strings, one per row, in a single TextView, with the rows built by RecyclerView
 * from the list passed to the constructor.
 */
package com.selvatra.cristo.module.chronicle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;

import java.util.ArrayList;
import java.util.List;

public class ChroniclerRecycleAdapter extends RecyclerView.Adapter<ChroniclerRecycleAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Keeps a reference to the row inflated most recently; each new inflation overwrites it.
     */
    private View view;
    private List<String> parentList = new ArrayList<>();

    public ChroniclerRecycleAdapter(Context mContext, List<String> parentList){
        this.mContext = mContext;
        this.parentList = parentList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row to its parent
        // itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view_item, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.textViewItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes straight into parentList; the adapter applies no filtering or
        // reordering.
        final String mParentTitle = parentList.get(position);
        holder.mTextView.setText(mParentTitle);
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "Edit Chronicler");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows parentList, so items added to that list appear only after the
        // adapter is notified of the change.
        return parentList.size();
    }
}
