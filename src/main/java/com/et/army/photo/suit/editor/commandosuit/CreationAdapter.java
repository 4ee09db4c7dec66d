/*
 * Backs an adapter view of saved image paths for the editor. Each row shows the image at one path
 * through Glide and gets a click listener bound to its position, and that listener opens the
 * use-or-delete dialog.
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

import java.util.ArrayList;

public class CreationAdapter extends BaseAdapter {
    final Editor_Main editor;
    /**
     * Raw list that holds String paths; getView and CreationClickListener cast entries back to
     * String, so only strings may be added.
     */
    ArrayList paths = new ArrayList();
    private LayoutInflater inflater;

    public CreationAdapter(Editor_Main editor, Context context) {
        this.editor = editor;
        this.inflater = LayoutInflater.from(context);
    }

    void addPath(String path) {
        this.paths.add(path);
    }

    public int getCount() {
        return this.paths.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return i;
    }
    @SuppressLint("ViewHolder")
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is never reused, so each call also
        // builds a fresh click listener for position i.
        View item = this.inflater.inflate(R.layout.item_creation, viewGroup, false);
        ImageView imgSaveView = item.findViewById(R.id.imgSaveView);
        imgSaveView.setOnClickListener(new CreationClickListener(this, i));
        Glide.with(this.editor.getApplicationContext()).load((String) this.paths.get(i)).into(imgSaveView);
        return item;
    }
}
