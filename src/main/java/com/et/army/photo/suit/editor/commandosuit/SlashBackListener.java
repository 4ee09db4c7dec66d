/*
 * Closes Editor_Slash on tap by finishing it, which returns to whatever lies below it in the back
 * stack.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.view.View;

class SlashBackListener implements View.OnClickListener{
	final Editor_Slash activity;

    SlashBackListener(Editor_Slash activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
