/*
 * Opens CommandoApp.storeUrl from Editor_Slash after a connectivity check. It shows a short toast
 * when offline and a long one when no app can handle the link.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SlashMoreAppsListener implements View.OnClickListener {
    final Editor_Slash activity;

    SlashMoreAppsListener(Editor_Slash activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            if(!CommandoApp.isOnline(activity.getApplicationContext())){
            	Toast.makeText(activity.getApplicationContext(), "Please check your data connection...", Toast.LENGTH_SHORT).show();
            }
            else{
            	Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommandoApp.storeUrl));

                // Only ActivityNotFoundException gets a message; other exceptions fall to the
                // outer catch and are dropped silently.
                try {
                	activity.startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
        }
       
    }
}
