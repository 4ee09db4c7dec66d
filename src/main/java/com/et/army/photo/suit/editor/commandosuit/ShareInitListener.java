/*
 * Receives the ads SDK initialization-complete callback for the share screen and does nothing with
 * it, so no step here waits on initialization.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class ShareInitListener implements OnInitializationCompleteListener {
	final Editor_Share activity;

	ShareInitListener(Editor_Share activity) {
		this.activity = activity;
	}

	@Override
	public void onInitializationComplete(InitializationStatus status) {
	}
}
