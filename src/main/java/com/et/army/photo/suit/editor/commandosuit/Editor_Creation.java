/*
 * Lists the app's saved JPEGs in a grid and opens the share screen for the tapped one.
 * Initialization in onCreate wires the grid click. onResume rescans the folder into paths and
 * installs a new adapter over that list, so grid positions and list indexes always match.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * My creations: the saved JPEGs of the save_address folder, newest first; a tap opens the share
 * screen on that photo.
 */
public class Editor_Creation extends Activity {
    /**
     * Shared by the adapter and the click handler, so both must index the same contents.
     */
    final ArrayList<String> paths = new ArrayList<>();
    private GridView creationGrid;

    /** The promo address is kept as it is given: nothing is decoded. */
    public static String decrypt(String text) {
        return text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_creation);
        MobileAds.initialize(this, new CreationAdsInitListener(this));
        MobileAds.initialize(getApplicationContext(), new CreationAdsStartListener(this));
        creationGrid = findViewById(R.id.gvCreation);
        // The absolute path is parsed as a Uri with no scheme, and Editor_Share reads it back
        // through getData().getPath().
        creationGrid.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, Editor_Share.class).setData(Uri.parse(paths.get(position)))));
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this screen, so the grid is never shown
        // before the list is filled.
        super.onResume();
        // Listed again on each return, so a photo deleted from the share screen is gone.
        paths.clear();
        // listFiles returns null when the folder does not exist or cannot be read, which leaves an
        // empty grid.
        File[] files = new File(Environment.getExternalStorageDirectory().toString() + getString(R.string.save_address)).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders and files with other extensions are skipped, and the extension test
                // ignores case.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".jpg")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        // Names are save times in milliseconds, so reverse order is newest first.
        Collections.sort(paths, Collections.reverseOrder());
        // A fresh adapter is installed after every rescan so the grid is redrawn from the new
        // list.
        creationGrid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return paths.size();
            }

            public Object getItem(int position) {
                return paths.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // A new item view is inflated on each call, and Glide loads the image into it
                // asynchronously.
                View item = getLayoutInflater().inflate(R.layout.item_creation, parent, false);
                Glide.with(getApplicationContext()).load(paths.get(position)).into((ImageView) item.findViewById(R.id.imgSaveView));
                return item;
            }
        });
    }
}
