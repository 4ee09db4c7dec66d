/*
 * Opens the system picker for a gallery image and expects the result in the editor's
 * onActivityResult.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a background picture from the gallery; onActivityResult crops it.
 */
class GalleryClickListener implements View.OnClickListener {
    final Editor_Main editor;

    GalleryClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The editor's onActivityResult must test for this same request code to handle the result.
        editor.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 9072);
    }
}
