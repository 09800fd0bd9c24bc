/*
 * Feeds a list of HomeBackground entries to an adapter view, one ImageView per position. An entry
 * with a URL is loaded through Glide, and any other entry shows its bundled drawable.
 */
package com.selvatra.cristo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvatra.cristo.Model.HomeBackground;

import java.util.List;

/**
 * Dashboard background images for a Gallery: a server image by URL, else its bundled drawable.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Only the reference is stored, so later changes to the caller's list show up in getCount and
     * getView.
     */
    private final List<HomeBackground> mImages;

    public ImageAdapter(Context context, List<HomeBackground> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public Object getItem(int position) {
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is reused only when it is an ImageView; anything else is replaced with
        // a new one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        HomeBackground background = mImages.get(position);
        // Entries built with the (drawableRes, flag) constructor leave imageUrl null, so they fall
        // through to setImageResource.
        if (background.getImageUrl() != null) {
            Glide.with(mContext).load(background.getImageUrl()).into(imageView);
        } else {
            imageView.setImageResource(background.getDrawableRes());
        }
        return imageView;
    }
}
