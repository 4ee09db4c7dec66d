/*
 * Handles the Yes button of the share screen's delete dialog: it deletes the image file at
 * imagePath if one exists, updates the media store, shows a toast, then finishes the share screen.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class ShareConfirmDeleteListener implements DialogInterface.OnClickListener {
    final ShareDeleteListener parent;

    ShareConfirmDeleteListener(ShareDeleteListener parent) {
        this.parent = parent;
    }

	@SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (new File(this.parent.activity.imagePath).isFile()) {
                

                new File(this.parent.activity.imagePath).delete();
                
                // With JELLY_BEAN_MR2 at API 18 and KITKAT at 19, exactly one of these two
                // branches runs: 19 and up scan the deleted file, and 18 and below broadcast a
                // remount of external storage.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(new File(this.parent.activity.imagePath));
                    mediaScanIntent.setData(contentUri);
                    this.parent.activity.sendBroadcast(mediaScanIntent);
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    this.parent.activity.sendBroadcast(
							new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                
                Toast.makeText(this.parent.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            // The screen finishes even when no file was found, but an exception earlier in the
            // block leaves both the screen and the dialog open.
            this.parent.activity.finish();
            dialog.cancel();
        } catch (Exception e) {
        }
    }
}
