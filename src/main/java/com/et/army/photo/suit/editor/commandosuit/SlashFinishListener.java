/*
 * Also finishes Editor_Slash on tap, exactly as SlashBackListener does; only the view it is
 * attached to may differ.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class SlashFinishListener implements View.OnClickListener{
	final Editor_Slash activity;

    SlashFinishListener(Editor_Slash activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
