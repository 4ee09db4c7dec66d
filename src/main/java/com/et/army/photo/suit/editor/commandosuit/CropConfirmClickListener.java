/*
 * Takes the erased bitmap from the crop view and makes it the shared photo and the visible face.
 * It then writes the bitmap to a timestamped PNG in the save_address_crop folder and closes the
 * dialog.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes the erased photo the face, keeps it as a PNG in the save_address_crop folder, and closes
 * the crop dialog.
 */
class CropConfirmClickListener implements View.OnClickListener {
    final Editor_Main editor;

    CropConfirmClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        Bitmap result = editor.cropView.getBitmap();
        // The static field is replaced, so screens that read Editor_Main.photoBitmap later get the
        // erased face.
        Editor_Main.photoBitmap = result;
        editor.faceImage.setImageBitmap(result);
        // The string resource is appended straight onto the storage root, so it must begin with a
        // path separator.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + editor.getString(R.string.save_address_crop));
        // The result of mkdirs is ignored, and an existing folder is left as it is.
        folder.mkdirs();
        // PNG keeps the erased pixels transparent.
        try (OutputStream out = new FileOutputStream(new File(folder, System.currentTimeMillis() + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write is only logged, and the face has already been replaced.
            e.printStackTrace();
        }
        // The dialog closes whether or not the file was written.
        editor.cropDialog.dismiss();
    }
}
