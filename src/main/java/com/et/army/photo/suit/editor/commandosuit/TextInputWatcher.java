/*
 * Copies the text typed into an EditText to the editor's preview text on every change, and each
 * time also resets the input's type, background and composing state.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

class TextInputWatcher implements TextWatcher {
  private final EditText input;
  final Editor_Text text;

  TextInputWatcher(Editor_Text editor_Text, EditText editText) {
    this.text = editor_Text;
    this.input = editText;
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Reapplied on every change.
    this.input.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    this.input.setBackgroundColor(Color.TRANSPARENT);
    // Ends any pending input-method composition before the text is copied to the preview.
    this.input.clearComposingText();
    this.text.previewText.setText(this.input.getText());
  }

  public void afterTextChanged(Editable editable) {
  }
}
