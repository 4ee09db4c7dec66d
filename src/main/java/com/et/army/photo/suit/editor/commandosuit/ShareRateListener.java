/*
 * Opens this app's own store page, trying the market: scheme first and falling back to the
 * play.google.com web address when no app handles that scheme.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ShareRateListener implements View.OnClickListener {
	final Editor_Share activity;

	ShareRateListener(Editor_Share activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the store page off the back stack once the user leaves it, and
		// NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
		       );
		try {
			activity.startActivity(goToMarket);
	    } catch (ActivityNotFoundException e) {
	    	activity.startActivity(new Intent(Intent.ACTION_VIEW,
	        		Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
	    }
		
	}
}
