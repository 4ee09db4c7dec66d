/*
 * Forwards every touch on its view to the editor's touchHandler and returns false, so the event is
 * not consumed and the view's own touch handling still runs.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class EditorTouchListener implements View.OnTouchListener {
    final Editor_Main editor;

    EditorTouchListener(Editor_Main editor) {
        this.editor = editor;
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        this.editor.touchHandler.handleTouch();
        return false;
    }
}
