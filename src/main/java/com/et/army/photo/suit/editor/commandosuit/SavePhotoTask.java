/*
 * Saves the editor's image off the UI thread behind a progress dialog. On success it starts a
 * media scan of the file, opens Editor_Share with the saved path as intent data, and shows the
 * editor's interstitial. onPreExecute creates the dialog that onPostExecute dismisses, and the
 * path moves from the background step to the result step through editor.tempPath.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class SavePhotoTask extends AsyncTask<Void, Integer, Void> {
    final Editor_Main editor;

    public SavePhotoTask(Editor_Main editor) {
        this.editor = editor;
    }

    protected Void saveInBackground(Void... params) {
    	
        try {
           // If saveImage throws, the exception is printed and tempPath keeps whatever value it
           // held before the task ran.
           this.editor.tempPath =  this.editor.saveImage();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void showSaveResult(Void result) {
        if (this.editor.progressDialog != null) {
            if (this.editor.progressDialog.isShowing()) {
                this.editor.progressDialog.dismiss();
            }
        }
        
        // The empty string is handled as a failed save and gets only the error toast; any other
        // path is scanned and shared.
        if(this.editor.tempPath.equals("")){
        	Toast.makeText(editor, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        }
        else{
           new MediaScanClient(this.editor, editor.getApplicationContext(), new File(this.editor.tempPath), "0");
        	Intent editPhotoIntent = new Intent().setClass(this.editor, Editor_Share.class);
            editPhotoIntent.setData(Uri.parse(this.editor.tempPath));
            this.editor.startActivity(editPhotoIntent);
        	this.editor.showInterstitial();
        }
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showSaveResult(result);
    }

    protected void onPreExecute() {
        this.editor.progressDialog = new ProgressDialog(this.editor);
        this.editor.progressDialog.setMessage("Please wait ...");
        this.editor.progressDialog.setCanceledOnTouchOutside(false);
        this.editor.progressDialog.show();
        super.onPreExecute();
    }
}
