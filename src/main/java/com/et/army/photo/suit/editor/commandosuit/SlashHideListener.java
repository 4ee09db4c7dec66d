/*
 * Hides the activity's overlayView on tap; INVISIBLE keeps the space the view takes in the layout,
 * unlike GONE.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class SlashHideListener implements View.OnClickListener{
	final Editor_Slash activity;

    SlashHideListener(Editor_Slash activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.overlayView.setVisibility(View.INVISIBLE);
	}
}
