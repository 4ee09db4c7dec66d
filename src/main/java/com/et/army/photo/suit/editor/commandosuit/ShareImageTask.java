/*
 * Shows a progress dialog as soon as it is built and stores the bitmap in
 * CommandoApp.croppedBitmap off the main thread. It then dismisses the dialog and either finishes
 * the editor or opens a share chooser for the file at savedPath.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;

public class ShareImageTask extends AsyncTask<Void, Void, Void> {
  Bitmap bitmap;
  final Editor_Text editor;
  private boolean share;

  public ShareImageTask(Editor_Text editor_Text, Bitmap bitmap, boolean share) {
    this.editor = editor_Text;
    this.bitmap = bitmap;
    this.share = share;
    // The dialog is created and shown in the constructor, so the task must be built on the UI
    // thread.
    editor_Text.progressDialog = new ProgressDialog(editor_Text);
    this.editor.progressDialog.setMessage("Loading..");
    this.editor.progressDialog.show();
  }

  protected Void doInBackground(Void... params) {
    CommandoApp.croppedBitmap = this.bitmap;
    return null;
  }


  protected void onPostExecute(Void result) {
    super.onPostExecute(result);
    this.editor.progressDialog.dismiss();
    // Finishes without sharing when share is false or savedPath is empty. savedPath must not be
    // null, or the equals call throws.
    if (this.editor.savedPath.equals("") || !this.share) {
      this.editor.finish();
      return;
    }
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("image/*");
    intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
    intent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");
    // The stream points at the file at savedPath, not at the bitmap this task stored.
    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.editor.savedPath)));
    this.editor.startActivity(Intent.createChooser(intent, "Share via"));
  }
}
