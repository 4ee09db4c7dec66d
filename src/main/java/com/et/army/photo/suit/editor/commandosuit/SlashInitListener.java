/*
 * Receives the ads SDK initialization-complete callback for Editor_Slash and does nothing with it,
 * so no step here waits on initialization.
 */
package com.et.army.photo.suit.editor.commandosuit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SlashInitListener implements OnInitializationCompleteListener {
	final Editor_Slash activity;

	SlashInitListener(Editor_Slash activity) {
		this.activity = activity;
	}

	@Override
	public void onInitializationComplete(InitializationStatus status) {
	}
}
