/*
 * Single-method callback; SaveSuitClickListener also calls it right before it captures the suit
 * frame.
 */
package com.et.army.photo.suit.editor.commandosuit;

/**
 * Told of every touch on the editor's face and suit.
 */
interface TouchHandler {
    void handleTouch();
}
