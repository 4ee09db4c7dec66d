/*
 * Backs a grid with an array of drawable ids, and getCount is the array's length. Each cell
 * inflates the given layout and loads its id through Glide, showing btn_loader until the image is
 * ready. Tapping the cell's image reports that id to the StickerPickListener. Taps come from the
 * image view's own listener, not from the grid's item click.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Grid of stickers; tapping one passes its drawable id to the callback.
 */
public class StickerGridAdapter extends BaseAdapter {
    final Context context;
    final StickerPickListener callback;
    private final int layoutResId;
    private final int[] ids;

    public StickerGridAdapter(Context context, int layoutResId, int[] ids, StickerPickListener callback) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.ids = ids;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return ids.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so cells are never
        // reused.
        View item = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        ImageView imgSticker = item.findViewById(R.id.imgStickerItem);
        Glide.with(context.getApplicationContext()).load(ids[position]).placeholder(R.drawable.btn_loader).into(imgSticker);
        // The id is copied into a local so each cell's listener reports its own sticker; for
        // example, position 2 of capStickers reports sticker_cap_3.
        int drawableId = ids[position];
        imgSticker.setOnClickListener(view -> callback.onStickerSelected(drawableId));
        return item;
    }
}
