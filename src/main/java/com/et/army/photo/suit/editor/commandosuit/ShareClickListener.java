package com.et.army.photo.suit.editor.commandosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final Editor_Share activity;

    ShareClickListener(Editor_Share activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        try {
            Uri imageUri = Editor_Share.getImageUri(activity.getApplicationContext(), new File(this.activity.imagePath));

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            Intent chooser = Intent.createChooser(shareIntent, "Share");
            // Any exception in this block, including a failed Uri lookup, is swallowed and the tap
            // does nothing.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(chooser);
        } catch (Exception e) {
        }
    }
}
