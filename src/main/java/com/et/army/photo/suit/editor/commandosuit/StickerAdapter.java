/*
 * Supplies one image cell per drawable id in the array it is given and loads each resource through
 * Glide with a loader placeholder. getItem returns null and every item id is 0.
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

public class StickerAdapter extends BaseAdapter {
	
	Context context;
	StickerPickListener callback;
	private int[] ids;
     final Editor_Main editor;

	public StickerAdapter(Editor_Main editor,Context context,final int layoutResId,final int[] ids, StickerPickListener callback) {
		this.editor = editor;
		this.context = context;
		this.callback = callback;
		this.ids = ids;
	}
	
	@Override
	public int getCount() {
		return ids.length;
	}

	@Override
	public Object getItem(final int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}
	
	@SuppressLint("ViewHolder")
	public View getView(final int position, final View convertView, final ViewGroup parent) {
    	
    		final View item = LayoutInflater.from(this.context).inflate(R.layout.item_stick2, parent, false);
        final ImageView imgSticker = item.findViewById(R.id.imgStickerItem);
        // The ImageView's view id becomes the drawable id it shows, so a tapped cell's id is that
        // resource id; for example, position 0 of stickerSetA yields R.drawable.suit_big_01.
        imgSticker.setId(this.ids[position]);
        Glide.with( this.editor.getApplicationContext() ).load(ids[position]).placeholder(R.drawable.btn_loader).into(imgSticker);
   	return item;
    }

}
