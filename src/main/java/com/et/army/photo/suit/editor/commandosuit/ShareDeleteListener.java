/*
 * Opens a cancelable confirmation dialog for deleting the shared image and stores its builder in
 * the activity's deleteDialogBuilder; Yes goes to ShareConfirmDeleteListener and No to
 * ShareCancelDeleteListener.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.AlertDialog;
import android.view.View;

class ShareDeleteListener implements View.OnClickListener {
    final Editor_Share activity;

    ShareDeleteListener(Editor_Share activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.deleteDialogBuilder = new AlertDialog.Builder(this.activity);
        this.activity.deleteDialogBuilder.setMessage("Are you sure want to Delete ?");
        // Cancelable, so the back key closes the dialog without deleting anything.
        this.activity.deleteDialogBuilder.setCancelable(true);
        this.activity.deleteDialogBuilder.setPositiveButton("Yes", new ShareConfirmDeleteListener(this));
        this.activity.deleteDialogBuilder.setNegativeButton("No", new ShareCancelDeleteListener(this));
        AlertDialog alert = this.activity.deleteDialogBuilder.create();
        alert.show();
    }
}
