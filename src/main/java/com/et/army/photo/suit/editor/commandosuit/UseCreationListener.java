/*
 * Handles USE in the creation dialog. It loads the image at the editor's savedPath into faceImage,
 * gives faceImage a new FaceTouchListener on the editor's touchHandler, and closes both dialogs.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class UseCreationListener implements DialogInterface.OnClickListener {
    final CreationClickListener parent;

    UseCreationListener(CreationClickListener parent) {
        this.parent = parent;
    }

    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        // Clearing first makes the view drop its old bitmap before the new file is decoded on the
        // next line.
        parent.adapter.editor.faceImage.setImageBitmap(null);
        parent.adapter.editor.faceImage.setImageBitmap(BitmapUtils.loadBitmap(this.parent.adapter.editor.savedPath, 720,false));
        parent.adapter.editor.faceImage.setOnTouchListener(new FaceTouchListener(this.parent.adapter.editor.touchHandler));
        dialog.cancel();
        this.parent.adapter.editor.creationDialog.cancel();
    }
}
