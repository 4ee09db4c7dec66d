/*
 * Deletes the chosen creation file when DELETE is pressed, tells the media store about the change,
 * then closes both the button dialog and the editor's creation dialog.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteCreationListener implements DialogInterface.OnClickListener {
    final CreationClickListener parent;

    DeleteCreationListener(CreationClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            if (new File(this.parent.adapter.editor.savedPath).isFile()) {
                new File(this.parent.adapter.editor.savedPath).delete();

                // JELLY_BEAN_MR2 is API 18 and KITKAT is 19, so exactly one of this branch and the
                // next runs: on 19 and up the single file is scanned, and on 18 and below all
                // external storage is broadcast as remounted.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(new File(this.parent.adapter.editor.savedPath));
                    mediaScanIntent.setData(contentUri);
                    this.parent.adapter.editor.sendBroadcast(mediaScanIntent);
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    this.parent.adapter.editor.sendBroadcast(
							new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }



                Toast.makeText(this.parent.adapter.editor, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            // Both dialogs close even when the path was not a file, but an exception earlier in
            // the block skips closing them.
            dialog.cancel();
            this.parent.adapter.editor.creationDialog.cancel();
        } catch (Exception e) {
        }
    }
}
