/*
 * Handles the No button of the share screen's delete dialog by only closing the dialog; the image
 * and the screen stay.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.DialogInterface;

class ShareCancelDeleteListener implements DialogInterface.OnClickListener {
    final ShareDeleteListener parent;

    ShareCancelDeleteListener(ShareDeleteListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
