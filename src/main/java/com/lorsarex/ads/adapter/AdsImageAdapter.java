/*
 * Fills a grid with promotional app icons: each position loads an image URL from imageUrls through
 * Glide and tags the icon with the package entry at the same index of AppsData.packages. A tap
 * goes to AdIconClickListener, which receives this adapter, and the chosen app is carried in the
 * icon's tag. getItem and getItemId return fixed placeholder values, so cells are identified only
 * through that tag.
 */
package com.lorsarex.ads.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.et.army.photo.suit.editor.commandosuit.R;
import com.promo.apps.data.AppsData;

import java.util.ArrayList;

public class AdsImageAdapter extends BaseAdapter {
    AdClickCallback callback;
    String caption;

    private Activity activity;
    private ImageView adIcon;
    private LinearLayout adLayout;
    private int layoutResId;

    private ArrayList imageUrls;

    /**
     * Stores the activity, the item layout, the URL list and the click callback. The list is kept
     * as passed and is not copied.
     */
    public AdsImageAdapter(Activity activity, int itemLayoutResId, ArrayList imageUrls, AdClickCallback listener) {
        this.activity = activity;
        this.layoutResId = itemLayoutResId;
        this.callback = listener;

        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // The count comes from imageUrls alone, but getView also reads AppsData.packages at the
        // same position, so that list must hold at least as many entries.
        return imageUrls.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new cell on every call rather than reusing the recycled view.
        view = LayoutInflater.from(activity).inflate(this.layoutResId, viewGroup, false);
        // These fields are overwritten on each call, so they always refer to the cell built most
        // recently.
        adLayout = view.findViewById(R.id.viewAds);
        adIcon = view.findViewById(R.id.adsIcon);
        // Each entry in imageUrls must be a String URL; the img_loader_ads placeholder shows until
        // Glide finishes loading.
        Glide.with(activity.getApplicationContext()).load((String) imageUrls.get(i)).placeholder(R.drawable.img_loader_ads).into(adIcon);
        // The click listener reads the entry stored as the icon's tag
        adIcon.setTag((AppsData.packages.get(i)).toString());
        adIcon.setOnClickListener(new AdIconClickListener(this));

        return view;
    }
}
